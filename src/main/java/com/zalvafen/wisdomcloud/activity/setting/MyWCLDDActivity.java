/*
 * Lists orders still waiting to be credited, one page at a time. onCreate sets the title, requests
 * page 1 and attaches the adapter and scroll listener. Each reply arrives through onJdOrderList,
 * which posts to the main thread, records the page number and page count, appends the orders and
 * re-arms loadingMore. onScroll watches for the last row becoming visible and asks for the next
 * page when the flag is armed and pages remain.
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
import com.zalvafen.wisdomcloud.javabeen.pad.JdOrderListBean;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.PayOrderI;
import com.zalvafen.wisdomcloud.vip.PayOrderP;
import com.zalvafen.wisdomcloud.vip.PayOrderV;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class MyWCLDDActivity extends BaseActivity implements AbsListView.OnScrollListener, FinalListViewAdapter.AdapterListener, PayOrderV {
    ListView orderList;
    TextView titleText;
    TextView drzText;

    private FinalListViewAdapter<JdOrderListBean.Record> orderAdapter;
    private PayOrderP presenter = new PayOrderI();
    private ArrayList<JdOrderListBean.Record> orders = new ArrayList<>();

    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private String keyword = "0";
    /**
     * Starts false, so scrolling before the first reply sends nothing. Each reply sets it true,
     * and onScroll clears it before a request.
     */
    private boolean loadingMore;
    /**
     * pageNum and totalPages both start at 0 and come from the last successful reply that carried
     * data.
     */
    private int pageNum;
    private int totalPages;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_shouyi_activity);
        ButterKnife.bind(this);
        titleText.setText("待入账订单");
        drzText.setVisibility(View.VISIBLE);
        MyApplication.activityStack.add(this);

        // The request is sent before the adapter is set. This is safe because the reply's work is
        // posted to the main thread, which runs it only after onCreate returns.
        presenter.getJdOrderList(this, "2", "", keyword, "20", "1", MyApplication.deviceId);

        orderAdapter = new FinalListViewAdapter<>(orders, R.layout.my_order_search_item, this);
        orderList.setAdapter(orderAdapter);
        orderList.setOnScrollListener(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                this.finish();
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, final int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The last row is visible when the last visible position plus one equals the item count;
        // with 20 rows, position 19 gives 20. An empty list also matches (-1 + 1 == 0), but
        // loadingMore is still false then.
        if (orderList.getLastVisiblePosition() + 1 == totalItemCount) {//此处可以知道滑到底部，添加加载更多的，也就是调用接口
            // loadingMore is a one-shot gate. It is cleared before a request and set again when
            // the reply arrives, so repeated onScroll calls at the bottom send one request per
            // page.
            if (loadingMore) {
                loadingMore = false;
                //加载更多功能的代码
                if (pageNum < totalPages) {
                    presenter.getJdOrderList(this, "2", "", keyword, "20", (pageNum + 1) + "", MyApplication.deviceId);
                }
            }
        }
    }

    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder viewholder, int position) {
        final JdOrderListBean.Record record = orders.get(position);
        TextView textprice = (TextView) viewholder.findView(R.id.tv_my_order_price);
        TextView textname = (TextView) viewholder.findView(R.id.tv_my_order_text);
        TextView texttime = (TextView) viewholder.findView(R.id.tv_my_order_time);
        ImageView imageim = (ImageView) viewholder.findView(R.id.iv_my_order_image);
        TextView textpar = (TextView) viewholder.findView(R.id.tv_my_order_prices);
        TextView textnumber = (TextView) viewholder.findView(R.id.tv_my_order_heji);
        TextView textnumbers = (TextView) viewholder.findView(R.id.tv_order_st);
        TextView textzhuanprice = (TextView) viewholder.findView(R.id.tv_my_order_num);
        TextView textzhun = (TextView) viewholder.findView(R.id.tv_my_order_zhuan);

        textname.setText(record.getGoodName());
        textprice.setText(priceFormat.format(record.getGdPrice()) + "元");

        textpar.setText(priceFormat.format(record.getOrderTotalFee()));
        textnumber.setText("共计" + record.getSkuNum() + "件商品，总计：");
        textzhun.setText(priceFormat.format(record.getShopCommission()));

        textzhuanprice.setText("x" + record.getSkuNum());
        textnumbers.setVisibility(View.GONE);

        texttime.setText(record.getOrderTime());
        // Glide shows a loading image while fetching and an error image on failure. With no image
        // name, the view is cleared instead of keeping whatever drawable it held.
        if (record.getImageName() != null) {
            Glide.with(MyWCLDDActivity.this).load(record.getImageName()).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(imageim);
        }else {
            imageim.setImageDrawable(null);
        }
    }

    @Override
    public void onJdOrderList(final JdOrderListBean bean) {

        // A null reply is dropped without re-arming loadingMore, so no further page requests
        // follow.
        if (bean == null) {
            return;
        }
        if (bean.getErrorCode().equals("0")) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (bean.getBody().getData() != null) {
                        pageNum = bean.getBody().getData().getPageNum();
                        totalPages = bean.getBody().getData().getPages();
                        for (int i = 0; i < bean.getBody().getData().getRecord().size(); i++) {
                            orders.add(bean.getBody().getData().getRecord().get(i));
                        }
                        // Only page numbers of 1 or more re-arm loadingMore; a page number of 0 or
                        // less leaves it cleared.
                        if (pageNum == 1) {
                            loadingMore = true;
                        } else if (pageNum > 1) {
                            // For later pages, transcript mode is turned off and the selection is
                            // kept on the current first visible row, so the list stays where the
                            // user was instead of jumping.
                            orderList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
                            orderList.setSelection(orderList.getFirstVisiblePosition());
                            orderAdapter.notifyDataSetChanged();
                            loadingMore = true;
                        }
                    }
                    orderAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // On an error code the flag is re-armed without changing pageNum, so the next scroll
            // to the bottom retries the same page.
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    loadingMore = true;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);    //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                break;
        }
    }
}
