/*
 * Fills the verification form for company users by overriding the display hooks of
 * BaseVerifyFragment. Each hook branches on userInfo.isFromSuccessStatus(). When that is true it
 * shows the stored text and marks each document as uploaded if its path is non-empty. When it is
 * false it blanks the fields and ignores the values passed in. Text fields stay enabled in both
 * branches, and non-empty document paths are also written into bodyVerifyInfo.
 */
package com.alvozo.transport.ui.user.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alvozo.transport.R;

/**
 * Description：企业用户
 */
public class CompanyVerifyFragment extends BaseVerifyFragment {

    /**
     * Sets only the status label. An approved profile gets the pass text in blue, and any other
     * state gets the unverified text in gray.
     */
    @Override
    public void resetFields() {
        //重置要显示的数据
        if (userInfo.isFromSuccessStatus()) {
            //编辑过用户信息，并通过了审核
            tvVerifyStatus.setText(R.string.text_pass_verify);
            tvVerifyStatus.setTextColor(getResources().getColor(R.color.colorBlue_44c0ff));
        } else {
            //初始为未认证或编辑过用户信息但没有通过审核
            tvVerifyStatus.setText("未认证");
            tvVerifyStatus.setTextColor(getResources().getColor(R.color.colorGray_b2b2b2));
        }
    }

    @Override
    public void showCompanyName(String companyName) {
        if (userInfo.isFromSuccessStatus()) {
            //编辑过用户信息，并通过了审核
            etCompanyName.setEnabled(true);
            // TextUtils.isEmpty is true for both null and "", so a missing name shows as an empty
            // field.
            etCompanyName.setText(TextUtils.isEmpty(companyName) ? "" : companyName);
        } else {
            //初始为未认证或编辑过用户信息但没有通过审核
            etCompanyName.setEnabled(true);
            // When the profile is not approved, any companyName passed in is discarded and the
            // field is cleared.
            etCompanyName.setText("");
        }
    }

    @Override
    public void showCreditCode(String creditCode) {
        if (userInfo.isFromSuccessStatus()) {
            //编辑过用户信息，并通过了审核
            etCreditCode.setEnabled(true);
            etCreditCode.setText(TextUtils.isEmpty(creditCode) ? "" : creditCode);
        } else {
            //初始为未认证或编辑过用户信息但没有通过审核
            etCreditCode.setEnabled(true);
            etCreditCode.setText("");
        }
    }

    @Override
    public void showContacts(String contact) {
        if (userInfo.isFromSuccessStatus()) {
            //编辑过用户信息，并通过了审核
            etLinkman.setEnabled(true);
            etLinkman.setText(TextUtils.isEmpty(contact) ? "" : contact);
        } else {
            //初始为未认证或编辑过用户信息但没有通过审核
            etLinkman.setEnabled(true);
            etLinkman.setText("");
        }
    }

    @Override
    public void showLicenseStatus(String companyLicense, String businessLicenceState) {
        // The row is made clickable and its tips icon hidden before the branch, so both happen
        // whatever the status.
        clCompanyLicense.setClickable(true);
        ivLicenseTips.setVisibility(View.GONE);

        if (userInfo.isFromSuccessStatus()) {
            //编辑过用户信息，并通过了审核
            if (TextUtils.isEmpty(companyLicense)) {
                tvLicenseStatus.setText("");
            } else {
                tvLicenseStatus.setText(R.string.text_already_upload);
                // Only a non-empty path is copied into bodyVerifyInfo. An empty path leaves
                // bodyVerifyInfo's license file as it was before.
                bodyVerifyInfo.setBusinessLicenceFile(companyLicense);
            }
        } else {
            //初始为未认证或编辑过用户信息但没有通过审核
            tvLicenseStatus.setText("");
        }
    }

    @Override
    public void showFacadeStatus(String facade, String companyFacadeState) {
        clFacadePicture.setClickable(true);
        // The label is cleared before the branch, so it always ends up as either empty or the
        // uploaded text.
        tvFacadePicture.setText("");
        ivFacadeTips.setVisibility(View.GONE);

        if (userInfo.isFromSuccessStatus()) {
            //编辑过用户信息，并通过了审核
            if (TextUtils.isEmpty(facade)) {
                tvFacadePicture.setText("");
            } else {
                tvFacadePicture.setText(R.string.text_already_upload);
                // The facade path is recorded in the same way as the license path, and only when
                // it is non-empty.
                bodyVerifyInfo.setCompanyFacadeFile(facade);
            }
        } else {
            //初始为未认证或编辑过用户信息但没有通过审核
            tvFacadePicture.setText("");
        }
    }

    @Override
    public void showShipperCardStatus(String life, String shipperCardState) {
        clShipperCard.setClickable(true);
        tvShipperCard.setText("");
        ivShipperCardTips.setVisibility(View.GONE);

        if (userInfo.isFromSuccessStatus()) {
            //编辑过用户信息，并通过了审核
            if (TextUtils.isEmpty(life)) {
                tvShipperCard.setText("");
            } else {
                tvShipperCard.setText(R.string.text_already_upload);
                // The shipper card path is stored only when the life argument is non-empty.
                bodyVerifyInfo.setShipperCardFile(life);
            }
        } else {
            //初始为未认证或编辑过用户信息但没有通过审核
            tvShipperCard.setText("");
        }
    }

    /**
     * The confirm button is shown for every company user, whatever the verification state.
     */
    @Override
    public void showVerifyStatus() {
        //底部审核的按钮显示
        btnConfirm.setVisibility(View.VISIBLE);
    }
}
