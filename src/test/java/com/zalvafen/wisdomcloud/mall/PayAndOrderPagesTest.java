/*
 * Builds the pay, order-page and pay-success screens directly with Robolectric and checks their
 * text, their QR pictures and their navigation. Screens that read global state instead of an
 * intent are preceded by setting that state: goodsChosen fills MyApplication.goodsListData before
 * GoodsPayAAcitivity is built. Where one screen starts the next, the next is built from the intent
 * the shadow caught, because Robolectric never launches it. The order-page test loads user info
 * through UserInfoI's callback and builds the web page's URL from it.
 */
package com.zalvafen.wisdomcloud.mall;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.HomeAcitivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsAcitivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsPayAAcitivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsPayAcitivity;
import com.zalvafen.wisdomcloud.activity.goods.RecommenFragment;
import com.zalvafen.wisdomcloud.activity.goods.SingleDetailedActivity;
import com.zalvafen.wisdomcloud.activity.order.GuanzhouActivity;
import com.zalvafen.wisdomcloud.activity.order.PackagePaySuccessActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListJavabean;
import com.zalvafen.wisdomcloud.javabeen.person.UserInfoBean;
import com.zalvafen.wisdomcloud.vip.UserInfoI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayAndOrderPagesTest extends MallTestBase {

    /** The goods a detail screen leaves before it opens a pay page. */
    private static void goodsChosen() {
        // The QR code path set here is the one the first test later waits on. The float price 899f
        // is shown formatted with two decimals.
        GoodsListJavabean.Data goods = new GoodsListJavabean.Data();
        goods.setGdId(1002);
        goods.setGdName("智能门锁");
        goods.setGdPrice(899f);
        goods.setCityId("620100");
        goods.setItem_imgs(Collections.singletonList("1002.png"));
        goods.setQr_code("http://img.example:8899/files/qr/1002.png");
        MyApplication.goodsListData = goods;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theQrPayPagesShowTheGoodsAmountAndCode() throws Exception {
        goodsChosen();
        // Built without an intent, so the name, price and QR code all come from
        // MyApplication.goodsListData.
        GoodsPayAAcitivity scan = Robolectric.buildActivity(GoodsPayAAcitivity.class).setup().get();
        assertEquals("智能门锁", text(scan, R.id.tv_goods_order_text));
        assertEquals("¥899.00", text(scan, R.id.tv_goods_order_price));
        assertEquals(View.GONE, scan.findViewById(R.id.tv_goods_order_text2).getVisibility());
        // This path matches the qr_code URL that goodsChosen stored.
        answered("/files/qr/1002.png");
        showsLoadedPicture(scan.findViewById(R.id.iv_goods_pay_code));

        Intent order = new Intent(RuntimeEnvironment.getApplication(), GoodsPayAcitivity.class)
                .putExtra("Account", "13912345678").putExtra("Amount", "1798.0");
        GoodsPayAcitivity pay = Robolectric.buildActivity(GoodsPayAcitivity.class, order).setup().get();
        assertEquals("13912345678", text(pay, R.id.tv_goods_pay_account));
        assertEquals("13912345678", text(pay, R.id.tv_goods_pay_user));
        assertEquals("¥1798.0", text(pay, R.id.tv_goods_pay_m));
        assertEquals("智能门锁", text(pay, R.id.tv_goods_pay_jine));
        showsLoadedPicture(pay.findViewById(R.id.iv_goods_pay_code));
        // The menu icon on this page finishes it.
        click(pay.findViewById(R.id.iv_main_menu));
        assertTrue(pay.isFinishing());

        // a plan from the mall's list is paid by its own code too
        GoodsAcitivity mall = Robolectric.buildActivity(GoodsAcitivity.class).setup().get();
        click(mall.findViewById(R.id.tv_goods_gift));
        ListView gifts = mall.findViewById(R.id.lv_googs_gift_list);
        // The gift list's adapter is set asynchronously, so clicking earlier would find no
        // adapter.
        waitFor(() -> gifts.getAdapter() != null);
        // performItemClick needs a row view, so one is made from the adapter for position 0; it
        // goes through the list's item-click listener without a layout pass.
        gifts.performItemClick(gifts.getAdapter().getView(0, null, gifts), 0, 0);
        SingleDetailedActivity detail = Robolectric.buildActivity(SingleDetailedActivity.class, shadowOf(mall).getNextStartedActivity()).setup().get();
        click(detail.findViewById(R.id.tv_goods_single_dinggou));
        // The plan's pay page is built from the intent the detail screen started, so its name and
        // QR code come from the chosen plan and not from goodsChosen.
        GoodsPayAAcitivity planPay = Robolectric.buildActivity(GoodsPayAAcitivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("宽带融合套餐", text(planPay, R.id.tv_goods_order_text));
        answered("/files/qr/plan31.png");
        showsLoadedPicture(planPay.findViewById(R.id.iv_goods_pay_code));
    }

    @Test
    public void theOperatorOrderPageOpensWithTheUsersCrmAccount() throws Exception {
        // The callback delivers the bean asynchronously; the AtomicReference holds it until
        // waitFor sees it set.
        AtomicReference<UserInfoBean> info = new AtomicReference<>();
        new UserInfoI().loadUserInfo(info::set, "10001");
        waitFor(() -> info.get() != null);
        UserInfoBean.UserInfo account = info.get().getBody().getUserInfo();
        // the order form's URL: the plan's order page with the operator's province key and CRM account
        String url = "http://order.example/plan?id=31&token=|" + account.getProvince_key() + "&account=13912345678&crmUser=" + account.getCrm_account();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuanzhouActivity.class).putExtra("URL", url);
        GuanzhouActivity page = Robolectric.buildActivity(GuanzhouActivity.class, intent).setup().get();
        assertEquals("订购", text(page, R.id.tv_titlename));
        // The page loads the URL extra into its WebView unchanged.
        assertEquals("http://order.example/plan?id=31&token=|gs&account=13912345678&crmUser=CRM62010001",
                shadowOf((WebView) page.findViewById(R.id.webview_services)).getLastLoadedUrl());
        click(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());

        // a user without a CRM account gets the stand-in's refusal
        MyApplication.deviceId = "10002";
        // Clearing the holder first keeps waitFor from passing on the previous user's bean.
        info.set(null);
        new UserInfoI().loadUserInfo(info::set, "10002");
        waitFor(() -> info.get() != null);
        // A user without a CRM account gets errorCode "1" and a message in place of a usable
        // account.
        assertEquals("1", info.get().getErrorCode());
        assertEquals("未开通CRM工号", info.get().getMsg());
    }

    @Test
    public void thePaySuccessPageAndTheRecommendationFragment() throws Exception {
        typedLogin("13800000001", "123456");   // then started by intent: no screen of the app opens it
        PackagePaySuccessActivity paid = Robolectric.buildActivity(PackagePaySuccessActivity.class).setup().get();
        click(paid.findViewById(R.id.bt_look_package));
        // The view-package button leaves the page open; only the back icon finishes it.
        assertFalse(paid.isFinishing());
        click(paid.findViewById(R.id.iv_order_back));
        assertTrue(paid.isFinishing());
        // A second instance is needed because the first one is already finishing.
        PackagePaySuccessActivity again = Robolectric.buildActivity(PackagePaySuccessActivity.class).setup().get();
        click(again.findViewById(R.id.bt_back_home));
        // Back-home both starts HomeAcitivity and finishes the success page.
        assertEquals(HomeAcitivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's views at once; the test only checks that its recycler
        // and image are present.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecommenFragment()).commitNow();
        assertNotNull(host.findViewById(R.id.recyclerview_tuijian));
        assertNotNull(host.findViewById(R.id.iv_tuijian3));
    }
}
