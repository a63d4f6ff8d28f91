/*
 * Shows a paged news list drawn as a timeline grouped by month. onCreate asks the presenter for
 * page 1, and showResult(NewsJavabean) appends each page's items to newsList; it creates the
 * adapter and listeners on page 1 and refreshes the adapter on later pages. The adapter calls back
 * into bind for each row. The scroll listener asks for the next page once the last row shows,
 * gated by the loading flag. Tapping a row stores that item in MyApplication.newsData and opens
 * DiscoverDetailedActivity.
 */
package com.zalvafen.wisdomcloud.activity.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.activity.discover.DiscoverDetailedActivity;
import com.zalvafen.wisdomcloud.adapter.FinalListViewAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.goldidea.BeanResulObj;
import com.zalvafen.wisdomcloud.javabeen.news.NewsJavabean;
import com.zalvafen.wisdomcloud.javabeen.news.NotesDetailJavabean;
import com.zalvafen.wisdomcloud.javabeen.news.NotesListJavabean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.TilitNewI;
import com.zalvafen.wisdomcloud.vip.TilitNewP;
import com.zalvafen.wisdomcloud.vip.TilitNewV;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

/**
 * 功能:  新闻列表页面 *
 */
public class TileNewsListActivity extends BaseActivity implements FinalListViewAdapter.AdapterListener, TilitNewV {

    ImageView backButton;
    ListView newsListView;

    /**
     * The adapter is created once, when page 1 arrives, over newsList itself, so pages appended to
     * that list later appear after notifyDataSetChanged.
     */
    private FinalListViewAdapter<NewsJavabean.Data> newsAdapter;
    /**
     * Holds every loaded item in the order received and is only appended to; row positions index
     * straight into it.
     */
    private ArrayList<NewsJavabean.Data> newsList = new ArrayList<>();
    private TilitNewP presenter = new TilitNewI();

    private ArrayList<NewsJavabean.Data> cachedNews = new ArrayList<>();
    /**
     * True when another page may be requested. The scroll listener sets it to false before
     * requesting. The response handler sets it true again once a page is applied, when the body
     * has no data, or when the error code is not "0".
     */
    private boolean loading;
    /**
     * Both values come from the latest response body, and the next request is for pageNum + 1
     * while pageNum is below pageCount.
     */
    private int pageNum, pageCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_list);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        // The last argument is the page number, since the scroll listener passes pageNum + 1 in
        // the same place.
        presenter.loadNewsList(this, "1", MyApplication.deviceId, "1");
    }

    /**
     * 点击事件回调
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
        }
    }

    /**
     * Fills one timeline row from newsList at the given position. The first row, and each row
     * whose month differs from the row above, gets a visible month header; rows that continue the
     * same month hide it.
     */
    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder holder, int position) {
        TextView riqi_mouth = (TextView) holder.findView(R.id.tv_news_item_riqi);
        TextView sj_mouth = (TextView) holder.findView(R.id.tv_news_item_time);
        TextView news_title = (TextView) holder.findView(R.id.tv_news_item_text);
        TextView news_shoucang = (TextView) holder.findView(R.id.tv_news_item_shoucang);
        ImageView news_item_cetu = (ImageView) holder.findView(R.id.iv_news_item_cetu);//侧图
        ImageView news_item_shoucang = (ImageView) holder.findView(R.id.iv_news_item_shoucang);//收藏
        ImageView news_item_image = (ImageView) holder.findView(R.id.iv_news_item_image);
        RelativeLayout rl_news_end = (RelativeLayout) holder.findView(R.id.rl_news_item_end);
        RelativeLayout rl_news_top = (RelativeLayout) holder.findView(R.id.rl_news_item_riqi);
        LinearLayout ll_news_bar = (LinearLayout) holder.findView(R.id.ll_news_item_xian);
        LinearLayout ll_news_bar_two = (LinearLayout) holder.findView(R.id.ll_news_item_xian2);
        LinearLayout ll_news_bar_three = (LinearLayout) holder.findView(R.id.ll_news_item_xian3);
        // Only the first ten characters of newsTime are shown, so every newsTime must be at least
        // ten characters long or substring throws.
        sj_mouth.setText("发布时间：" + newsList.get(position).getNewsTime().substring(0, 10));//发布时间
        news_title.setText(newsList.get(position).getNewsTitle());
        Glide.with(this).load("http://www.server.example:8899/images/" + newsList.get(position).getNewsImg()).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(news_item_image);
        // A colState of 0 shows "未收藏" with the news_item_yes icon, and any other value shows "已收藏"
        // with news_item_no.
        if (newsList.get(position).getColState() == 0) {  //收藏
            news_shoucang.setText("未收藏");
            news_item_shoucang.setImageResource(R.mipmap.news_item_yes);
        } else {
            news_shoucang.setText("已收藏");
            news_item_shoucang.setImageResource(R.mipmap.news_item_no);
        }
        // The first row always opens the timeline: its header is shown, its end is hidden, all
        // three bars use the highlight colour and it gets the "now" side image.
        if (position == 0) {
            rl_news_top.setVisibility(View.VISIBLE);
            rl_news_end.setVisibility(View.GONE);
            ll_news_bar_two.setBackgroundColor(Color.parseColor("#28c4ff"));
            ll_news_bar_three.setBackgroundColor(Color.parseColor("#28c4ff"));
            ll_news_bar.setBackgroundColor(Color.parseColor("#28c4ff"));
            news_item_cetu.setImageResource(R.mipmap.news_list_now);
            // The header text is the year plus the month, and the two month digits are parsed to
            // drop a leading zero; for example, month digits "07" give "7月".
            riqi_mouth.setText(newsList.get(position).getNewsTime().substring(0, 4) + "年" + Integer.parseInt(newsList.get(position).getNewsTime().substring(5, 7)) + "月");//当前月
        } else {
            //获取到第一个Item的数据，获取到第一个月份、满足获取日期的要求
            String first = newsList.get(0).getNewsTime().substring(5, 7);  //第一条的月份
            // Only the two month characters at indices 5 and 6 are compared, so rows are grouped
            // by those digits alone.
            String last_today = newsList.get(position - 1).getNewsTime().substring(5, 7);//前一个月份
            String today = newsList.get(position).getNewsTime().substring(5, 7);//当前月份
            if (last_today.equals(today)) {//如果我所在的Item和上一个Item的月份相同，我隐藏
                //判断状态
                if (last_today.equals(first)) {
                    // A continuation row in the first row's month keeps the second bar
                    // highlighted, and rows in any later month get it in grey.
                    ll_news_bar_two.setBackgroundColor(Color.parseColor("#28c4ff"));
                } else {
                    ll_news_bar_two.setBackgroundColor(Color.parseColor("#eeeeee"));
                }
                rl_news_top.setVisibility(View.GONE);
                rl_news_end.setVisibility(View.GONE);
            } else {
                // A month change starts a new group: the header and end are shown, the bars turn
                // grey, the ordinary side image is used, and the month label drops any leading
                // zero, so "11" gives "11月".
                rl_news_top.setBackgroundColor(Color.parseColor("#FFFFFF"));
                rl_news_top.setVisibility(View.VISIBLE);
                rl_news_end.setVisibility(View.VISIBLE);
                ll_news_bar_two.setBackgroundColor(Color.parseColor("#eeeeee"));
                ll_news_bar_three.setBackgroundColor(Color.parseColor("#eeeeee"));
                ll_news_bar.setBackgroundColor(Color.parseColor("#eeeeee"));
                news_item_cetu.setImageResource(R.mipmap.news_list_after);//正常圆侧图
                riqi_mouth.setText(Integer.parseInt(today) + "月");
            }
        }
    }

    /**
     * The other result overloads of the view interface carry nothing this screen uses, so they are
     * left empty.
     */
    @Override
    public void showResult(BeanResulObj beanResulObj) {

    }

    /**
     * Handles one page of news. With error code "0", the work is posted to the main thread because
     * it touches the list view and the adapter; any other code shows the response message and
     * reopens loading.
     */
    @Override
    public void showResult(final NewsJavabean newsJavabean) {
        if (newsJavabean.getErrorCode().equals("0")) {
            try {
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (newsJavabean.getBody().getData() != null) {
                            pageNum = newsJavabean.getBody().getPageNum();//当前页数
                            pageCount = newsJavabean.getBody().getPages();
                            for (int i = 0; i < newsJavabean.getBody().getData().size(); i++) {
                                newsList.add(newsJavabean.getBody().getData().get(i));
                            }
                            // Page 1 creates the adapter and attaches the row-click and scroll
                            // listeners, and later pages reuse them.
                            if (pageNum == 1) {
                                newsAdapter = new FinalListViewAdapter<>(newsList, R.layout.news_list_item, TileNewsListActivity.this);
                                newsListView.setAdapter(newsAdapter);
                                newsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {  //新闻详情接口
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The tapped item is handed over through the shared
                                        // MyApplication.newsData field rather than the intent, so
                                        // the next screen must read it from there.
                                        MyApplication.newsData = newsList.get(position);
                                        Intent it = new Intent(TileNewsListActivity.this, DiscoverDetailedActivity.class);
                                        startActivity(it);
                                    }
                                });
                                newsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                                        switch (scrollState) {
                                            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                                                break;
                                            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                                                break;
                                            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                        // Fires when the last adapter row is visible and no
                                        // request is pending. loading is cleared first so that
                                        // repeated scroll callbacks send no duplicate request. For
                                        // example, with pageNum 2 and pageCount 3 it requests page
                                        // "3"; at pageNum 3 nothing is sent and loading stays
                                        // false.
                                        if ((newsListView.getLastVisiblePosition() + 1 == totalItemCount) && loading) {
                                            loading = false;
                                            if (pageNum < pageCount) {
                                                //获取下一页
                                                presenter.loadNewsList(TileNewsListActivity.this, "1", MyApplication.deviceId, (pageNum + 1) + "");
                                            }
                                        }
                                    }
                                });
                                // Opening loading only at this point keeps the scroll listener
                                // from requesting page 2 before page 1 is on screen.
                                loading = true;
                            } else if (pageNum > 1) {
                                // Turning off transcript mode and reselecting the first visible
                                // row keeps the user's scroll position through the refresh instead
                                // of jumping.
                                newsListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
                                newsListView.setSelection(newsListView.getFirstVisiblePosition());
                                newsAdapter.notifyDataSetChanged();
                                loading = true;
                            }
                        } else {
                            loading = true;
                        }
                    }
                });
            } catch (Exception e) {
                // A failure caught here is shown as a toast with the exception message and leaves
                // loading unchanged.
                ToastUtil.show(e.getMessage());
            }
        } else {
            ToastUtil.show(newsJavabean.getMsg());
            loading = true;
        }
    }

    @Override
    public void showResult(NotesDetailJavabean notesDetailJavabean) {

    }

    @Override
    public void showResult(NotesListJavabean notesListJavabean) {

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
}
