/*
 * Renders an approved verification as read-only: blue status text, every text field disabled,
 * empty values shown as text_not_filled, and the confirm button hidden. For each document row, the
 * row itself is not clickable and its tip icon is hidden. The label shows text_view and becomes
 * clickable only when a file exists; failureReason is not read. onPhotoTypeSelected turns a
 * document code into a list of at most one image URL taken from userInfo and opens
 * PhotoViewActivity with it.
 */
package com.alvozo.transport.ui.user.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alvozo.transport.R;
import com.alvozo.transport.ui.photo.PhotoViewActivity;

import java.util.ArrayList;

/**
 * Description: 已通过 =》不能做任何编辑
 */
public class PassVerifyFragment extends BaseVerifyFragment {

    @Override
    public void resetFields() {
        tvVerifyStatus.setText(R.string.text_pass_verify);
        tvVerifyStatus.setTextColor(getResources().getColor(R.color.colorBlue_44c0ff));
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
        // The row is locked whatever the input; only the label may be tapped, and only when there
        // is a file to view.
        clCompanyLicense.setClickable(false);
        ivLicenseTips.setVisibility(View.GONE);
        // Both null and "" take this branch, leaving the label blank and untappable.
        if (TextUtils.isEmpty(licenseFile)) {
            tvLicenseStatus.setText("");
            tvLicenseStatus.setClickable(false);
        } else {
            tvLicenseStatus.setText(R.string.text_view);
            tvLicenseStatus.setClickable(true);
        }
    }

    @Override
    public void showFacadeStatus(String facedeCompanyFile, String failureReason) {
        clFacadePicture.setClickable(false);
        ivFacadeTips.setVisibility(View.GONE);

        if (TextUtils.isEmpty(facedeCompanyFile)) {
            tvFacadePicture.setText("");
            tvFacadePicture.setClickable(false);
        } else {
            tvFacadePicture.setText(R.string.text_view);
            tvFacadePicture.setClickable(true);
        }

    }

    @Override
    public void showShipperCardStatus(String shipperCardFile, String failureReason) {
        clShipperCard.setClickable(false);
        ivShipperCardTips.setVisibility(View.GONE);

        if (TextUtils.isEmpty(shipperCardFile)) {
            tvShipperCard.setText("");
            tvShipperCard.setClickable(false);
        } else {
            tvShipperCard.setText(R.string.text_view);
            tvShipperCard.setClickable(true);
        }
    }

    @Override
    public void showVerifyStatus() {
        btnConfirm.setVisibility(View.GONE);
    }

    /**
     * viewId is matched against the document codes 1 to 3 listed below.
     */
    @Override
    public void onPhotoTypeSelected(int viewId) {

        // Without loaded user data there are no URLs to show, so nothing is opened.
        if (userInfo == null) {
            return;
        }


        Intent intent = new Intent(getActivity(), PhotoViewActivity.class);

        // Holds at most one URL. An unknown code or an empty file path leaves it empty, and the
        // viewer is still started with that empty list.
        ArrayList<String> imagesUrls = new ArrayList<>();

        //1-营业执照；2-门头照；3-货主证件
        switch (viewId) {

            case 1:

                String licenseUrl = userInfo.getBusinessLicenceFile();

                if (!TextUtils.isEmpty(licenseUrl)) {
                    imagesUrls.add(licenseUrl);
                }

                break;

            case 2:
                String headerUrl = userInfo.getCompanyFacadeFile();

                if (!TextUtils.isEmpty(headerUrl)) {
                    imagesUrls.add(headerUrl);
                }
                break;

            case 3:

                String shippingUrl = userInfo.getShipperCardFile();

                if (!TextUtils.isEmpty(shippingUrl)) {
                    imagesUrls.add(shippingUrl);
                }
                break;
        }

        // The list travels under the extra key data_name, which the receiving activity must use to
        // read it.
        intent.putStringArrayListExtra("data_name", imagesUrls);

        startActivity(intent);

    }
}
