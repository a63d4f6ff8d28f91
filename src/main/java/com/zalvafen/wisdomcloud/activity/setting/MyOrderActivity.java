/*
 * Shows orders in a list with tabs for all, pending payment, unfinished, finished and cancelled
 * orders. A status code from the intent or a tapped tab goes to selectTab, which highlights that
 * tab and calls loadOrders to clear the rows and request page 1; scrolling to the end requests
 * later pages. Each request answers through its own view from tabView, which drops replies meant
 * for an earlier tab load. onJdOrderList then appends the records on the main thread and reopens
 * paging. ButterKnife.bind must run before any tab is selected, since the tab and list fields are
 * null until then.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.graphics.Color;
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
import com.zalvafen.wisdomcloud.javabeen.pad.JdOrderListBean;
import com.zalvafen.wisdomcloud.javabeen.person.PayOrderJavabean;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.GoodsI;
import com.zalvafen.wisdomcloud.vip.GoodsP;
import com.zalvafen.wisdomcloud.vip.PayOrderI;
import com.zalvafen.wisdomcloud.vip.PayOrderP;
import com.zalvafen.wisdomcloud.vip.PayOrderV;
import com.zalvafen.wisdomcloud.vip.UserInfoI;
import com.zalvafen.wisdomcloud.vip.UserInfoP;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;

import com.bumptech.glide.Glide;

/**
 * 我的订单页面
 */

public class MyOrderActivity extends BaseActivity implements AbsListView.OnScrollListener, FinalListViewAdapter.AdapterListener, PayOrderV{

    /**
     * Filled by the generated view binder during ButterKnife.bind in onCreate, and null before
     * that.
     */
    TextView tabAll;
    TextView tabPay;
    TextView tabNo;
    TextView tabFinish;
    ListView orderList;
    TextView totalLabel;
    TextView tabCompleted;
    TextView amountLabel;
    TextView tabCancel;

    /**
     * Built over orders with this activity as its bind callback.
     */
    private FinalListViewAdapter<JdOrderListBean.Record> adapter;
    /**
     * Status code of the selected tab: -1 all, 1 unfinished, 2 finished, 11 pending payment, 3
     * cancelled. onScroll reuses it for later pages.
     */
    private int orderStatus;
    private PayOrderP payOrderPresenter = new PayOrderI();
    private GoodsP goodsPresenter = new GoodsI();
    /**
     * Rows the adapter shows. They are cleared on every tab load and appended to by each accepted
     * page.
     */
    private ArrayList<JdOrderListBean.Record> orders = new ArrayList<>();
    /**
     * Receives the same records as orders but is not cleared when a tab is reloaded.
     */
    private ArrayList<JdOrderListBean.Record> loadedOrders = new ArrayList<>();
    private PayOrderJavabean.Data payOrderData = new PayOrderJavabean.Data();
    /**
     * Formats amounts with exactly two decimals, e.g. 12.5 as "12.50" and 3 as "3.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Page last requested, or, once a reply is accepted, the page number that reply reports.
     * reopenPaging steps it back after a failed later page.
     */
    private int pageNum;
    /**
     * Page count from the last accepted reply; onScroll requests more only while pageNum is below
     * it.
     */
    private int totalPages;
    /**
     * Gate for onScroll. It is false while a request is in flight or no further page exists, so
     * the many scroll callbacks at the end of the list send only one request.
     */
    private boolean canLoadMore;
    /** Counts the tabs loaded; a reply to a request made before the latest one is dropped. */
    private int tabLoads;
    private UserInfoP userInfoPresenter = new UserInfoI();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_search);
        // Binding has to come before the adapter setup and selectTab, which use the bound fields.
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);

        adapter = new FinalListViewAdapter<>(orders, R.layout.my_order_search_item, this);
        orderList.setAdapter(adapter);
        orderList.setOnScrollListener(this);

        // A missing STATUS extra falls back to -1, the all-orders tab. A code that selectTab does
        // not handle leaves every tab unhighlighted and loads nothing.
        orderStatus = getIntent().getIntExtra("STATUS", -1);
        selectTab(orderStatus);
    }

    /**
     * Target of the binder's click listeners. It sets orderStatus before selectTab so that later
     * page requests from onScroll use the new tab's code.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                this.finish();
                break;
            case R.id.ll_order_all:
                //全部订单
                orderStatus = -1;
                selectTab(orderStatus);
                break;
            case R.id.ll_order_no:
                //未完成
                orderStatus = 1;
                selectTab(orderStatus);
                break;
            case R.id.ll_order_finsh:
                //已完成
                orderStatus = 2;
                selectTab(orderStatus);
                break;
            case R.id.ll_order_pay:
                //待付款
                orderStatus = 11;
                selectTab(orderStatus);
                break;
            case R.id.ll_order_quxiao:
                //已取消
                orderStatus = 3;
                selectTab(orderStatus);
                break;
        }
    }

    /**
     * Each known code first starts a fresh load, then paints its tab blue with the selected
     * background and resets the other four tabs to grey with no background.
     */
    private void selectTab(int status) {
        if (status == -1) {
            loadOrders(status);
            tabAll.setTextColor(Color.parseColor("#2cc1ff"));
            tabAll.setBackgroundResource(R.mipmap.my_order_select_bg);
            tabPay.setTextColor(Color.parseColor("#333333"));
            tabPay.setBackgroundResource(0);
            tabNo.setTextColor(Color.parseColor("#333333"));
            tabNo.setBackgroundResource(0);
            tabFinish.setTextColor(Color.parseColor("#333333"));
            tabFinish.setBackgroundResource(0);
            tabCancel.setTextColor(Color.parseColor("#333333"));
            tabCancel.setBackgroundResource(0);
        }else if (status == 11){
            loadOrders(status);
            tabAll.setTextColor(Color.parseColor("#333333"));
            tabAll.setBackgroundResource(0);
            tabPay.setTextColor(Color.parseColor("#2cc1ff"));
            tabPay.setBackgroundResource(R.mipmap.my_order_select_bg);
            tabNo.setTextColor(Color.parseColor("#333333"));
            tabNo.setBackgroundResource(0);
            tabFinish.setTextColor(Color.parseColor("#333333"));
            tabFinish.setBackgroundResource(0);
            tabCancel.setTextColor(Color.parseColor("#333333"));
            tabCancel.setBackgroundResource(0);
        }else if (status == 2){
            loadOrders(status);
            tabAll.setTextColor(Color.parseColor("#333333"));
            tabAll.setBackgroundResource(0);
            tabPay.setTextColor(Color.parseColor("#333333"));
            tabPay.setBackgroundResource(0);
            tabNo.setTextColor(Color.parseColor("#333333"));
            tabNo.setBackgroundResource(0);
            tabFinish.setTextColor(Color.parseColor("#2cc1ff"));
            tabFinish.setBackgroundResource(R.mipmap.my_order_select_bg);
            tabCancel.setTextColor(Color.parseColor("#333333"));
            tabCancel.setBackgroundResource(0);
        }else if (status == 1){
            loadOrders(status);
            tabAll.setTextColor(Color.parseColor("#333333"));
            tabAll.setBackgroundResource(0);
            tabPay.setTextColor(Color.parseColor("#333333"));
            tabPay.setBackgroundResource(0);
            tabNo.setTextColor(Color.parseColor("#2cc1ff"));
            tabNo.setBackgroundResource(R.mipmap.my_order_select_bg);
            tabFinish.setTextColor(Color.parseColor("#333333"));
            tabFinish.setBackgroundResource(0);
            tabCancel.setTextColor(Color.parseColor("#333333"));
            tabCancel.setBackgroundResource(0);
        }else if (status == 3){
            loadOrders(status);
            tabAll.setTextColor(Color.parseColor("#333333"));
            tabAll.setBackgroundResource(0);
            tabPay.setTextColor(Color.parseColor("#333333"));
            tabPay.setBackgroundResource(0);
            tabNo.setTextColor(Color.parseColor("#333333"));
            tabNo.setBackgroundResource(0);
            tabFinish.setTextColor(Color.parseColor("#333333"));
            tabFinish.setBackgroundResource(0);
            tabCancel.setTextColor(Color.parseColor("#2cc1ff"));
            tabCancel.setBackgroundResource(R.mipmap.my_order_select_bg);
        }
    }

    /**
     * Starts a tab from scratch. The rows are cleared and the adapter is told at once, so the
     * previous tab's orders are not shown while page 1 of 20 rows is fetched. Paging is switched
     * off and pageNum is set to 1 until the response arrives; totalPages changes only then.
     */
    private void loadOrders(int status) {
        canLoadMore = false;
        pageNum = 1;
        // tabView captures this count when a request is made. Bumping it here turns every
        // still-pending reply for the previous tab into one that gets dropped.
        tabLoads++;
        orders.clear();
        adapter.notifyDataSetChanged();
        // -1 is sent as an empty status argument; any other code is sent as its decimal text, e.g.
        // 11 as "11".
        if (status!=-1){
            payOrderPresenter.getJdOrderList(tabView(), status + "", "", "", "20", "1", MyApplication.loginType);
        }else {
            payOrderPresenter.getJdOrderList(tabView(), "", "", "", "20", "1", MyApplication.loginType);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // Scroll state changes are ignored in every case; paging is driven only from onScroll.
        switch (i) {
            case SCROLL_STATE_FLING:
            case SCROLL_STATE_TOUCH_SCROLL:
                break;
            case SCROLL_STATE_IDLE:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // getLastVisiblePosition() + 1 equals totalItemCount when the last row is on screen, e.g.
        // 20 rows with row 19 visible gives 20 == 20. canLoadMore is cleared first so the stream
        // of onScroll calls that follows sends no duplicate request.
        if (orderList.getLastVisiblePosition() + 1 == totalItemCount && canLoadMore) {
            canLoadMore = false;
            // On the last page (e.g. pageNum 3 of totalPages 3) nothing is sent and canLoadMore
            // stays false, so paging stops until a tab is loaded again. Otherwise pageNum moves
            // ahead before the reply arrives, and reopenPaging undoes that if the request fails.
            if (pageNum < totalPages) {
                pageNum++;
                if (orderStatus!=-1){
                    payOrderPresenter.getJdOrderList(tabView(), orderStatus + "", "", "", "20", pageNum + "", MyApplication.loginType);
                }else {
                    payOrderPresenter.getJdOrderList(tabView(), "", "", "", "20", pageNum + "", MyApplication.loginType);
                }
            }
        }
    }

    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder holder, int position) {
        // Amounts below go through priceFormat, e.g. a price of 12.5 shows as "12.50元". A sku
        // count of 2 gives "共计2件商品，总计：" and "x2".
        JdOrderListBean.Record order = orders.get(position);
        TextView tvPrice = (TextView) holder.findView(R.id.tv_my_order_price);
        TextView tvName = (TextView) holder.findView(R.id.tv_my_order_text);
        TextView tvTime = (TextView) holder.findView(R.id.tv_my_order_time);
        ImageView ivImg = (ImageView) holder.findView(R.id.iv_my_order_image);
        TextView ordersouace = (TextView) holder.findView(R.id.tv_order_resource);
        //订单总额
        TextView yunFei = (TextView) holder.findView(R.id.tv_my_order_prices);
        //共计
        TextView gongJi = (TextView) holder.findView(R.id.tv_my_order_heji);
        //是否完成
        TextView wangCheng = (TextView) holder.findView(R.id.tv_order_st);
        //数量
        TextView shuLiang = (TextView) holder.findView(R.id.tv_my_order_num);
        //转赚金额
        TextView zhuanZhuan = (TextView) holder.findView(R.id.tv_my_order_zhuan);
        //串码
        TextView chuanMa = (TextView) holder.findView(R.id.tv_my_order_chuanma);

        //订单来源
        if (order.getOrderResource() == null || order.getOrderResource().equals("")){
            ordersouace.setText("");
            ordersouace.setVisibility(View.GONE);
        }else {
            ordersouace.setVisibility(View.VISIBLE);
            ordersouace.setText(order.getOrderResource());
        }
        //判断是否有串码
        if (order.getSerialCode()!=null&&!order.getSerialCode().equals("")){
            // A non-empty serial code is shown with a prefix, e.g. "ABC" as "串码：ABC"; a null or
            // empty one hides the view.
            chuanMa.setVisibility(View.VISIBLE);
            chuanMa.setText("串码："+order.getSerialCode());
        }else {
            chuanMa.setVisibility(View.GONE);
        }
        //商品名称
        if (order.getGoodName() != null) {
            tvName.setText(order.getGoodName());
        }else {
            tvName.setText("");
        }
        //商品价格
        tvPrice.setText(priceFormat.format(order.getGdPrice())+"元");
        //订单总额
        yunFei.setText(priceFormat.format(order.getOrderTotalFee()));
        //共计件数
        gongJi.setText("共计"+order.getSkuNum() +"件商品，总计：");
        //转赚金额
        zhuanZhuan.setText(priceFormat.format(order.getShopCommission()));
        //订单数量
        shuLiang.setText("x"+order.getSkuNum());
        //订单完成情况
        if (order.getStatus()!=null){
            // The status text is shown as received. Only the exact strings 已完成 and 已取消 get the
            // green and red styles; any other value gets the orange one.
            wangCheng.setVisibility(View.VISIBLE);
            wangCheng.setText(order.getStatus());
            if (order.getStatus().equals("已完成")){
                wangCheng.setTextColor(Color.parseColor("#21BC22"));
                wangCheng.setBackgroundResource(R.color.order_s_s);
            }else if (order.getStatus().equals("已取消")){
                wangCheng.setTextColor(Color.parseColor("#F73315"));
                wangCheng.setBackgroundResource(R.color.order_s_q);
            }else {
                wangCheng.setTextColor(Color.parseColor("#FF8000"));
                wangCheng.setBackgroundResource(R.color.order_s_n);
            }
        }else {
            wangCheng.setVisibility(View.GONE);
        }
        //时间
        tvTime.setText(order.getOrderTime());
        //图片
        if (order.getImageName() != null) {
            // Glide shows the loading image until the image loads, and the error image if loading
            // fails.
            Glide.with(this)
                    .load(order.getImageName())
                    .placeholder(R.mipmap.img_loading)
                    .error(R.mipmap.img_load_err)
                    .into(ivImg);
        }else {
            // With no image name the drawable is cleared, so the image view shows no picture.
            ivImg.setImageDrawable(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking; onPause ends what onResume starts.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onJdOrderList(final JdOrderListBean bean) {
        if (bean == null) {
            reopenPaging();
            return;
        }
        // Only errorCode "0" fills the rows; any other code reopens paging for another try.
        if (bean.getErrorCode().equals("0")) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // With null data nothing is added and canLoadMore stays false, so no further
                    // page is requested until a tab is loaded again.
                    if (bean.getBody().getData() != null) {
                        // pageNum and totalPages take the reply's values; e.g. page 2 of 5 lets
                        // onScroll request pages 3 to 5 in turn.
                        pageNum = bean.getBody().getData().getPageNum();
                        totalPages = bean.getBody().getData().getPages();
                        for (int i = 0; i < bean.getBody().getData().getRecord().size(); i++) {
                            loadedOrders.add(bean.getBody().getData().getRecord().get(i));
                            orders.add(bean.getBody().getData().getRecord().get(i));
                        }
                        // A reply that reports a page number of 0 or below leaves canLoadMore
                        // false.
                        if (pageNum==1){
                            canLoadMore = true;
                        }else if (pageNum>1){
                            // For later pages, transcript mode is turned off and the current first
                            // row is reselected, so the list keeps its position as rows are
                            // appended instead of scrolling.
                            orderList.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);//关闭自动滚动。
                            orderList.setSelection(orderList.getFirstVisiblePosition());
                            adapter.notifyDataSetChanged();
                            canLoadMore = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            reopenPaging();
        }
    }

    /**
     * Runs on the main thread after a null or failed reply. If a later page was in flight,
     * canLoadMore is false and pageNum was already advanced, so this steps back one page and
     * reopens paging. For example, a failed page 3 leaves pageNum at 2, and the next scroll to the
     * end requests page 3 again. A failed page 1 changes nothing, and paging stays off.
     */
    private void reopenPaging() {
        Utils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (!canLoadMore && pageNum > 1) {
                    pageNum--;
                    canLoadMore = true;
                }
            }
        });
    }

    /** The view a page request of the current tab answers to. */
    private PayOrderV tabView() {
        // Each request gets its own wrapper holding the tabLoads value at the moment it is made.
        // Its reply is posted to the main thread and passed on only if no tab load has happened
        // since. For example, tab all sends with 1, then pay is tapped and tabLoads becomes 2, so
        // the late reply for all is dropped because 1 != 2.
        final int load = tabLoads;
        return new PayOrderV() {
            @Override
            public void onJdOrderList(final JdOrderListBean bean) {
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (load == tabLoads) {
                            MyOrderActivity.this.onJdOrderList(bean);
                        }
                    }
                });
            }
        };
    }
}
