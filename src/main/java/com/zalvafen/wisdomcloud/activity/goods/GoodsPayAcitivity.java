/*
 * Shows a payment screen for one item. The account and amount come from the launching Intent,
 * while the product name, price, ids, type and QR code address are copied into a GoodsOrder from
 * whichever item MyApplication currently holds. onCreate binds the views, fills them, runs
 * requestStoragePermission to build the order, and only then asks Glide to load the order's QR
 * code into qrCodeView. The menu icon finishes the activity, and onResume/onPause report to
 * MobclickAgent.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.content.Intent;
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

public class GoodsPayAcitivity extends BaseActivity {

    TextView accountView;
    TextView addressView;
    TextView productNameView;
    TextView amountView;
    TextView userView;
    ImageView qrCodeView;

    /**
     * Filled by requestStoragePermission; this class reads it back only for its QR code address.
     */
    private GoodsOrder orderInfo = new GoodsOrder();
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_pay);
        // Binding must come before the setText calls below, since the view fields stay null until
        // the binder fills them.
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        Intent intent = getIntent();
        accountView.setText(intent.getStringExtra("Account"));
        // Both the account view and the user view show the same Account extra.
        userView.setText(intent.getStringExtra("Account"));
        // Puts the yuan sign in front of the Amount extra exactly as passed, with no number
        // formatting.
        amountView.setText("¥" + intent.getStringExtra("Amount"));
        addressView.setText("");
        // Must run before the Glide call, because the QR code address is set only inside it; for a
        // plantPlan item, or when no source is set, it stays null.
        requestStoragePermission();
        // Glide shows img_loading while fetching and img_load_err if the load fails.
        Glide.with(this).load(orderInfo.getQrCode()).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(qrCodeView);
    }

    /**
     * Fills the product name and orderInfo from the first non-null source: goodsListData, then
     * giftListData, then plantPlan. Goods get type "G" and the other two get "T". With no source
     * set, the name view and order stay empty.
     */
    private void requestStoragePermission() {
        if (MyApplication.goodsListData != null) {
            productNameView.setText(MyApplication.goodsListData.getGdName());
            orderInfo.setQrCode(MyApplication.goodsListData.getQr_code());
            orderInfo.setPrice(MyApplication.goodsListData.getGdPrice());
            // Appending "" turns the id into its String form for the order.
            orderInfo.setProductId(MyApplication.goodsListData.getGdId() + "");
            orderInfo.setName(MyApplication.goodsListData.getGdName());
            orderInfo.setDescribe(MyApplication.goodsListData.getGdName());
            orderInfo.setType("G");
            orderInfo.setCityId(MyApplication.goodsListData.getCityId() + "");
        } else if (MyApplication.giftListData != null) {
            productNameView.setText(MyApplication.giftListData.getName());
            orderInfo.setQrCode(MyApplication.giftListData.getQr_code());
            orderInfo.setPrice(MyApplication.giftListData.getPrice());
            orderInfo.setProductId(MyApplication.giftListData.getProductId() + "");
            orderInfo.setName(MyApplication.giftListData.getName());
            orderInfo.setDescribe(MyApplication.giftListData.getDescribe());
            orderInfo.setType("T");
            orderInfo.setCityId(MyApplication.giftListData.getCityId() + "");
        } else if (MyApplication.plantPlan != null) {
            productNameView.setText(MyApplication.plantPlan.getName());
            orderInfo.setPrice(MyApplication.plantPlan.getPrice());
            orderInfo.setProductId(MyApplication.plantPlan.getProductId() + "");
            orderInfo.setName(MyApplication.plantPlan.getName());
            orderInfo.setDescribe(MyApplication.plantPlan.getDescribe());
            orderInfo.setType("T");
        }
    }

    /**
     * Only iv_main_menu is handled; a click on it closes this screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPause(this);
    }

    /**
     * Mutable holder for the order details copied in requestStoragePermission; as an inner class,
     * each instance belongs to its activity.
     */
    public class GoodsOrder {
        private String cityId;
        private String name;
        private String type;
        private String describe;
        /**
         * Stored as a double, copied unchanged from the source item's price.
         */
        private double price;
        private String productId;
        private String qrCode;

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }
    }
}
