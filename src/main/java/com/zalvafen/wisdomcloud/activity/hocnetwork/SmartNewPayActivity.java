/*
 * Shows the payment screen for a selected plan plus any separately picked devices, reading all of
 * its data from static state on MyApplication. onCreate first fills the plan panel and encodes the
 * plan's order URL into a QR code. It then merges MyApplication.colligateList into the equipments
 * list, sums the device total and loads the first device's QR image. Last, it builds the device
 * list adapter over that same list. The two tabs switch between the device panel and the plan
 * panel, order and view behaviors go to MyApplication.behaviorPresenter, and Umeng session
 * tracking is paired in onResume and onPause.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.ResultBean;
import com.zalvafen.wisdomcloud.javabeen.pad.PadEquipmentBean;
import com.zalvafen.wisdomcloud.utils.ZXingUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class SmartNewPayActivity extends BaseActivity {
    private TextView totalPriceText;
    private TextView taocanContentText;
    private ImageView payCodeImage;
    private TextView taocanCountText;
    private TextView goodsPayMoneyText;
    private LinearLayout shebeiPanel;
    private LinearLayout taocanPanel;
    private LinearLayout shebeiTab;
    private LinearLayout taocanTab;
    private TextView taocanLabel;
    private TextView shebeiLabel;
    private ImageView taocanImage;
    private ImageView shebeiImage;
    private RecyclerView equipmentRecycler;
    private BasicAdapter equipmentAdapter;
    private ArrayList<ResultBean> resultBeans;
    /**
     * Devices to pay for, filled once in onCreate from MyApplication.colligateList and shared with
     * the adapter built in requestStoragePermission, so list rows index straight into it.
     */
    private ArrayList<PadEquipmentBean.Data>equipments = new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smartnet_pay);
        totalPriceText = (TextView) findViewById(R.id.tv_yhj_tc_jine);
        goodsPayMoneyText = (TextView) findViewById(R.id.tv_goods_pay_m);
        taocanContentText = (TextView) findViewById(R.id.tv_pad_taocan_neirong);
        taocanCountText = (TextView) findViewById(R.id.tv_pad_taocan_shuliang);
        payCodeImage = (ImageView) findViewById(R.id.iv_pay_code);
        taocanPanel = (LinearLayout) findViewById(R.id.ll_taocan_p);
        taocanLabel = (TextView) findViewById(R.id.tv_taocan_text);
        shebeiLabel = (TextView) findViewById(R.id.tv_shebei_text);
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
        shebeiTab = (LinearLayout) findViewById(R.id.ll_shebei);
        // Device tab: highlights its own label and icon, clears the plan tab's highlight, and
        // shows the device panel.
        shebeiTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taocanLabel.setTextColor(Color.parseColor("#333333"));
                shebeiLabel.setTextColor(Color.parseColor("#3F93EC"));
                taocanLabel.setBackground(null);
                shebeiLabel.setBackgroundResource(R.drawable.my_order_select_bg);
                shebeiImage.setImageResource(R.mipmap.yhj_shebei_yes);
                taocanImage.setImageResource(R.mipmap.yhj_taocan_no);
                shebeiPanel.setVisibility(View.VISIBLE);
                taocanPanel.setVisibility(View.GONE);
            }
        });
        taocanTab = (LinearLayout) findViewById(R.id.ll_taocan);
        // Mirror of the device tab: the same six view changes with the roles swapped, so exactly
        // one panel is visible after either click.
        taocanTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taocanLabel.setTextColor(Color.parseColor("#3F93EC"));
                shebeiLabel.setTextColor(Color.parseColor("#333333"));
                taocanLabel.setBackgroundResource(R.drawable.my_order_select_bg);
                shebeiLabel.setBackground(null);
                shebeiImage.setImageResource(R.mipmap.yhj_shebei_no);
                taocanImage.setImageResource(R.mipmap.yhj_taocan_yes);
                shebeiPanel.setVisibility(View.GONE);
                taocanPanel.setVisibility(View.VISIBLE);
            }
        });

        // With no plan selected, the plan report is skipped and the plan views keep their layout
        // defaults, with no payment QR code drawn.
        if (MyApplication.plantPlan != null) {
            // Reports the plan as order type T with quantity 1, so the unit price and the line
            // total are the same price value.
            MyApplication.behaviorPresenter.addOrderBehavior(MyApplication.behaviorView,
                    MyApplication.deviceId, "T",
                    "1",
                    MyApplication.plantPlan.getPrice() + "",
                    MyApplication.plantPlan.getPrice() + "",
                    MyApplication.plantPlan.getProductId() + ""
            );

            resultBeans = new ArrayList<>();
            // The int cast truncates rather than rounds: a price of 199.9 displays as 199 followed
            // by the 元套餐 suffix.
            totalPriceText.setText(((int) MyApplication.plantPlan.getPrice()) + "元套餐");
            taocanContentText.setText(MyApplication.planDescribe);
            goodsPayMoneyText.setText((int) MyApplication.plantPlan.getPrice() + "");

            // Two-line summary: the number of entries in the plan's equipment list, then the
            // plan's on-site visit count from getNumber.
            taocanCountText.setText("包含组网设备" + MyApplication.plantPlan.getEquips().size() + "台\n" +
                    "上门调测" + MyApplication.plantPlan.getNumber() + "次");
            // When the order URL is the literal 无, payCodeImage keeps whatever image the layout
            // gives it.
            if (!MyApplication.plantPlan.getOrderUrl().equals("无")) {
                if (!MyApplication.plantPlan.getOrderUrl().equals("无")) {
                    String url = MyApplication.plantPlan.getOrderUrl();
                    // A non-empty channelId is appended to the order URL, for example
                    // ".../order?ch=" plus "A1".
                    if (!MyApplication.channelId.equals("")) {
                        url = MyApplication.plantPlan.getOrderUrl() + MyApplication.channelId;
                    }
                    // The final URL becomes a 540 by 540 pixel QR bitmap that is shown directly.
                    Bitmap bitmap = ZXingUtils.encodeQrCode(url, 540, 540);
                    payCodeImage.setImageBitmap(bitmap);
                }
            }
        }
        // Looked up here rather than with the other views; the tab listeners above only read it
        // when clicked, which cannot happen before onCreate returns.
        shebeiPanel = (LinearLayout) findViewById(R.id.ll_shebei_p);
        TextView shebeiTotalText = (TextView) findViewById(R.id.tv_yhj_shebei_jine);
        // Merge step: an entry is skipped if equipments already holds one with the same id and a
        // non-zero number, and it is added only if its own number is above zero. Example: ids 5
        // (number 2), 5 (number 1), 7 (number 0) give one entry, id 5 with number 2.
        if (MyApplication.colligateList != null) {
            for (int i = 0; i < MyApplication.colligateList.size(); i++) {
                boolean isContinue = false;
                for (int j = 0; j < equipments.size(); j++) {
                    if (MyApplication.colligateList.get(i).getListBean().getId() == equipments.get(j).getId()) {
                        if (equipments.get(j).getNumber() != 0) {
                            isContinue = true;
                            break;
                        }
                    }
                }
                if (!isContinue && MyApplication.colligateList.get(i).getListBean().getNumber() > 0) {
                    equipments.add(MyApplication.colligateList.get(i).getListBean());
                }
            }
        }
        // Each line with a non-zero number is reported as order type S with quantity, unit price,
        // line total and id, and its line total is added here. Example: 2 × 99.5 plus 1 × 30 gives
        // 229.0.
        double totalPrice = 0;
        for (int i = 0; i < equipments.size(); i++) {
            if (equipments.get(i).getNumber() != 0) {
                MyApplication.behaviorPresenter.addOrderBehavior(MyApplication.behaviorView,
                        MyApplication.deviceId, "S",
                        equipments.get(i).getNumber() + "",
                        equipments.get(i).getPrice() + "",
                        equipments.get(i).getNumber() * equipments.get(i).getPrice() + "",
                        equipments.get(i).getId() + ""
                );
                totalPrice += equipments.get(i).getNumber() * equipments.get(i).getPrice();
            }

        }
        // A zero total leaves shebeiTotalText at its layout text; otherwise the int cast drops the
        // fraction, so 229.9 shows as 229.
        if (totalPrice != 0) {
            shebeiTotalText.setText((int) totalPrice + "");
        }
        ImageView shebeiCodeImage = (ImageView) findViewById(R.id.iv_pay_code_shebei);
        // Only the first device's QR code is shown, loaded by Glide with img_load_err on failure;
        // with no devices the image is hidden.
        if(equipments.size()>0) {
            Glide.with(this)
                    .load(equipments.get(0).getQrCode())
                    .error(R.mipmap.img_load_err)
                    .dontAnimate()
                    .into(shebeiCodeImage);
        }else{
            shebeiCodeImage.setVisibility(View.GONE);
        }
        // Must run after the merge above, because the adapter is created over the equipments list
        // as it stands at this point.
        requestStoragePermission();
    }

    /**
     * Sets up the device list: a one-column vertical grid and a BasicAdapter over equipments that
     * uses the yhj_shebei_item row layout.
     */
    private void requestStoragePermission() {
        equipmentRecycler.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        equipmentAdapter = new BasicAdapter(equipments, R.layout.yhj_shebei_item, new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, int position) {
                TextView equipmentName = (TextView) holder.findView(R.id.tv_pad_shebei_shuliang);
                TextView equipmentCount = (TextView) holder.findView(R.id.tv_pad_shebei_shuliang11);
                TextView equipmentPrice = (TextView) holder.findView(R.id.tv_pad_shebei_jine);
                equipmentName.setText(equipments.get(position).getName());
                equipmentCount.setText("X" + equipments.get(position).getNumber());
                equipmentPrice.setText(equipments.get(position).getPrice() + "元");

                // Runs on every bind, including re-binds as rows scroll back into view, so
                // behavior 85 of type S with the device id can be reported more than once per
                // device.
                MyApplication.behaviorPresenter.reportBehavior(MyApplication.behaviorView, MyApplication.deviceId,
                        85,
                        "S",
                        equipments.get(position).getId() + "");
            }
        });
        equipmentRecycler.setAdapter(equipmentAdapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking; each onResume here is paired with the onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
