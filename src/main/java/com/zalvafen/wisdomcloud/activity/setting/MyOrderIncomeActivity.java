/*
 * Shows order incomes in a list and lets a settled, unconfirmed row be confirmed. onCreate
 * requests the list, onOrderIncomeList replaces the rows on the main thread, and bind styles each
 * row by its confirm and flow status. Tapping confirm calls updateOrderStatus. A successful
 * onOperationResult clears the rows and fetches the whole list again, so every row shows the state
 * the server now reports.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import java.util.ArrayList;

/**
 * 收入展示页类
 */

public class MyOrderIncomeActivity extends BaseActivity implements FinalListViewAdapter.AdapterListener, OrderListV {

    ListView incomeList;

    /**
     * Built over incomes with this activity as its bind callback.
     */
    private FinalListViewAdapter<OrderIncomeListBean.Data> adapter;
    private OrderListP orderListPresenter = new OrderListI();
    private ArrayList<OrderIncomeListBean.Data> incomes = new ArrayList<>();
    /**
     * Two-decimal format, e.g. an income of 8 shows as "8.00".
     */
    private DecimalFormat incomeFormat = new DecimalFormat("0.00");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_income);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);

        adapter = new FinalListViewAdapter<>(incomes, R.layout.my_order_income_item, this);
        incomeList.setAdapter(adapter);

        // The list stays empty until the reply arrives in onOrderIncomeList.
        orderListPresenter.getOrderIncomeList(this, MyApplication.loginType);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                this.finish();
                break;
        }
    }

    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder holder, final int position) {
        TextView time = (TextView) holder.findView(R.id.tv_my_income_time);
        TextView shouyi = (TextView) holder.findView(R.id.tv_my_income_shouyi);
        TextView state = (TextView) holder.findView(R.id.tv_my_income_zhuangte);
        TextView caozuo = (TextView) holder.findView(R.id.tv_my_income_caozuo);

        // A null entry leaves the row's views as they were.
        if (incomes.get(position)!=null){
            time.setText(incomes.get(position).getOrderDate());
            shouyi.setText(incomeFormat.format(incomes.get(position).getIncome()));
            // The first bind of a view saves its original text colors in the tag. A row later
            // shown as unconfirmed can then undo the grey set by the confirmed branch.
            if (caozuo.getTag()==null){
                caozuo.setTag(caozuo.getTextColors());
            }
            // When confirmStatus is 0, flowStatus 4 gives a tappable confirm button; any other
            // flow status gets the same label on another background with no click listener. Any
            // non-zero confirmStatus shows the row as collected, with no background and no
            // listener.
            if (incomes.get(position).getConfirmStatus()==0){
                caozuo.setTextColor((ColorStateList) caozuo.getTag());
                if (incomes.get(position).getFlowStatus()==4){
                    state.setText("已结算");
                    caozuo.setText("确认收款");
                    caozuo.setBackgroundResource(R.drawable.my_order_incom_finish);
                    caozuo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The order id is read at tap time from whatever entry is then at
                            // position in incomes.
                            orderListPresenter.updateOrderStatus(MyOrderIncomeActivity.this,MyApplication.loginType,incomes.get(position).getOrderId()+"");
                        }
                    });
                }else {
                    state.setText("结算中");
                    caozuo.setText("确认收款");
                    caozuo.setBackgroundResource(R.drawable.my_order_incom_no);
                    caozuo.setOnClickListener(null);
                }
            }else {
                state.setText("已完成");
                caozuo.setText("已收款");
                caozuo.setTextColor(Color.parseColor("#333333"));
                caozuo.setBackground(null);
                caozuo.setOnClickListener(null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Required by OrderListV; this screen does nothing with order list replies.
     */
    @Override
    public void onOrderList(OrderListBean bean) {

    }

    @Override
    public void onMonthOrderInfo(MonthOrderInfoBean bean) {

    }

    @Override
    public void onOrderIncomeList(final OrderIncomeListBean bean) {
        if (bean==null){
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        if (bean.getErrorCode().equals("0")){
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    incomes.clear();
                    if (bean.getBody().getData()!=null){
                        for (int i = 0; i < bean.getBody().getData().size(); i++) {
                            incomes.add(bean.getBody().getData().get(i));
                        }
                        adapter.notifyDataSetChanged();
                    }else {
                        adapter.notifyDataSetChanged();
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });
        }else {
            ToastUtil.show(bean.getMsg());
        }
    }

    @Override
    public void onOperationResult(final BeanResul bean) {
        if (bean==null){
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        if (bean.getErrorCode().equals("0")){
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    incomes.clear();
                    adapter.notifyDataSetChanged();
                    orderListPresenter.getOrderIncomeList(MyOrderIncomeActivity.this, MyApplication.loginType);
                }
            });
        }else {
            ToastUtil.show(bean.getMsg());
        }
    }
}
