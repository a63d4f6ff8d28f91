/*
 * Shows the user's income month by month as a list that loads page by page. onCreate asks the
 * presenter for page 1 with 20 rows and sets up an adapter over the shared records list. The
 * presenter answers through showIncomeList, which appends rows on the main thread and sets the
 * paging state. onScroll then requests the next page when the last row becomes visible. Each row
 * opens MyShouyiActivity for its month.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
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

public class MyYueShouyiActivity extends BaseActivity implements AbsListView.OnScrollListener, FinalListViewAdapter.AdapterListener, MyTixianV {

    /**
     * Requests go through this presenter, and it reports back through the MyTixianV methods below;
     * this screen only calls getIncomeList.
     */
    private MyTixianP presenter = new MyTixianI();
    /**
     * Backing list shared with the adapter; pages are appended in arrival order and the list is
     * never cleared here.
     */
    private ArrayList<IncomeListBean.Record> records = new ArrayList<>();
    ListView orderList;
    private FinalListViewAdapter<IncomeListBean.Record> adapter;
    /**
     * pageNum is the last page the server returned and totalPages its page count; both stay 0
     * until the first successful response.
     */
    private int pageNum, totalPages;
    /**
     * Paging gate: false at start, so onScroll requests nothing before the first answer arrives.
     */
    private boolean canLoadMore;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_yue_shouyi_activity);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        //加载数据
        presenter.getIncomeList(this, 1, 20, MyApplication.loginType);

        // The adapter reads the same records list, so later appends only need
        // notifyDataSetChanged.
        adapter = new FinalListViewAdapter<>(records, R.layout.my_shouyi_item, this);
        orderList.setAdapter(adapter);
        // This activity is the scroll listener, so paging is driven from its onScroll.
        orderList.setOnScrollListener(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
        }
    }

    /**
     * Scroll state changes take no action; loading is started from onScroll alone.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_FLING: // 滑屏
                break;
            case SCROLL_STATE_IDLE: // 停止滑动
                break;
            case SCROLL_STATE_TOUCH_SCROLL: // 触摸滑动
                break;
        }
    }

    /**
     * With 20 rows loaded, the last visible position 19 plus 1 equals totalItemCount 20. If
     * canLoadMore is set and pageNum 1 is below totalPages, page 2 is requested.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //判断加载更多当前list移动到底部最后一个条目
        if (orderList.getLastVisiblePosition() + 1 == totalItemCount && canLoadMore) {
            // Cleared before the request so that repeated onScroll calls while at the bottom send
            // only one request. The response sets it again, and after the last page no further
            // loads happen.
            canLoadMore = false;
            // For example, pageNum 3 with totalPages 3 sends nothing and leaves the flag false.
            if (pageNum < totalPages) {
                presenter.getIncomeList(this,pageNum + 1,20,MyApplication.loginType);
            }
        }
    }


    /**
     * Called by the adapter for each row; position indexes records directly, so the adapter must
     * always be built over this same list.
     */
    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder holder, final int position) {
        TextView tv_shouyi = (TextView) holder.findView(R.id.tv_shouyi);
        TextView tv_yuefeng = (TextView) holder.findView(R.id.tv_yuefeng);
        TextView tv_caozuo = (TextView) holder.findView(R.id.tv_caozuo);

        // The amount is shown as the bean returns it, with the yuan suffix appended.
        tv_shouyi.setText(records.get(position).getIncomeAmount() + "元");
        tv_yuefeng.setText(records.get(position).getIncomeDate());
        // The listener captures the final position and opens MyShouyiActivity for that row.
        tv_caozuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyYueShouyiActivity.this, MyShouyiActivity.class);
                // The row's date is passed under the key incomeDate.
                intent.putExtra("incomeDate", records.get(position).getIncomeDate());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);          //统计时长
    }
    /**
     * Pairs with onResume so the analytics agent stops timing when the screen leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /*--------------------------MyTixianV返回的数据-----------------------------------------*/
    @Override
    public void showIncomeList(final IncomeListBean incomeList) {
        // Only error code "0" fills the list. A null response or any other code lets scrolling ask again.
        if (incomeList != null && incomeList.getErrorCode().equals("0")) {
            // The list, adapter and flag are changed on the main thread, where the ListView's
            // scroll callbacks also run.
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // A success code with no data appends nothing, shows a toast and allows paging
                    // again.
                    if (incomeList.getBody().getData()!=null){
                        // The server's page number and page count replace the local values.
                        pageNum = incomeList.getBody().getData().getPageNum();
                        totalPages = incomeList.getBody().getData().getPages();
                        // Rows are appended after those already shown.
                        for (IncomeListBean.Record record:incomeList.getBody().getData().getRecord()){
                            records.add(record);
                        }
                        // Page 1 only enables paging. Later pages turn off transcript mode and
                        // reselect the current first visible row, so the list keeps its place
                        // instead of jumping when rows are added.
                        if (pageNum == 1) {
                            canLoadMore = true;
                        } else if (pageNum > 1) {
                            orderList.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
                            orderList.setSelection(orderList.getFirstVisiblePosition());
                            canLoadMore = true;
                        }
                        adapter.notifyDataSetChanged();
                    }else {
                        canLoadMore = true;
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });
        } else {
            // pageNum is unchanged on failure, so the next scroll to the bottom asks for the same
            // page again.
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    canLoadMore = true;
                }
            });
        }
    }

    @Override
    public void showIncomeDetailList(IncomeDetailListBean incomeDetailList) {

    }

    @Override
    public void showSellThisMonthAndOther(SellThisMonthAndOtherBean sellThisMonthAndOther) {

    }

    @Override
    public void showUserCardInfo(UserCardInfoBean userCardInfo) {

    }

    @Override
    public void showWithdrawList(WithdrawListBean withdrawList) {

    }

    @Override
    public void showRecentlyWithdraw(RecentlyWithdrawBean recentlyWithdraw) {

    }

    @Override
    public void showWithdrawInfo(BeanResul withdrawInfo) {

    }

    @Override
    public void showUpdateUserInfo(BeanResul updateUserInfo) {

    }
}
