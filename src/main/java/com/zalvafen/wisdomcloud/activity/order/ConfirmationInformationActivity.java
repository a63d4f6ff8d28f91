/*
 * Shows the shared order in MyApplication.currentOrder for confirmation: the buyer's details, the
 * package amount and description, and a horizontal list of its products. onCreate binds the views,
 * creates the list and the two beans, copies the order's products and then fills the views and the
 * adapter. That order matters, because the adapter reads the list and the fill step reads the
 * bound views. Clicking next requests a QR code, marks the order unpaid, timestamps it and moves
 * it to the front of MyApplication.orderList, then clears currentOrder. onInfoVerified then either
 * opens PackagePayActivity or shows the failure message.
 */
package com.zalvafen.wisdomcloud.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.OrderInfoBean;
import com.zalvafen.wisdomcloud.javabeen.OrderProductBean;
import com.zalvafen.wisdomcloud.javabeen.SavePlaceOrderBean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.view.ConfirmationInformationView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class ConfirmationInformationActivity extends BaseActivity implements ConfirmationInformationView{

    /**
     * These view fields are filled by ConfirmationInformationActivity$$ViewBinder during
     * ButterKnife.bind, which is why none of them is assigned in this class.
     */
    ImageView ivBack;
    TextView tvTitle;
    TextView tvBackgroundLineAsh;
    TextView tvBackgroundLineYellow;
    TextView tvPackageMoney;
    RecyclerView recyclerViewPackageContent;
    TextView tvConfirmUserName;
    TextView tvConfirmUserNum;
    TextView tvConfirmNumType;
    TextView tvConfirmAddress;
    Button btConfirmUp;
    Button btConfirmNext;


    TextView tvPackageDescribe;

    /**
     * This list backs the adapter. initData creates it empty and requestStoragePermission fills it
     * once, so it must exist before either requestStoragePermission or initLists runs.
     */
    private ArrayList<OrderInfoBean> orderInfoList;
    private BasicAdapter adapter;
    /**
     * Both beans get this activity at construction. orderProductBean is asked for a QR code on
     * next, and both beans act again on a successful verification.
     */
    private OrderProductBean orderProductBean;
    private SavePlaceOrderBean savePlaceOrderBean;

    /**
     * The order of the calls is needed: views are bound before they are used, and the list is
     * created, then filled, then handed to the adapter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation_information);
        ButterKnife.bind(this);
        initData();
        requestStoragePermission();
        initLists();
    }
    /**
     * Copies the current order's products into orderInfoList; with no current order, or a null or
     * empty product list, the list stays empty and the adapter has no rows.
     */
    private void requestStoragePermission() {
        if (MyApplication.currentOrder != null){
            List<OrderInfoBean> data = MyApplication.currentOrder.getProductPurchaseList();
            if (data != null && data.size() > 0) {
                orderInfoList.addAll(data);
            }
        }
    }

    /**
     * Also registers this activity on MyApplication.activityStack and switches the header to the
     * yellow arrow and yellow underline.
     */
    private void initLists() {
        MyApplication.activityStack.add(this);
        ivBack.setImageResource(R.drawable.arrow_left_yellow);
        tvTitle.setText("确认信息");
        tvTitle.setTextColor(getResources().getColor(R.color.confirmation_information));
        tvBackgroundLineAsh.setVisibility(View.GONE);
        tvBackgroundLineYellow.setVisibility(View.VISIBLE);

        // The adapter below is still attached, but this code never makes the list visible.
        recyclerViewPackageContent.setVisibility(View.GONE);

        // With no current order, the buyer and amount views keep whatever text the layout gives
        // them.
        if (MyApplication.currentOrder != null) {
            requestLocationPermission();
            tvPackageDescribe.setText(MyApplication.currentOrder.getDescribe());
        }

        recyclerViewPackageContent.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
        adapter = new BasicAdapter<OrderInfoBean>(orderInfoList, R.layout.recycler_view_confirmation_item, new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, int position) {
                // position indexes orderInfoList directly, because the adapter was built over this
                // same list.
                OrderInfoBean orderInfoVo = orderInfoList.get(position);
                ImageView ivEquipmentInfoPic = (ImageView) holder.findView(R.id.iv_equipment_info_pic);
                TextView tvEquipmentInfoName = (TextView) holder.findView(R.id.tv_equipment_info_name);
                Glide.with(ConfirmationInformationActivity.this)
                        .load(Integer.valueOf(orderInfoVo.getOrderIcon()))//加载图片
                        .placeholder(R.mipmap.img_loading)//加载时的图片
                        .error(R.mipmap.img_load_err)//加载失败时的图片
                        .into(ivEquipmentInfoPic);
                tvEquipmentInfoName.setText(orderInfoVo.getOrderName());
            }
        });
        recyclerViewPackageContent.setAdapter(adapter);

    }

    private void requestLocationPermission() {
        // The amount is turned into a string and cut at its first dot, so 199.5 gives "199.5" and
        // then "199"; a value with no dot is shown whole.
        tvPackageMoney.setText(("" + MyApplication.currentOrder.getSetMealAmount()).split("\\.")[0]);
        tvConfirmUserName.setText(MyApplication.currentOrder.getBuyerName());
        tvConfirmUserNum.setText(MyApplication.currentOrder.getBuyerAccount());
        // The buyer type is wrapped in parentheses; a type of "A" shows as "(A)".
        tvConfirmNumType.setText("(" + MyApplication.currentOrder.getBuyerType() + ")");
        tvConfirmAddress.setText(MyApplication.currentOrder.getBuyerAddress());
    }

    private void initData() {
        orderInfoList = new ArrayList<>();
        orderProductBean = new OrderProductBean(this);
        savePlaceOrderBean = new SavePlaceOrderBean(this);
    }

    /**
     * The back image and bt_confirm_up both just close the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_order_back:
                finish();
                break;
            case R.id.bt_confirm_up:
                finish();
                break;
            case R.id.bt_confirm_next:
                // Disabling the button blocks a second request until onInfoVerified enables it
                // again.
                btConfirmNext.setClickable(false);
                orderProductBean.getQRCode();
                if (MyApplication.currentOrder != null) {
                    // The order is stamped unpaid with the current time in milliseconds and put at
                    // index 0, so the newest order comes first in orderList.
                    MyApplication.currentOrder.setOrderIsPay("未支付");
                    MyApplication.currentOrder.setOrderTime(System.currentTimeMillis());
                    MyApplication.orderList.add(0, MyApplication.currentOrder);
                    // commit writes the flag synchronously before currentOrder is dropped;
                    // onInfoVerified sets the same key back to true on success.
                    getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("isClickOrderInformation", false).commit();
                    MyApplication.currentOrder = null;
                }
                break;
        }
    }

    /**
     * Left empty, so a submission result has no effect on this screen.
     */
    @Override
    public void onInfoSubmitted(boolean isSuccess, String message) {

    }

    @Override
    public void onInfoVerified(boolean isSuccess, String message) {
        // The button is enabled again whatever the outcome, so the user can retry after a failure.
        btConfirmNext.setClickable(true);
        if (isSuccess) {
            getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("isClickOrderInformation", true).commit();
            // On success the order is placed and saved through the beans before the payment screen
            // starts.
            if (orderProductBean != null) orderProductBean.orderProduct();
            if (savePlaceOrderBean != null) savePlaceOrderBean.save();
            Intent intent = new Intent(this, PackagePayActivity.class);
            startActivity(intent);
        } else {
            // On failure the given message is shown and the user stays on this screen.
            ToastUtil.show(message);
        }
    }

    /**
     * Page statistics are reported to the analytics agent, paired with the onPause call below.
     */
    @Override
    public void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
