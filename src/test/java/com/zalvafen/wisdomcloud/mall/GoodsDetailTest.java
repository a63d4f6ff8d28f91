/*
 * Tests the goods detail screen. It covers showing the brokerage, the favourite state and the
 * detail page URL for a chosen goods; recommendations from the same category; adding and removing
 * a favourite, with the collection list following; ordering in store, which takes stock and shows
 * QR codes; sharing to WeChat, which is recorded; and refusing both share and purchase for an
 * unknown goods. open chooses the goods, builds the activity with the entry type under the "0"
 * extra and answers its detail request. heart reads which heart icon is shown, and toast polls for
 * a given toast text.
 */
package com.zalvafen.wisdomcloud.mall;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.goods.GoodsDetailedActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.pad.GoodCollectionListBean;
import com.zalvafen.wisdomcloud.javabeen.person.BeanResulSB;
import com.zalvafen.wisdomcloud.javabeen.person.PersonCollectionJavabean;
import com.zalvafen.wisdomcloud.vip.MyCollectionI;
import com.zalvafen.wisdomcloud.vip.MyCollectionV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailTest extends MallTestBase {

    private GoodsDetailedActivity open(int goodId, String entry) throws Exception {
        chooseGoods(goodId);
        // The entry type travels under the extra key "0". Entry "4", used for the unknown goods,
        // gives the order button its scan-to-redeem label.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailedActivity.class).putExtra("0", entry);
        GoodsDetailedActivity detail = Robolectric.buildActivity(GoodsDetailedActivity.class, intent).setup().get();
        answered("/api/good/gdDetail");
        return detail;
    }

    /**
     * Reads which mipmap the heart icon was created from, which tells a filled heart from an empty
     * one.
     */
    private static int heart(GoodsDetailedActivity detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.iv_goods_xin)).getDrawable()).getCreatedFromResId();
    }

    private static void toast(String text) throws Exception {
        // Toasts may follow a network answer, so the latest toast text is polled until it matches.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailWithBrokeragePageAndRecommendations() throws Exception {
        GoodsDetailedActivity detail = open(1002, "0");
        assertEquals("80.00", ((TextView) detail.findViewById(R.id.tv_goods_b)).getText().toString());
        assertEquals(R.mipmap.yhj_goods_xin_false, heart(detail));
        assertEquals("立即订购", ((TextView) detail.findViewById(R.id.tv_goods_single_dinggou)).getText().toString());
        String page = shadowOf((WebView) detail.findViewById(R.id.wv_goodsdt_single)).getLastLoadedUrl();
        // Only the start and end of the URL are checked, which leaves the query parameters in
        // between free.
        assertTrue(page, page.startsWith("http://shop.example:8899/api/goodsRelative/goodsDetail?appKey=zhyt-android"));
        assertTrue(page, page.endsWith("&userId=10001&gdId=1002&expShow=1"));

        // the other goods of its category, behind the open button
        answered("/goods/adviseList");
        View openButton = detail.findViewById(R.id.iv_tuijian_open);
        assertEquals(View.VISIBLE, openButton.getVisibility());
        click(openButton);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_goods_tuijian).getVisibility());
        RecyclerView panel = detail.findViewById(R.id.recyclerview_tuijian);
        assertEquals(Arrays.asList("智能摄像头"), rows(panel, R.id.tv_goods_single_text));
        assertEquals(Arrays.asList("¥199.00"), rows(panel, R.id.tv_goods_single_jine));
        // Tapping a recommendation makes it the current goods in MyApplication.hotGoodsData,
        // closes the panel, and reloads the page and the detail for goods 1001.
        click(panel.getChildAt(0).findViewById(R.id.rl_root));
        assertEquals("智能摄像头", MyApplication.hotGoodsData.getName());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_goods_tuijian).getVisibility());
        // the tapped goods is the one shown now
        page = shadowOf((WebView) detail.findViewById(R.id.wv_goodsdt_single)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("&userId=10001&gdId=1001&expShow=1"));
        // The detail request for the newly chosen goods may be sent after the tap, so the test
        // waits for it.
        waitFor(() -> "1001".equals(lastRequestTo("/api/good/gdDetail").param("goodId")));
    }

    @Test
    public void favouriteAddedThenRemovedAndTheCollectionListFollows() throws Exception {
        GoodsDetailedActivity detail = open(1001, "0");
        click(detail.findViewById(R.id.ll_goods_xin));
        toast("收藏成功");
        assertEquals(R.mipmap.yhj_goods_xin_true, heart(detail));
        JsonObject kept = backend.table("goodsCollections").get(0).getAsJsonObject();
        assertEquals(10001, kept.get("hallUserId").getAsInt());
        assertEquals(1001, kept.get("gdId").getAsInt());
        assertEquals(Arrays.asList("智能摄像头"), collectionList());

        // opened again, the detail knows it is a favourite; a tap removes it
        detail = open(1001, "0");
        // Opened again, the fresh activity shows the filled heart from the stored favourite.
        assertEquals(R.mipmap.yhj_goods_xin_true, heart(detail));
        click(detail.findViewById(R.id.ll_goods_xin));
        toast("已取消收藏");
        assertEquals(R.mipmap.yhj_goods_xin_false, heart(detail));
        assertEquals(0, backend.table("goodsCollections").size());
        assertEquals(Arrays.asList(), collectionList());
    }

    /** The personal centre's goods collection list, as its presenter asks for it. */
    private static List<String> collectionList() throws Exception {
        // The presenter answers through its callback, so the result is held in an AtomicReference
        // and polled until it arrives.
        AtomicReference<GoodCollectionListBean> answer = new AtomicReference<>();
        new MyCollectionI().getGoodCollectionList(new MyCollectionV() {
            public void onGoodCollectionList(GoodCollectionListBean result) { answer.set(result); }
            public void onCollectionRemoved(BeanResulSB result) { }
            public void onMyCollection(PersonCollectionJavabean result) { }
        }, "1", "20", MyApplication.loginType);
        waitFor(() -> answer.get() != null);
        List<String> names = new ArrayList<>();
        for (GoodCollectionListBean.BodyBean.DataBean row : answer.get().getBody().getData()) names.add(row.getGdName());
        return names;
    }

    @Test
    public void buyingInStoreTakesStockAndShowsTheQrCodes() throws Exception {
        GoodsDetailedActivity detail = open(1002, "0");
        click(detail.findViewById(R.id.tv_goods_single_dinggou));
        answered("/api/order/addShopInventoryOrder");
        JsonArray orders = backend.table("shopInventoryOrders");
        assertEquals(1, orders.size());
        assertEquals(1002, orders.get(0).getAsJsonObject().get("goodsId").getAsInt());
        // Goods 1002's stock ends at 1 after the order.
        assertEquals(1, Backend.find(backend.table("mallGoods"), "goodId", "1002").get("stock").getAsInt());
        // the store's QR image, as the stand-in serves it
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The in-store dialog hides its first layout, and its store QR image is fetched from the
        // backend.
        assertEquals(View.GONE, dialog.findViewById(R.id.rlay_one).getVisibility());
        ImageView storeCode = dialog.findViewById(R.id.img_qrc);
        answered("/files/qr/1002.png");
        showsLoadedPicture(storeCode);
        // 在线: a QR drawn from the goods' link
        click(dialog.findViewById(R.id.tv_zaixian));
        // Switching to online replaces the image with a generated QR bitmap whose width equals the
        // y154 dimension.
        assertEquals(detail.getResources().getDimensionPixelSize(R.dimen.y154),
                ((BitmapDrawable) storeCode.getDrawable()).getBitmap().getWidth());

        // no stock: the order is refused, the dialog still shows the code
        detail = open(1003, "0");
        click(detail.findViewById(R.id.tv_goods_single_dinggou));
        answered("/api/order/addShopInventoryOrder");
        // Goods 1003 has no stock, so the order is refused and the table still holds only the one
        // earlier order.
        assertEquals(1, orders.size());

        // goods sold online only: no order, a QR drawn from its link
        int asked = backend.requests().size();
        detail = open(1001, "0");
        click(detail.findViewById(R.id.tv_goods_single_dinggou));
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.rlay_two).getVisibility());
        Drawable drawn = ((ImageView) dialog.findViewById(R.id.iv_goods_qr)).getDrawable();
        assertTrue(drawn instanceof BitmapDrawable);
        for (standin.backend.Request r : backend.requests().subList(asked, backend.requests().size())) {
            assertTrue(!r.path.equals("/api/order/addShopInventoryOrder"));
        }
    }

    @Test
    public void sharedToAFriendAndToMomentsAndRecorded() throws Exception {
        // SHARED collects the share requests sent through the WX API, and clearing it keeps shares
        // from earlier tests out of the counts.
        WXAPIFactory.SHARED.clear();
        GoodsDetailedActivity detail = open(1001, "0");
        click(detail.findViewById(R.id.tv_goods_single_tuiguang));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_goods_tuiguang).getVisibility());
        click(detail.findViewById(R.id.ll_goods_py));
        toast("分享到微信成功！");
        answered("/api/good/extgood");
        click(detail.findViewById(R.id.ll_goods_pyq));
        toast("分享到微信朋友圈成功！");
        // Both shares are recorded through extgood. The second is waited for instead of being
        // answered explicitly.
        waitFor(() -> backend.table("goodsShares").size() == 2);

        assertEquals(2, WXAPIFactory.SHARED.size());
        SendMessageToWX.Req friend = WXAPIFactory.SHARED.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, WXAPIFactory.SHARED.get(1).scene);
        assertEquals("http://shop.example:8899/goods/buy?gdId=1001", ((WXWebpageObject) friend.message.mediaObject).webpageUrl);
        assertEquals("智能摄像头", friend.message.title);
        JsonArray shares = backend.table("goodsShares");
        // The friend share is recorded as wx and the timeline share as pyq.
        assertEquals("wx", shares.get(0).getAsJsonObject().get("extendWay").getAsString());
        assertEquals("pyq", shares.get(1).getAsJsonObject().get("extendWay").getAsString());
        assertEquals("1001", shares.get(1).getAsJsonObject().get("extendId").getAsString());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_goods_tuiguang).getVisibility());
    }

    @Test
    public void anUnknownGoodsCanBeNeitherSharedNorBought() throws Exception {
        WXAPIFactory.SHARED.clear();
        // Goods 9999 is unknown. Both share and buy are refused by toast, with no dialog and no WX
        // request.
        GoodsDetailedActivity detail = open(9999, "4");
        toast("商品不存在");
        assertEquals("扫码兑换", ((TextView) detail.findViewById(R.id.tv_goods_single_dinggou)).getText().toString());
        click(detail.findViewById(R.id.tv_goods_single_tuiguang));
        toast("该商品无法分享");
        click(detail.findViewById(R.id.tv_goods_single_dinggou));
        toast("该商品无法购买");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, WXAPIFactory.SHARED.size());
    }
}
