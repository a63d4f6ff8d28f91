/*
 * Shows the income detail entries for one date, read from the "incomeDate" extra. onCreate binds
 * views and asks the MyTixianP presenter for the list, passing that date and the login type, then
 * attaches a FinalListViewAdapter backed by incomes. The presenter answers through the MyTixianV
 * callback showIncomeDetailList, which appends the entries and refreshes the list on the main
 * thread. The adapter then calls bind for each row. The only click handled is iv_main_menu, which
 * closes the screen.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.FinalListViewAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.goods.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.pad.IncomeDetailListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.IncomeListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.RecentlyWithdrawBean;
import com.zalvafen.wisdomcloud.javabeen.pad.SellThisMonthAndOtherBean;
import com.zalvafen.wisdomcloud.javabeen.pad.UserCardInfoBean;
import com.zalvafen.wisdomcloud.javabeen.pad.WithdrawListBean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.MyTixianI;
import com.zalvafen.wisdomcloud.vip.MyTixianP;
import com.zalvafen.wisdomcloud.vip.MyTixianV;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;

import com.bumptech.glide.Glide;

/**
 * Acts as its own row binder through AdapterListener. As a MyTixianV it receives presenter
 * results, but only the income detail list is used here.
 */
public class MyShouyiActivity extends BaseActivity implements AbsListView.OnScrollListener, FinalListViewAdapter.AdapterListener, MyTixianV {

    ListView orderList;

    /**
     * Reads rows from incomes by position, so changes to incomes show only after
     * notifyDataSetChanged.
     */
    private FinalListViewAdapter<IncomeDetailListBean.Data> adapter;
    private MyTixianP presenter = new MyTixianI();
    private ArrayList<IncomeDetailListBean.Data> incomes = new ArrayList<>();

    /**
     * Always gives two decimals: 12.5 becomes "12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_shouyi_activity);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        String date = getIntent().getStringExtra("incomeDate");
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // presenter.
        presenter.getIncomeDetailList(this, date, MyApplication.loginType);
        adapter = new FinalListViewAdapter<IncomeDetailListBean.Data>(incomes, R.layout.my_order_search_item, this);
        orderList.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
        }
    }

    /**
     * No scroll listener is set on orderList in this class, so these callbacks never run from it.
     */
    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder myFinalViewholder, int i) {
        // Position i indexes incomes, the same list the adapter was built on.
        IncomeDetailListBean.Data mData = incomes.get(i);
        TextView tv_price = (TextView) myFinalViewholder.findView(R.id.tv_my_order_price);
        TextView tv_name = (TextView) myFinalViewholder.findView(R.id.tv_my_order_text);
        TextView tv_time = (TextView) myFinalViewholder.findView(R.id.tv_my_order_time);
        ImageView iv_image = (ImageView) myFinalViewholder.findView(R.id.iv_my_order_image);
        TextView tv_heji_price = (TextView) myFinalViewholder.findView(R.id.tv_my_order_prices);
        TextView tv_goods_total = (TextView) myFinalViewholder.findView(R.id.tv_my_order_heji);
        TextView order_status = (TextView) myFinalViewholder.findView(R.id.tv_order_st);
        TextView tv_goods_num = (TextView) myFinalViewholder.findView(R.id.tv_my_order_num);
        TextView tv_zhong = (TextView) myFinalViewholder.findView(R.id.tv_my_order_zhuan);

        tv_name.setText(mData.getGoodName());
        // With skuPrice 12.5 and skuNum 3, the price reads "12.50元", the count reads "x3", and 3
        // is embedded in the total line.
        tv_price.setText(priceFormat.format(mData.getSkuPrice()) + "元");
        tv_heji_price.setText(priceFormat.format(mData.getOrderTotalFee()));
        tv_goods_total.setText("共计" + mData.getSkuNum() + "件商品，总计：");
        tv_zhong.setText(priceFormat.format(mData.getShopCommission()));
        tv_goods_num.setText("x" + mData.getSkuNum());
        // The status label is hidden on every row of this screen.
        order_status.setVisibility(View.GONE);
        tv_time.setText(mData.getOrderTime());
        // A null image name clears the row's image.
        if (mData.getImageName() != null) {
            // Glide shows img_loading while the image loads and img_load_err if the load fails.
            Glide.with(this).load(mData.getImageName()).placeholder(R.mipmap.img_loading)
                    .error(R.mipmap.img_load_err).into(iv_image);
        }else {
            iv_image.setImageDrawable(null);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the analytics library sees when this screen is in
        // front.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Every MyTixianV callback except showIncomeDetailList has an empty body here.
     */
    @Override
    public void showWithdrawInfo(BeanResul data) {

    }

    @Override
    public void showIncomeDetailList(final IncomeDetailListBean bean) {
        // A null bean and a null data list both show the same toast. A non-"0" errorCode returns
        // silently.
        if (bean == null) {
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        if (!bean.getErrorCode().equals("0")) {
            return;
        }
        // The list and the adapter are changed on the main thread, where Android views must be
        // updated.
        Utils.postToMainThread(new Runnable() {

            @Override
            public void run() {

                if (bean.getBody().getData() != null) {
                    for (int i = 0; i < bean.getBody().getData().size(); i++) {
                        // New entries go after any already in incomes; nothing is removed first.
                        incomes.add(bean.getBody().getData().get(i));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show("无可用的数据加载！");
                }
            }
        });
    }

    @Override
    public void showIncomeList(IncomeListBean bean) {

    }

    @Override
    public void showRecentlyWithdraw(RecentlyWithdrawBean bean) {

    }

    @Override
    public void showSellThisMonthAndOther(SellThisMonthAndOtherBean bean) {

    }

    @Override
    public void showUserCardInfo(UserCardInfoBean bean) {

    }

    @Override
    public void showWithdrawList(WithdrawListBean bean) {

    }

    @Override
    public void showUpdateUserInfo(BeanResul bean) {

    }
}
