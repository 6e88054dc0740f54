/*
 * Connects a verification form layout to a BaseVerifyFragment and sends taps on its controls to
 * the fragment's handler methods. The constructor looks up each required view in source by id,
 * casts it to the field's type and stores it on the target. For the ten clickable views it also
 * keeps its own reference and attaches a listener that calls one handler. unbind() reverses all of
 * this, and it may run only once per binding, because it clears target before doing anything else.
 */
package com.alvozo.transport.ui.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;

/** @noinspection all*/
public class BaseVerifyFragment_ViewBinding implements Unbinder {
  /**
   * Points at the bound fragment until unbind() sets it to null, and that null is the sign that
   * the bindings are already cleared.
   */
  private BaseVerifyFragment target;

  /**
   * These per-listener references are kept apart from the fragment's fields because unbind() nulls
   * the fragment's fields first and still needs the views afterwards to detach their listeners.
   */
  private View viewBtnConfirm;

  private View viewClCompanyLicense;

  private View viewTvLicenseStatus;

  private View viewIvLicenseTips;

  private View viewClFacadePicture;

  private View viewTvFacadePicture;

  private View viewIvFacadeTips;

  private View viewClShipperCard;

  private View viewTvShipperCard;

  private View viewIvShipperCardTips;

  /**
   * Must run on the UI thread. Each quoted description names the field and handler, and the lookup
   * helpers put it in the error they raise when the id is absent from source or the view has
   * another type, so a layout change fails here, at bind time.
   */
  @UiThread
  public BaseVerifyFragment_ViewBinding(final BaseVerifyFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found, cast into the fragment field,
    // saved in its own binding field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'confirmClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // on confirm calls confirmClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    // Views with no click handler are found and cast in one step, and no extra reference is kept
    // because unbind() has no listener to remove from them.
    target.tvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tvVerifyStatus, "field 'tvVerifyStatus'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.etCreditCode, "field 'etCreditCode'", EditText.class);
    target.etLinkman = Utils.findRequiredViewAsType(source, R.id.etLinkman, "field 'etLinkman'", EditText.class);
    // The license row, its status text and its tips icon each get a separate handler, so a tap on
    // the text or the icon does not call companyLicenseClick().
    view = Utils.findRequiredView(source, R.id.clCompanyLicense, "field 'clCompanyLicense' and method 'companyLicenseClick'");
    target.clCompanyLicense = Utils.castView(view, R.id.clCompanyLicense, "field 'clCompanyLicense'", ConstraintLayout.class);
    viewClCompanyLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyLicenseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLicenseStatus, "field 'tvLicenseStatus' and method 'tvLicenseStatusClick'");
    target.tvLicenseStatus = Utils.castView(view, R.id.tvLicenseStatus, "field 'tvLicenseStatus'", TextView.class);
    viewTvLicenseStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvLicenseStatusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLicenseTips, "field 'ivLicenseTips' and method 'companyLicenseTipsClick'");
    target.ivLicenseTips = Utils.castView(view, R.id.ivLicenseTips, "field 'ivLicenseTips'", ImageView.class);
    viewIvLicenseTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyLicenseTipsClick();
      }
    });
    // The facade picture group has the same three-part layout as the license group: container,
    // status text and tips icon.
    view = Utils.findRequiredView(source, R.id.clFacadePicture, "field 'clFacadePicture' and method 'facadePictureClick'");
    target.clFacadePicture = Utils.castView(view, R.id.clFacadePicture, "field 'clFacadePicture'", ConstraintLayout.class);
    viewClFacadePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facadePictureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFacadePicture, "field 'tvFacadePicture' and method 'tvFacadePictureClick'");
    target.tvFacadePicture = Utils.castView(view, R.id.tvFacadePicture, "field 'tvFacadePicture'", TextView.class);
    viewTvFacadePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvFacadePictureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFacadeTips, "field 'ivFacadeTips' and method 'facadePictureTipsClick'");
    target.ivFacadeTips = Utils.castView(view, R.id.ivFacadeTips, "field 'ivFacadeTips'", ImageView.class);
    viewIvFacadeTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facadePictureTipsClick();
      }
    });
    // The shipper card group has the same container, text and icon layout with its own three
    // handlers.
    view = Utils.findRequiredView(source, R.id.clShipperCard, "field 'clShipperCard' and method 'shipperCardClick'");
    target.clShipperCard = Utils.castView(view, R.id.clShipperCard, "field 'clShipperCard'", ConstraintLayout.class);
    viewClShipperCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shipperCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShipperCard, "field 'tvShipperCard' and method 'tvShipperCardClick'");
    target.tvShipperCard = Utils.castView(view, R.id.tvShipperCard, "field 'tvShipperCard'", TextView.class);
    viewTvShipperCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvShipperCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShipperCardTips, "field 'ivShipperCardTips' and method 'shipperCardTipsClick'");
    target.ivShipperCardTips = Utils.castView(view, R.id.ivShipperCardTips, "field 'ivShipperCardTips'", ImageView.class);
    viewIvShipperCardTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shipperCardTipsClick();
      }
    });
    // tvTips is bound last and has no listener.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  /**
   * Reads target into a local and clears the field before any other step, so a second call throws
   * instead of running again. It then nulls every view field on the fragment so the fragment holds
   * no views once its layout is gone. Last, it removes each listener, because the anonymous
   * listeners capture target and would otherwise keep the fragment reachable from its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseVerifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.tvVerifyStatus = null;
    target.etCompanyName = null;
    target.etCreditCode = null;
    target.etLinkman = null;
    target.clCompanyLicense = null;
    target.tvLicenseStatus = null;
    target.ivLicenseTips = null;
    target.clFacadePicture = null;
    target.tvFacadePicture = null;
    target.ivFacadeTips = null;
    target.clShipperCard = null;
    target.tvShipperCard = null;
    target.ivShipperCardTips = null;
    target.tvTips = null;

    // Listeners are removed through the binding's own references, because the fragment's matching
    // fields were set to null just above.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewClCompanyLicense.setOnClickListener(null);
    viewClCompanyLicense = null;
    viewTvLicenseStatus.setOnClickListener(null);
    viewTvLicenseStatus = null;
    viewIvLicenseTips.setOnClickListener(null);
    viewIvLicenseTips = null;
    viewClFacadePicture.setOnClickListener(null);
    viewClFacadePicture = null;
    viewTvFacadePicture.setOnClickListener(null);
    viewTvFacadePicture = null;
    viewIvFacadeTips.setOnClickListener(null);
    viewIvFacadeTips = null;
    viewClShipperCard.setOnClickListener(null);
    viewClShipperCard = null;
    viewTvShipperCard.setOnClickListener(null);
    viewTvShipperCard = null;
    viewIvShipperCardTips.setOnClickListener(null);
    viewIvShipperCardTips = null;
  }
}
