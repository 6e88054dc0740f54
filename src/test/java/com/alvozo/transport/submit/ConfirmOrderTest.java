package com.alvozo.transport.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.alvozo.transport.R;
import com.alvozo.transport.backend.OrderRoutes;
import com.alvozo.transport.ui.order.activity.OrderConfirmationActivity;
import com.suke.widget.SwitchButton;

import java.util.List;

import org.junit.Test;

/** Reviewing the order on the confirmation screen and submitting it. */
public class ConfirmOrderTest extends SubmitTestBase {

    @Test
    public void goodsPresetsTipAndFavouriteDriversGoIntoTheSubmittedOrder() {
        signIn("13700005101");
        OrderConfirmationActivity screen = confirm(order());
        assertEquals("小面包车", text(screen, R.id.tvCarName));
        assertEquals("现在", text(screen, R.id.tvUsedTime));
        assertEquals("5.8公里", text(screen, R.id.tv_predict_distance));
        assertEquals("4.0元", text(screen, R.id.tv_overstep_price));
        assertEquals("34.0", text(screen, R.id.tvTotalAmount));

        screen.findViewById(R.id.tvGoodsName).performClick();
        GridView presets = (GridView) dialog(screen).getView().findViewById(R.id.gridView);
        presets.getAdapter().getView(1, null, presets).findViewById(R.id.btnName).performClick();
        idle();
        assertEquals("Appliances", text(screen, R.id.tvGoodsName));

        screen.findViewById(R.id.tvGoodsWeight).performClick();
        ((EditText) dialog(screen).getView().findViewById(R.id.etGoodsInfo)).setText("3");
        tap(screen, R.id.btnConfirm);
        assertEquals("3", text(screen, R.id.tvGoodsWeight));

        screen.findViewById(R.id.btnAddTip).performClick();
        GridView tips = (GridView) dialog(screen).getView().findViewById(R.id.gridView);
        tips.performItemClick(null, 2, 2);
        tap(screen, R.id.btnConfirm);
        assertEquals("54.0", text(screen, R.id.tvTotalAmount));
        assertEquals("预估价34.0+小费20.0", text(screen, R.id.tv_amount_tip));

        ((SwitchButton) screen.findViewById(R.id.switchButton)).toggle(false);
        screen.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> ordersOf("13700005101").size() == 1);
        OrderRoutes.Order placed = ordersOf("13700005101").get(0);
        assertEquals("Appliances", placed.params.get("goodsName").getAsString());
        assertEquals("3", placed.params.get("goodsWeight").getAsString());
        assertEquals("20.0", placed.params.get("extraPrice").getAsString());
        assertEquals("1", placed.params.get("isFirst").getAsString());
        assertEquals("AF0040001", placed.params.get("orderFrom").getAsString());
        assertEquals(54, placed.totalAmount(), 0);
    }

    @Test
    public void tipIsCappedAt200AndCannotStartWithZero() {
        signIn("13700005102");
        OrderConfirmationActivity screen = confirm(order());
        screen.findViewById(R.id.btnAddTip).performClick();
        EditText amount = (EditText) dialog(screen).getView().findViewById(R.id.etOtherAmount);
        amount.setText("350");
        assertEquals("200", amount.getText().toString());
        amount.setText("05");
        assertEquals("", amount.getText().toString());
        amount.setText("150");
        tap(screen, R.id.btnConfirm);
        assertEquals("184.0", text(screen, R.id.tvTotalAmount));

        screen.findViewById(R.id.btnAddTip).performClick();
        tap(screen, R.id.btnConfirm);
        assertEquals("34.0", text(screen, R.id.tvTotalAmount));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_amount_tip).getVisibility());
    }

    @Test
    public void claimRulesDialogShowsTheRulesOfTheDictionary() {
        signIn("13700005103");
        OrderConfirmationActivity screen = confirm(order());
        screen.findViewById(R.id.tvClaimRules).performClick();
        String rules = ((android.widget.TextView) dialog(screen).getView().findViewById(R.id.tvRules)).getText().toString();
        assertTrue(rules, rules.startsWith("货物在运输途中发生丢失或损坏"));
        tap(screen, R.id.ivClose);
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());
    }
}
