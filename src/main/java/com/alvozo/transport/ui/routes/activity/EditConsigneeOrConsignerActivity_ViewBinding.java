/*
 * Wires the edit-contact screen's views into EditConsigneeOrConsignerActivity and routes their
 * clicks back to it. The constructor finds each view by id under the given root and stores it in
 * the activity's field. For the clickable views it also keeps its own reference and attaches a
 * debouncing listener. Five of those views call onViewClicked with the clicked view, and the
 * contact-book row calls clickContactBook. unbind reverses all of this exactly once: it clears the
 * activity fields, removes every listener it attached and drops its own references.
 */
package com.alvozo.transport.ui.routes.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class EditConsigneeOrConsignerActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the views; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private EditConsigneeOrConsignerActivity target;

    /**
     * Views with listeners are held separately so unbind can still detach their listeners after
     * the activity's fields have been nulled.
     */
    private View viewTvDeliverManList;

    private View viewIvMessageVerify;

    private View viewRlContactBook;

    private View viewTvMessageVerify;

    private View viewLinMessageVerify;

    private View viewBtnSure;

    @UiThread
    public EditConsigneeOrConsignerActivity_ViewBinding(final EditConsigneeOrConsignerActivity target, View source) {
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
        // The view is looked up once and reused: it is cast into the field, remembered in
        // viewTvDeliverManList, and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_deliver_man_list, "field 'tvDeliverManList' and method 'onViewClicked'");
        target.tvDeliverManList = Utils.castView(view, R.id.tv_deliver_man_list, "field 'tvDeliverManList'", TextView.class);
        viewTvDeliverManList = view;
        // ButterKnife's debouncing listener ignores a click that arrives while a previous one is
        // still pending, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked receives the clicked view, so the activity tells the five views
                // that share this handler apart by their id.
                target.onViewClicked(v);
            }
        });
        target.tvAddrTitle = Utils.findRequiredViewAsType(source, R.id.tv_addr_title, "field 'tvAddrTitle'", TextView.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
        target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'etContactNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_message_verify, "field 'ivMessageVerify' and method 'onViewClicked'");
        target.ivMessageVerify = Utils.castView(view, R.id.iv_message_verify, "field 'ivMessageVerify'", ImageView.class);
        viewIvMessageVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_message_verify, "field 'tvMessageVerify' and method 'onViewClicked'");
        target.tvMessageVerify = Utils.castView(view, R.id.tv_message_verify, "field 'tvMessageVerify'", TextView.class);
        viewTvMessageVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_message_verify, "field 'linMessageVerify' and method 'onViewClicked'");
        target.linMessageVerify = Utils.castView(view, R.id.lin_message_verify, "field 'linMessageVerify'", LinearLayout.class);
        viewLinMessageVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two views get no listener here; of the contact-book views, only rl_contact_book is
        // wired, to clickContactBook.
        target.ivContact_book = Utils.findRequiredViewAsType(source, R.id.iv_contact_book, "field 'ivContact_book'", ImageView.class);
        target.tvContact_book = Utils.findRequiredViewAsType(source, R.id.tv_contact_book, "field 'tvContact_book'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_contact_book, "field 'rlContact_book' and method 'clickContactBook'");
        target.rlContact_book = Utils.castView(view, R.id.rl_contact_book, "field 'rlContact_book'", RelativeLayout.class);
        viewRlContactBook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other handlers, clickContactBook is called without the clicked view.
                target.clickContactBook();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        viewBtnSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditConsigneeOrConsignerActivity target = this.target;
        // A second call fails here instead of calling setOnClickListener on references that were
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no references to the bound views.
        target.toolBar = null;
        target.tvDeliverManList = null;
        target.tvAddrTitle = null;
        target.etAddressDetail = null;
        target.etContactName = null;
        target.etContactNumber = null;
        target.ivMessageVerify = null;
        target.tvMessageVerify = null;
        target.linMessageVerify = null;
        target.ivContact_book = null;
        target.tvContact_book = null;
        target.rlContact_book = null;
        target.btnSure = null;

        // Each listener is an anonymous class that captured target, so removing it breaks the link
        // from the view back to the activity.
        viewTvDeliverManList.setOnClickListener(null);
        viewTvDeliverManList = null;
        viewIvMessageVerify.setOnClickListener(null);
        viewIvMessageVerify = null;
        viewTvMessageVerify.setOnClickListener(null);
        viewTvMessageVerify = null;
        viewLinMessageVerify.setOnClickListener(null);
        viewLinMessageVerify = null;
        viewRlContactBook.setOnClickListener(null);
        viewRlContactBook = null;
        viewBtnSure.setOnClickListener(null);
        viewBtnSure = null;
    }
}
