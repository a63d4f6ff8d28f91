package com.zalvafen.wisdomcloud.mall;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsJavabean;

import org.junit.Before;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** A typed login of user 10001, no goods chosen yet, and the rows a list shows. */
public abstract class MallTestBase extends AppTestBase {

    @Before
    public void signedIn() throws Exception {
        typedLogin("13800000001", "123456");
        MyApplication.goodsList = null;
        MyApplication.goodsListData = null;
        MyApplication.giftListData = null;
        MyApplication.hotGoodsData = null;
    }

    /** What a list screen leaves before it opens the goods detail. */
    static void chooseGoods(int goodId) {
        MyApplication.goodsList = new GoodsJavabean.GoodList();
        MyApplication.goodsList.setGoodId(goodId);
        MyApplication.goodsList.setExpShow(1);
    }

    /** Waits until Glide has put a loaded picture into the view (a load from its cache fades in). */
    static void showsLoadedPicture(ImageView view) throws Exception {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Drawable shown = view.getDrawable();
            if (shown instanceof TransitionDrawable) shown = ((TransitionDrawable) shown).getDrawable(1);
            return shown instanceof GlideDrawable;
        });
    }
}
