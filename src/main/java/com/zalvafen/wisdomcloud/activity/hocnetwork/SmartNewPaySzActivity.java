/*
 * Variant of the plan payment screen that shows only the plan panel. The headline total and the
 * plan count come from the launching Intent's ZJE and ZSL string extras instead of being computed
 * from devices. It reads the selected plan from MyApplication.plantPlan, reports it as an order
 * behavior, and encodes the plan's order URL into the payment QR code with no channel suffix. The
 * equipments list is package-visible so SmartNewPaySzEquipmentListener can read it.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.ResultBean;
import com.zalvafen.wisdomcloud.javabeen.pad.PadEquipmentBean;
import com.zalvafen.wisdomcloud.utils.ZXingUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SmartNewPaySzActivity extends BaseActivity {
    private TextView totalPriceText;
    private TextView taocanContentText;
    private ImageView payCodeImage;
    private TextView taocanCountText;
    private TextView goodsPayMoneyText;
    private LinearLayout taocanPanel;
    private TextView taocanText;
    private TextView shebeiText;
    private ImageView taocanImage;
    private ImageView shebeiImage;
    private RecyclerView equipmentRecycler;
    private ArrayList<ResultBean> resultBeans;

    /**
     * Package-private so SmartNewPaySzEquipmentListener can bind rows from it; it starts empty and
     * onCreate does not fill it.
     */
    ArrayList<PadEquipmentBean.Data>equipments = new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smartnet_pay_sz);
        totalPriceText = (TextView) findViewById(R.id.tv_yhj_tc_jine);
        goodsPayMoneyText = (TextView) findViewById(R.id.tv_goods_pay_m);
        taocanContentText = (TextView) findViewById(R.id.tv_pad_taocan_neirong);
        taocanCountText = (TextView) findViewById(R.id.tv_pad_taocan_shuliang);
        payCodeImage = (ImageView) findViewById(R.id.iv_pay_code);
        taocanPanel = (LinearLayout) findViewById(R.id.ll_taocan_p);
        taocanText = (TextView) findViewById(R.id.tv_taocan_text);
        shebeiText = (TextView) findViewById(R.id.tv_shebei_text);
        shebeiImage = (ImageView) findViewById(R.id.iv_pay_shebei);
        taocanImage = (ImageView) findViewById(R.id.iv_pay_taocan);
        ImageView menuButton = (ImageView) findViewById(R.id.iv_main_menu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        equipmentRecycler = (RecyclerView) findViewById(R.id.rv_yhj_shebei);

        // With no plan selected, nothing happens beyond the view lookups and the menu listener.
        if (MyApplication.plantPlan != null) {
            // Same plan report as the other pay screen: type T, quantity 1, the price as both unit
            // price and total, and the product id.
            MyApplication.behaviorPresenter.addOrderBehavior(MyApplication.behaviorView,
                    MyApplication.deviceId, "T",
                    "1",
                    MyApplication.plantPlan.getPrice() + "",
                    MyApplication.plantPlan.getPrice() + "",
                    MyApplication.plantPlan.getProductId() + ""
            );

            resultBeans = new ArrayList<>();
            // Shown exactly as passed in the ZJE extra, with no unit appended.
            totalPriceText.setText(getIntent().getStringExtra("ZJE"));
            taocanContentText.setText(MyApplication.planDescribe);
            goodsPayMoneyText.setText((int) MyApplication.plantPlan.getPrice() + "");

            // By Java string rules, a missing ZSL extra is concatenated as the text null; the
            // second line is the plan's on-site visit count.
            taocanCountText.setText("包含套餐数量" + getIntent().getStringExtra("ZSL") + "个" + "\n" +
                    "上门调测" + MyApplication.plantPlan.getNumber() + "次");
            if (!MyApplication.plantPlan.getOrderUrl().equals("无")) {
                String orderId=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + MyApplication.deviceId;
                // Unlike the other pay screen, MyApplication.channelId is not appended; the raw
                // order URL becomes a 540 by 540 QR bitmap.
                Bitmap bitmap = ZXingUtils.encodeQrCode(MyApplication.plantPlan.getOrderUrl(), 540, 540);
                payCodeImage.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session start, paired with the onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
