/*
 * Tests the withdrawal flow across its screens. The withdrawal centre loads balances, the latest
 * request, paged records and a rules dialog. The pay-now screen checks and caps the amount, then
 * posts a withdrawal that the backend may store, refuse, or redirect to the contract page for an
 * unsigned user. The progress screen shows the latest request with its record list. openCentre
 * builds the centre with the drawable amount extra and waits for its four start-up requests before
 * answering the card-info one. The amounts checked come from the seeded withdrawals table, which
 * has three rows unless a test adds more.
 */
package com.zalvafen.wisdomcloud.income;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.setting.MyPayInfoActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyPayNowActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyTixianActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyTixianJinDuActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyXuyueActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.pad.UserCardInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The withdrawal centre, a withdrawal, the contract it may need first, and the progress screen. */
public class WithdrawTest extends IncomeTestBase {

    /** The withdrawal centre as the personal page opens it, once its four answers have arrived. */
    private MyTixianActivity openCentre(String drawable) throws Exception {
        // The drawable balance comes in as the JINGE extra. The centre shows it as given and later
        // forwards it as JINE to the pay-now screen.
        Intent intent = new Intent().putExtra("JINGE", drawable);
        MyTixianActivity centre = Robolectric.buildActivity(MyTixianActivity.class, intent).setup().get();
        // The centre sends four requests on start, and this wait makes sure all four have been
        // made before the card-info answer is given.
        waitFor(() -> backend.requests().size() == 4);
        answered("/api/user/getUserCardInfo");
        return centre;
    }

    @Test
    public void centreShowsAmountsLatestRequestRecordsAndRules() throws Exception {
        MyTixianActivity centre = openCentre("60.50");

        assertEquals("60.50", text(centre, R.id.tv_tixian_jinge));
        assertEquals("40.00", text(centre, R.id.tv_leiji_jinge));
        assertEquals("10.00", text(centre, R.id.tv_fist_jinge));
        assertEquals("提现日期:2024-12-22", text(centre, R.id.tv_fist_time));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.rv_tixianjindu_panl).getVisibility());
        assertEquals("已申请", text(centre, R.id.tv_tixian_staut));
        TextView state = centre.findViewById(R.id.tv_tixian_staut);
        // The status label must stay readable: the contrast ratio of its text colour against its
        // solid background colour has to exceed 2.
        assertTrue(ColorUtils.calculateContrast(state.getCurrentTextColor(), ((ColorDrawable) state.getBackground()).getColor()) > 2);
        assertEquals("1", text(centre, R.id.tv_tixian_num));
        // The request count of 1 and the withdrawn total of 30.0 come from the seeded rows. The
        // list holds those three records newest first, so index 0 is the 10.0 request.
        assertEquals("30.0", text(centre, R.id.tv_leiji_tixian_jinge));
        ListView records = centre.findViewById(R.id.rv_tixian_record);
        assertEquals(3, records.getAdapter().getCount());
        View newest = records.getAdapter().getView(0, null, records);
        assertEquals("10.0元", text(newest, R.id.tv_shouyi));
        assertEquals("2024-12-22", text(newest, R.id.tv_yuefeng));

        click(centre.findViewById(R.id.tv_tixian_guize));
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("您当前可用的提现金额为0元！", ((TextView) rules.findViewById(R.id.tv_tixian_tishi)).getText().toString());
        click(rules.findViewById(R.id.bt_ok));
        assertFalse(rules.isShowing());

        click(centre.findViewById(R.id.bt_tixian));
        // The withdraw button starts pay-now for a result, so the centre can reload when it
        // returns, and the amount travels as JINE.
        Intent next = shadowOf(centre).getNextStartedActivityForResult().intent;
        assertEquals(MyPayNowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("60.50", next.getStringExtra("JINE"));
    }

    @Test
    public void recordsArePagedAsTheListReachesItsEnd() throws Exception {
        // Twenty-two added records plus the three seeded ones make 25, which is more than one page
        // of 20.
        for (int day = 1; day <= 22; day++) {
            JsonObject record = new JsonObject();
            record.addProperty("hallUserId", 10001);
            record.addProperty("cashAmount", day);
            record.addProperty("cashRecordTime", String.format(Locale.ROOT, "2024-10-%02d 12:00:00", day));
            record.addProperty("cashState", "提现拒绝");
            backend.table("withdrawals").add(record);
        }
        MyTixianActivity centre = openCentre("60.50");
        ListView records = centre.findViewById(R.id.rv_tixian_record);
        assertEquals(20, records.getAdapter().getCount());

        // Selecting the last loaded row reaches the end of the list, which requests page 2. That
        // page returns the remaining 5 rows, bringing the count to 25 with the oldest added record
        // at position 24.
        records.setSelection(19);
        waitFor(() -> records.getAdapter().getCount() == 25);
        assertEquals("2", lastRequestTo("/api/user/getWithdrawList").param("pageNum"));
        View oldest = records.getAdapter().getView(24, null, records);
        assertEquals("2024-10-01", text(oldest, R.id.tv_yuefeng));
    }

    @Test
    public void withoutACardTheCentreAsksForOne() throws Exception {
        // With the card row removed, the withdraw button shows a dialog, and confirming it leads
        // to the payee card screen.
        backend.table("userCards").remove(0);
        MyTixianActivity centre = openCentre("60.50");

        click(centre.findViewById(R.id.bt_tixian));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        click(ask.findViewById(R.id.bt_ok));
        assertEquals(MyPayInfoActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndAppearsInTheRecords() throws Exception {
        MyTixianActivity centre = openCentre("60.50");
        click(centre.findViewById(R.id.bt_tixian));
        Intent intent = shadowOf(centre).getNextStartedActivityForResult().intent;
        MyPayNowActivity payNow = Robolectric.buildActivity(MyPayNowActivity.class, intent).setup().get();

        assertEquals("张三", text(payNow, R.id.tv_user_name));
        assertEquals("中国工商银行", text(payNow, R.id.tv_bank_name));
        // Only the last four digits of the card number are shown.
        assertEquals("0123", text(payNow, R.id.tv_bank_code));
        EditText amount = payNow.findViewById(R.id.et_tixian_jine);
        // The 60.50 balance is prefilled as 60.5, and with the whole balance entered the remaining
        // balance reads 0.00.
        assertEquals("60.5", amount.getText().toString());
        assertEquals("可提现余额 0.00元", text(payNow, R.id.tv_tixian_yue));

        // An empty amount is refused with a toast.
        amount.setText("");
        click(payNow.findViewById(R.id.bt_ok));
        assertEquals("提现金额不能为空！", ShadowToast.getTextOfLatestToast());
        // Entering 80, which is more than 60.5, is capped back to 60.5. Entering 20 leaves 60.5 −
        // 20 = 40.50 as the remaining balance.
        amount.setText("80");
        assertEquals("60.5", amount.getText().toString());
        amount.setText("20");
        assertEquals("可提现余额 40.50元", text(payNow, R.id.tv_tixian_yue));
        click(payNow.findViewById(R.id.bt_ok));

        answered("/api/order/withdrawInfo");
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(payNow.isFinishing());
        // The new request is the fourth withdrawals row (index 3), stored with amount 20 and a
        // processing state.
        JsonObject added = backend.table("withdrawals").get(3).getAsJsonObject();
        assertEquals(20.0, added.get("cashAmount").getAsDouble(), 0);
        assertEquals("处理中", added.get("cashState").getAsString());

        // Returning a result to the centre makes it reload the month figures. After that answer
        // the balance reads 40.50 and the latest request amount reads 20.00.
        shadowOf(centre).receiveResult(intent, Activity.RESULT_CANCELED, null);
        answered("/api/order/getSellThisMonthAndOther");
        waitFor(() -> text(centre, R.id.tv_tixian_jinge).equals("40.50"));
        assertEquals("20.00", text(centre, R.id.tv_fist_jinge));
    }

    @Test
    public void aLocaleWithADecimalCommaStillReachesTheWithdrawal() throws Exception {
        // The default locale is JVM-wide state, so it is restored in finally to keep later tests
        // from formatting with a decimal comma.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            MyTixianActivity centre = openCentre("60,50");
            // Under the German locale the centre formats amounts with a comma, as 40,00, yet
            // pay-now still turns 60,50 into 60.5 for its field.
            waitFor(() -> text(centre, R.id.tv_leiji_jinge).equals("40,00"));
            click(centre.findViewById(R.id.bt_tixian));
            Intent intent = shadowOf(centre).getNextStartedActivityForResult().intent;
            MyPayNowActivity payNow = Robolectric.buildActivity(MyPayNowActivity.class, intent).setup().get();
            assertEquals("60.5", ((EditText) payNow.findViewById(R.id.et_tixian_jine)).getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void theServerRefusesMoreThanCanBeDrawn() throws Exception {
        // Building pay-now directly with 100 as JINE skips the centre, so it is the backend that
        // refuses an amount above the 60.5 available, and no row is added.
        Intent intent = new Intent().putExtra("JINE", "100");
        MyPayNowActivity payNow = Robolectric.buildActivity(MyPayNowActivity.class, intent).setup().get();
        click(payNow.findViewById(R.id.bt_ok));

        answered("/api/order/withdrawInfo");
        assertEquals("提现金额超出可提现余额60.5元", ShadowToast.getTextOfLatestToast());
        assertFalse(payNow.isFinishing());
        assertEquals(3, backend.table("withdrawals").size());
    }

    @Test
    public void anUnsignedUserIsSentToSignTheContract() throws Exception {
        // Removing the first contract row leaves the user unsigned. The withdrawal answer then
        // leads to the contract page, with a URL extra that carries the user id, and no withdrawal
        // is stored.
        backend.table("withdrawContracts").remove(0);
        Intent intent = new Intent().putExtra("JINE", "60.50");
        MyPayNowActivity payNow = Robolectric.buildActivity(MyPayNowActivity.class, intent).setup().get();
        click(payNow.findViewById(R.id.bt_ok));

        answered("/api/order/withdrawInfo");
        Intent sign = shadowOf(payNow).getNextStartedActivity();
        assertEquals(MyXuyueActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("http://www.service.example:8899/api/contract/sign?userId=10001", sign.getStringExtra("URL"));
        assertEquals(3, backend.table("withdrawals").size());

        MyXuyueActivity page = Robolectric.buildActivity(MyXuyueActivity.class, sign).setup().get();
        assertEquals("申请签约", text(page, R.id.tv_main_title));
        // The contract page hides its bottom toolbar and loads exactly the URL it was given.
        assertEquals(View.GONE, page.findViewById(R.id.ll_bottom_tool).getVisibility());
        assertEquals(sign.getStringExtra("URL"), shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl());
    }

    @Test
    public void progressShowsTheLatestRequestAndTheRecords() throws Exception {
        // Data is an inner class, so it is created through an outer UserCardInfoBean instance.
        // Placing it in MyApplication.userCardInfo gives the progress screen a card without a
        // card-info request.
        UserCardInfoBean.Data card = new UserCardInfoBean().new Data();
        card.setCardBankName("中国工商银行");
        card.setCardNumber("6222021234567890123");
        MyApplication.userCardInfo = card;
        MyTixianJinDuActivity progress = Robolectric.buildActivity(MyTixianJinDuActivity.class).setup().get();
        answered("/api/user/getWithdrawList");

        // The bank label is the bank name followed by the last four card digits in parentheses.
        assertEquals("中国工商银行(0123)", text(progress, R.id.tv_bank));
        assertEquals("10.0", text(progress, R.id.tv_jine));
        assertEquals("已申请", text(progress, R.id.tv_tixian_staut));
        assertEquals("1", text(progress, R.id.tv_tixian_num));
        assertEquals("30.0", text(progress, R.id.tv_leiji_jinge));
        RecyclerView records = progress.findViewById(R.id.rv_tixian_record);
        assertEquals(3, records.getAdapter().getItemCount());
        // Binding a fresh holder to position 2 reads the oldest of the three records without
        // depending on which rows are laid out.
        RecyclerView.ViewHolder oldest = records.getAdapter().createViewHolder((ViewGroup) records, 0);
        records.getAdapter().bindViewHolder(oldest, 2);
        assertEquals("30.0元", text(oldest.itemView, R.id.tv_shouyi));
        assertEquals("2024-11-25", text(oldest.itemView, R.id.tv_yuefeng));
    }
}
