/*
 * Renders a verification still under review, fully read-only: orange status text, disabled text
 * fields with empty values shown as text_not_filled, non-clickable document rows and a hidden
 * confirm button. A row with a file reads text_already_upload and shows its tip icon only when a
 * failure reason is present. A row with no file gets a blank label, and its tip icon is left as it
 * was.
 */
package com.alvozo.transport.ui.user.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alvozo.transport.R;

/**
 * Description:未审核 =》 不能做任何编辑
 */
public class WaitingVerifyFragment extends BaseVerifyFragment {


    @Override
    public void resetFields() {
        tvVerifyStatus.setText(R.string.text_waiting_verify);
        tvVerifyStatus.setTextColor(getResources().getColor(R.color.colorOrange_ff9900));
    }

    @Override
    public void showCompanyName(String companyName) {

        etCompanyName.setEnabled(false);
        if (TextUtils.isEmpty(companyName)) {
            etCompanyName.setText(R.string.text_not_filled);
        } else {
            etCompanyName.setText(companyName);
        }
    }

    @Override
    public void showCreditCode(String creditCode) {
        etCreditCode.setEnabled(false);
        if (TextUtils.isEmpty(creditCode)) {
            etCreditCode.setText(R.string.text_not_filled);
        } else {
            etCreditCode.setText(creditCode);
        }
    }

    @Override
    public void showContacts(String contactor) {
        etLinkman.setEnabled(false);
        if (!TextUtils.isEmpty(contactor)) {
            etLinkman.setText(contactor);
        } else {
            etLinkman.setText(R.string.text_not_filled);
        }
    }

    @Override
    public void showLicenseStatus(String licenseFile, String failureReason) {

        // No branch makes the row clickable, so neither a missing nor an uploaded license can be
        // replaced while review is pending.
        if (TextUtils.isEmpty(licenseFile)) {
            clCompanyLicense.setClickable(false);
            tvLicenseStatus.setText("");

        } else {
            tvLicenseStatus.setText(R.string.text_already_upload);
            clCompanyLicense.setClickable(false);
            // The tip icon still signals a failure reason even though the row stays locked. For
            // example, a file "x" with a reason "y" shows the icon on a read-only row.
            if (TextUtils.isEmpty(failureReason)) {
                ivLicenseTips.setVisibility(View.GONE);
            } else {
                ivLicenseTips.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void showFacadeStatus(String facedeCompanyFile, String failureReason) {

        if (TextUtils.isEmpty(facedeCompanyFile)) {
            clFacadePicture.setClickable(false);
            tvFacadePicture.setText("");
        } else {
            // Same locking and tip rule as the license row.
            tvFacadePicture.setText(R.string.text_already_upload);
            clFacadePicture.setClickable(false);
            if (TextUtils.isEmpty(failureReason)) {
                ivFacadeTips.setVisibility(View.GONE);
            } else {
                ivFacadeTips.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showShipperCardStatus(String shipperCardFile, String failureReason) {

        if (TextUtils.isEmpty(shipperCardFile)) {
            clShipperCard.setClickable(false);
            tvShipperCard.setText("");
        } else {
            // Same rule for the shipper card.
            tvShipperCard.setText(R.string.text_already_upload);
            clShipperCard.setClickable(false);
            if (TextUtils.isEmpty(failureReason)) {
                ivShipperCardTips.setVisibility(View.GONE);
            } else {
                ivShipperCardTips.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showVerifyStatus() {
        // Hidden, as in the passed state.
        btnConfirm.setVisibility(View.GONE);
    }
}
