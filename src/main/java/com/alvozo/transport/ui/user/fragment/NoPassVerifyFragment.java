/*
 * Renders a verification that did not pass and fills the shared views from BaseVerifyFragment so
 * the user can correct them. Text fields stay enabled, and an empty value is written into the
 * field as the text_not_filled string. Each of the three document rows follows the same rule. With
 * no file, the row is clickable and its label blank. With a file and no failure reason, the file
 * is copied into bodyVerifyInfo and the row is locked. With a failure reason, the row reopens, its
 * tip icon shows and the label turns orange. The confirm button is shown so corrections can be
 * submitted.
 */
package com.alvozo.transport.ui.user.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alvozo.transport.R;

/**
 * Description: 未通过
 */
public class NoPassVerifyFragment extends BaseVerifyFragment {

    /**
     * Red status text marks the rejected state; no other method in this class touches this label.
     */
    @Override
    public void resetFields() {
        tvVerifyStatus.setText(R.string.text_no_pass_verify);
        tvVerifyStatus.setTextColor(getResources().getColor(R.color.colorRed_ff0000));
    }

    @Override
    public void showCompanyName(String companyName) {
        // Enabled because a rejected company name may be edited; an empty value puts the
        // placeholder text itself into the editable field.
        etCompanyName.setEnabled(true);
        if (TextUtils.isEmpty(companyName)) {
            etCompanyName.setText(R.string.text_not_filled);
        } else {
            etCompanyName.setText(companyName);
        }
    }

    @Override
    public void showCreditCode(String creditCode) {
        etCreditCode.setEnabled(true);
        if (TextUtils.isEmpty(creditCode)) {
            etCreditCode.setText(R.string.text_not_filled);
        } else {
            etCreditCode.setText(creditCode);
        }
    }

    @Override
    public void showContacts(String contactor) {
        etLinkman.setEnabled(true);
        if (!TextUtils.isEmpty(contactor)) {
            etLinkman.setText(contactor);
        } else {
            etLinkman.setText(R.string.text_not_filled);
        }
    }

    @Override
    public void showLicenseStatus(String licenseFile, String failureReason) {

        // Three cases: no file, an accepted file, or a rejected file. For example, a licenseFile
        // of "a.jpg" with a reason of "blurry" takes the last branch: the row is clickable, the
        // tip is visible and the label asks for a new picture.
        if (TextUtils.isEmpty(licenseFile)) {
            clCompanyLicense.setClickable(true);
            tvLicenseStatus.setText("");

        } else {
            tvLicenseStatus.setText(R.string.text_already_upload);
            if (TextUtils.isEmpty(failureReason)) {
                // Only a file with no failure reason is copied into bodyVerifyInfo; a rejected
                // file is not copied.
                bodyVerifyInfo.setBusinessLicenceFile(licenseFile);
                ivLicenseTips.setVisibility(View.GONE);
                clCompanyLicense.setClickable(false);
            } else {
                ivLicenseTips.setVisibility(View.VISIBLE);
                clCompanyLicense.setClickable(true);
                // Replaces the already-uploaded text set above, so a rejected file reads as
                // needing a new picture.
                tvLicenseStatus.setText(R.string.text_upload_picture);
                tvLicenseStatus.setTextColor(getResources().getColor(R.color.colorOrange_ff9900));

            }
        }
    }

    @Override
    public void showFacadeStatus(String facedeCompanyFile, String failureReason) {

        if (TextUtils.isEmpty(facedeCompanyFile)) {
            clFacadePicture.setClickable(true);
            tvFacadePicture.setText("");
        } else {
            tvFacadePicture.setText(R.string.text_already_upload);
            if (TextUtils.isEmpty(failureReason)) {
                // Same accept/reject rule as the license row, applied to the facade picture.
                bodyVerifyInfo.setCompanyFacadeFile(facedeCompanyFile);
                clFacadePicture.setClickable(false);
                ivFacadeTips.setVisibility(View.GONE);
            } else {
                clFacadePicture.setClickable(true);
                ivFacadeTips.setVisibility(View.VISIBLE);
                tvFacadePicture.setText(R.string.text_upload_picture);
                tvFacadePicture.setTextColor(getResources().getColor(R.color.colorOrange_ff9900));

            }
        }

    }

    @Override
    public void showShipperCardStatus(String shipperCardFile, String failureReason) {

        if (TextUtils.isEmpty(shipperCardFile)) {
            clShipperCard.setClickable(true);
            tvShipperCard.setText("");
        } else {
            tvShipperCard.setText(R.string.text_already_upload);
            if (TextUtils.isEmpty(failureReason)) {
                // Same rule again, for the shipper card file.
                bodyVerifyInfo.setShipperCardFile(shipperCardFile);
                ivShipperCardTips.setVisibility(View.GONE);
                clShipperCard.setClickable(false);

            } else {
                clShipperCard.setClickable(true);
                ivShipperCardTips.setVisibility(View.VISIBLE);
                tvShipperCard.setText(R.string.text_upload_picture);
                tvShipperCard.setTextColor(getResources().getColor(R.color.colorOrange_ff9900));
            }
        }
    }

    @Override
    public void showVerifyStatus() {
        // Visible here, while the passed and waiting states hide it.
        btnConfirm.setVisibility(View.VISIBLE);
    }
}
