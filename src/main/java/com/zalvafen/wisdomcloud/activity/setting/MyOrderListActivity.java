/*
 * Shows the device's orders in a list, filtered to one month or unfiltered. onCreate attaches a
 * FinalListViewAdapter over the orders list and asks OrderListP for orders with no month. The
 * reply in onOrderList refills orders and notifies the adapter, whose bind callback fills each row
 * from the same list. The month picker sends the same request with a yyyy-MM string, the "all"
 * label sends it with null, and timeView shows the current filter.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.CustomDatePicker.CustomDatePicker;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.FinalListViewAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.person.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.person.MonthOrderInfoBean;
import com.zalvafen.wisdomcloud.javabeen.person.OrderIncomeListBean;
import com.zalvafen.wisdomcloud.javabeen.person.OrderListBean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.OrderListI;
import com.zalvafen.wisdomcloud.vip.OrderListP;
import com.zalvafen.wisdomcloud.vip.OrderListV;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import com.bumptech.glide.Glide;

public class MyOrderListActivity extends BaseActivity implements OrderListV,FinalListViewAdapter.AdapterListener {

    /**
     * Package-visible because MyOrderListActivity$$ViewBinder assigns them directly during
     * ButterKnife.bind in onCreate.
     */
    ListView orderListView;
    TextView timeView;

    private CustomDatePicker datePicker;
    /**
     * currentTime is the picker's upper bound; selectedMonth holds the last picked month.
     */
    private String currentTime,selectedMonth;

    private OrderListP presenter = new OrderListI();
    private FinalListViewAdapter<OrderListBean.List> adapter;
    /**
     * Rows are read from this list in bind; it is only cleared and refilled, and each change is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<OrderListBean.List> orders = new ArrayList<>();
    /**
     * Two fixed decimals: 12.5 prints as "12.50" and 3 as "3.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    // Sets up the month picker; picking a month reloads the order list for that month
    private void requestStoragePermission() {
        // At 14:30 on 2019-03-15 this yields "2019-03-15 14:30", the latest time the picker
        // allows, and selectedMonth starts as "2019-03-15".
        currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        selectedMonth = currentTime.split(" ")[0];

        datePicker = new CustomDatePicker(this, "请选择日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Picking "2019-03-01 00:00" takes the date part "2019-03-01", then its first
                // seven characters, "2019-03".
                selectedMonth = time.split(" ")[0].substring(0, 7);
                timeView.setText(selectedMonth);
                // Emptying the rows before the request means the previous filter's orders don't
                // stay visible while the reply is pending.
                orders.clear();
                adapter.notifyDataSetChanged();
                presenter.getOrderList(MyOrderListActivity.this, MyApplication.deviceId, "", selectedMonth, 1, 50);
            }
        }, "2007-01-01 00:00", currentTime);
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(false);
        datePicker.hideDay(true);
        datePicker.showYearMonth(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_list);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);

        // The adapter is attached before the first request, so a reply reaching onOrderList always
        // finds it; passing this makes the activity the row binder.
        adapter = new FinalListViewAdapter<OrderListBean.List>(orders, R.layout.my_order_list_item, this);
        orderListView.setAdapter(adapter);
        // The initial load passes null for the month, the same request the "all" label sends.
        presenter.getOrderList(this, MyApplication.deviceId, "", null, 1, 50);

        requestStoragePermission();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
            case R.id.ll_my_order_list_search:
                datePicker.show("2018-12-10");
                break;
            case R.id.tv_my_order_all:
                // Resets the label to the prompt text; the rows stay until the reply replaces
                // them.
                timeView.setText("请选择筛选时间");
                presenter.getOrderList(MyOrderListActivity.this, MyApplication.deviceId, "", null, 1, 50);
                break;
        }
    }

    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder holder, int position) {

        TextView authorName = (TextView) holder.findView(R.id.tv_my_order_price);
        TextView date = (TextView) holder.findView(R.id.tv_my_order_item_time);
        TextView oderCode = (TextView) holder.findView(R.id.tv_my_order_text);
        ImageView imageView = (ImageView) holder.findView(R.id.iv_my_order_image);
        TextView yy = (TextView) holder.findView(R.id.tv_my_order_item_zhuan);
        TextView xx = (TextView) holder.findView(R.id.tv_my_order_item_shuliang);
        TextView zj = (TextView) holder.findView(R.id.tv_my_order_item_hj);
        TextView sl = (TextView) holder.findView(R.id.tv_my_order_item_zj);

        if (orders.get(position) != null) {
            oderCode.setText(orders.get(position).getGoodName());
            authorName.setText("¥" + priceFormat.format(orders.get(position).getGoodPrice()));
            date.setText(orders.get(position).getPayTime());
            yy.setText("" + priceFormat.format(orders.get(position).getIncome()));
            xx.setText("X" + orders.get(position).getGoodNum());
            sl.setText("共" + orders.get(position).getGoodNum() + "件商品");
            zj.setText("总计:¥" + priceFormat.format(orders.get(position).getRealPay()));
            Glide.with(MyOrderListActivity.this).load(orders.get(position).getImageName()).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(imageView);
        }
    }

    @Override
    public void onResume() {
        // Reports the page session to Umeng analytics, paired with onPause.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onOrderList(final OrderListBean bean) {
        if (bean == null) {
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        // Only errorCode "0" touches the list; any other code keeps the current rows and shows the
        // server's message.
        if (bean.getErrorCode().equals("0")) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // Cleared even when data is null, so a successful reply without data empties
                    // the list before the toast.
                    orders.clear();
                    if (bean.getBody().getData() != null) {
                        for (int i = 0; i < bean.getBody().getData().getList().size(); i++) {
                            orders.add(bean.getBody().getData().getList().get(i));
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });
        } else {
            ToastUtil.show(bean.getMsg());
        }
    }

    /**
     * The remaining OrderListV callbacks have no use on this screen and are left empty.
     */
    @Override
    public void onOperationResult(BeanResul bean) {

    }

    @Override
    public void onMonthOrderInfo(MonthOrderInfoBean bean) {

    }

    @Override
    public void onOrderIncomeList(OrderIncomeListBean bean) {

    }

}
