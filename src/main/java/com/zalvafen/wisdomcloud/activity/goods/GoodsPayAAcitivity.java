/*
 * Shows a summary of the chosen goods item, gift or plan together with a payment QR code image.
 * initData reads whichever item MyApplication holds, fills in the title, image and price, and
 * stores the item's QR code link in a small GoodsOrder holder. onCreate then loads that link into
 * payCodeImage. The only click handled is the back icon, which closes the screen.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

import com.bumptech.glide.Glide;

/**
 * 支付
 */
public class GoodsPayAAcitivity extends BaseActivity {

    /**
     * Holds only the QR code link, passing it from initData to the image load in onCreate.
     */
    private GoodsOrder order = new GoodsOrder();

    /**
     * Prices are formatted with two decimals, so 99.9 shows as ¥99.90.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_pay_a);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        // The address line is emptied before any data is shown.
        addressText.setText("");
        initData();

        // This load must come after initData, because that is where qrCode gets its value.
        Glide.with(this).load(order.getQrCode()).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(payCodeImage);
    }

    private void initData() {

        // Same order as the appointment screen: goods first, then gift, then plan, and only the
        // first non-null source is shown.
        if (null != MyApplication.goodsListData) {
            orderTitleText.setText(MyApplication.goodsListData.getGdName());
            orderSubtitleText.setVisibility(View.GONE);
            // Only the first image of the list is loaded, with its name appended to the image host
            // path.
            if (MyApplication.goodsListData.getItem_imgs().size() > 0)
                Glide.with(this).load("http://images.example:8899/surfingHigh/" + MyApplication.goodsListData.getItem_imgs().get(0)).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(orderImage);
            order.setQrCode(MyApplication.goodsListData.getQr_code());
            orderPriceText.setText("¥" + df.format(MyApplication.goodsListData.getGdPrice()));
        } else if (null != MyApplication.giftListData) {
            orderTitleText.setText(MyApplication.giftListData.getName());
            orderSubtitleText.setVisibility(View.GONE);
            if (MyApplication.giftListData.getItem_imgs().size() > 0)
                Glide.with(this).load("http://images.example:8899/surfingHigh/" + MyApplication.giftListData.getItem_imgs().get(0)).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(orderImage);
            order.setQrCode(MyApplication.giftListData.getQr_code());
            orderPriceText.setText("¥" + df.format(MyApplication.giftListData.getPrice()));
        } else if (null != MyApplication.plantPlan) {
            orderTitleText.setText(MyApplication.plantPlan.getName());
            orderSubtitleText.setVisibility(View.GONE);
            orderImage.setImageResource(R.mipmap.my_integral_taocan);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:         //返回点击
                finish();
                break;
        }
    }

    /**
     * These views are filled by the ViewBinder and set back to null by its unbind.
     */
    TextView orderTitleText;

    TextView orderSubtitleText;

    TextView addressText;

    TextView payHintText;

    TextView orderPriceText;

    ImageView orderImage;

    TextView unitText;

    ImageView payCodeImage;

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so the analytics agent sees when this screen is
        // visible.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    public class GoodsOrder {
        /**
         * The payment code's image link, which initData copies from the item's getQr_code.
         */
        private String qrCode;

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }
    }
}
