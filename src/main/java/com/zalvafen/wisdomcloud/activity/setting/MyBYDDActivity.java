/*
 * Lists this month's completed orders from PayOrderP.getJdOrderList one page at a time and appends
 * each page to records. The next page is requested when the list is scrolled to its last row.
 * onCreate requests page 1 and attaches a FinalListViewAdapter that calls back into bind for each
 * row. Results arrive through onJdOrderList, which posts to the main thread before it touches
 * records, pageNum, pages or canLoadMore. canLoadMore stops onScroll from sending a new page
 * request while one is pending.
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
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.PayOrderI;
import com.zalvafen.wisdomcloud.vip.PayOrderP;
import com.zalvafen.wisdomcloud.vip.PayOrderV;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.bumptech.glide.Glide;

public class MyBYDDActivity extends BaseActivity implements AbsListView.OnScrollListener, FinalListViewAdapter.AdapterListener, PayOrderV {

    ListView listView;
    TextView titleView;

    /**
     * Gate against duplicate page requests: cleared when a request goes out, set again when a page
     * arrives or the request fails.
     */
    private boolean canLoadMore;
    /**
     * Page number from the last successful response. It stays 0 until the first page arrives,
     * which is the case reopenPaging checks for.
     */
    private int pageNum;
    /**
     * Total page count reported by the server; onScroll stops asking once pageNum reaches it.
     */
    private int pages;
    private FinalListViewAdapter<JdOrderListBean.Record> adapter;
    private PayOrderP payPresenter = new PayOrderI();
    /**
     * Backing list shared with the adapter. Pages are only ever appended to it, never removed.
     */
    private ArrayList<JdOrderListBean.Record> records = new ArrayList<>();

    /**
     * Month filter sent with every request, in yyyy-MM form.
     */
    private String yearMonth;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_shouyi_activity);
        ButterKnife.bind(this);
        titleView.setText("本月完成订单");
        MyApplication.activityStack.add(this);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = format.format(new Date());
        // The first seven characters of the yyyy-MM-dd HH:mm:ss string are the year, a dash and
        // the two-digit month, which gives yyyy-MM.
        yearMonth =  date.substring(0,7);
        // The fifth string argument is the page number: here it is "1", and onScroll later passes
        // pageNum.
        payPresenter.getJdOrderList(this, "2", yearMonth, "", "20", "1", MyApplication.loginType);
        adapter = new FinalListViewAdapter<>(records, R.layout.my_order_search_item, this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last row is visible. For example, with 20 rows and last visible position
        // 19, 19 + 1 equals totalItemCount 20.
        if (listView.getLastVisiblePosition() + 1== totalItemCount) {
            if (canLoadMore) {
                // The flag is cleared even when no further page exists, so once pageNum reaches
                // pages no more requests are sent.
                canLoadMore = false;
                if (pageNum < pages) {
                    // pageNum moves ahead before the response arrives. reopenPaging steps it back
                    // if the request fails, and a successful response overwrites it with the
                    // server's page number.
                    pageNum++;
                    payPresenter.getJdOrderList(this, "2", yearMonth, "", "20", pageNum + "", MyApplication.loginType);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_FLING:
                break;
        }
    }

    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder holder, final int position) {

        // position indexes records directly, which works because the adapter was built on this
        // same list.
        JdOrderListBean.Record record = records.get(position);
        final TextView xiDanPrice = (TextView) holder.findView(R.id.tv_my_order_price);
        final TextView xiDanName = (TextView) holder.findView(R.id.tv_my_order_text);
        final TextView xiDanTime = (TextView) holder.findView(R.id.tv_my_order_time);
        final ImageView xiDanImageView = (ImageView) holder.findView(R.id.iv_my_order_image);
        final TextView tv_my_order_prices = (TextView) holder.findView(R.id.tv_my_order_prices);
        final TextView tv_my_order_heji = (TextView) holder.findView(R.id.tv_my_order_heji);
        final TextView tv_order_st = (TextView) holder.findView(R.id.tv_order_st);
        final TextView tv_my_order_num = (TextView) holder.findView(R.id.tv_my_order_num);
        final TextView tv_my_order_zhuan = (TextView) holder.findView(R.id.tv_my_order_zhuan);

        xiDanName.setText(record.getGoodName());
        // priceFormat always prints two decimals, so 12.5 becomes 12.50.
        xiDanPrice.setText(priceFormat.format(record.getGdPrice()) + "元");

        tv_my_order_prices.setText(priceFormat.format(record.getOrderTotalFee()));
        tv_my_order_heji.setText("共计" + record.getSkuNum() + "件商品，总计：");
        tv_my_order_zhuan.setText(priceFormat.format(record.getShopCommission()));
        tv_my_order_num.setText("x" + record.getSkuNum());
        // The status label is always hidden in this list.
        tv_order_st.setVisibility(View.GONE);
        xiDanTime.setText(record.getOrderTime());

        // A null image name clears the row's image.
        if (record.getImageName() != null) {
            Glide.with(this).load(record.getImageName()).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(xiDanImageView);
        }else {
            xiDanImageView.setImageDrawable(null);
        }

    }

    /**
     * Field initializers run when the instance is constructed, before onCreate, so bind can use
     * this formatter even though it is declared below.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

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

    @Override
    public void onJdOrderList(final JdOrderListBean orderList) {
        // A null result shows a toast and then reopens paging.
        if (orderList == null) {
            ToastUtil.show("无可用的数据加载！");
            reopenPaging();
            return;
        }
        // Any error code other than "0" shows no feedback; paging is reopened for another try.
        if (orderList.getErrorCode().equals("0")) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // With no data block, records, pageNum, pages and canLoadMore all keep their
                    // values, but the adapter is still refreshed.
                    if (orderList.getBody().getData() != null) {
                        // The server's page number and page count replace the local ones.
                        pageNum = orderList.getBody().getData().getPageNum();
                        pages = orderList.getBody().getData().getPages();

                        for (int i = 0; i < orderList.getBody().getData().getRecord().size(); i++) {
                            records.add(orderList.getBody().getData().getRecord().get(i));
                        }

                        // Page 1 is the first load and only re-enables loading. Later pages also
                        // turn off transcript mode and reselect the first visible row, so the list
                        // stays in place while rows are appended.
                        if (pageNum == 1) {
                            canLoadMore = true;
                        } else if (pageNum > 1) {
                            listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
                            listView.setSelection(listView.getFirstVisiblePosition());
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
     * Runs on the main thread, like the success path. It undoes onScroll's increment and
     * re-enables loading only when pageNum > 0. A failed page 2 puts pageNum back from 2 to 1, so
     * the next scroll asks for page 2 again. A failed first load, with pageNum still 0, leaves
     * canLoadMore false.
     */
    private void reopenPaging() {
        Utils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (pageNum > 0) {
                    pageNum--;
                    canLoadMore = true;
                }
            }
        });
    }
}
