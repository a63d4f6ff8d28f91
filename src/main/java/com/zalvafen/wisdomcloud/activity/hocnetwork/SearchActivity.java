/*
 * Search screen for community names. onCreate binds the views, then starts a search with the
 * intent's "getName" text or an empty keyword, and fills the history list from the "ingoreList"
 * preferences file. The search button, a tapped history row and the initial request all go through
 * SearchPresenter.search, whose answer comes back in onSearchResult. That callback fills
 * resultList for the three-column grid, or opens QuartersActivity when a name matches the keyword
 * exactly or nothing is found. History is stored as Status_size plus Status_0 to Status_n-1, read
 * by requestStoragePermission and written by saveHistory.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.adapter.FinalListViewAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.SearchBean;
import com.zalvafen.wisdomcloud.presenter.SearchPresenter;
import com.zalvafen.wisdomcloud.presenter.SearchPresenterIml;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.SearchView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity implements FinalListViewAdapter.AdapterListener, SearchView {

    /**
     * These four fields are package-visible so the generated SearchActivity$$ViewBinder can assign
     * them; they are null after unbind.
     */
    EditText searchEditText;
    RelativeLayout searchButton;
    ListView historyListView;
    RecyclerView apartmentRecyclerView;
    /**
     * Handed to historyAdapter at construction and afterwards cleared and refilled in place, never
     * replaced.
     */
    private ArrayList<String> historyList;
    private FinalListViewAdapter<String> historyAdapter;
    private BasicAdapter apartmentAdapter;
    //存储小区
    private HashSet<String> commNames;
    //小区网络请求加载网络数据
    private SearchPresenter presenter;
    //小区小区名字列表
    private ArrayList<String> resultList;
    /**
     * Text of the last button or history-row search; onSearchResult checks it against the returned
     * names.
     */
    private String keyword;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //注解注册
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run after setContentView so the binder finds the views, and before
        // requestLocationPermission, which uses searchEditText and both lists.
        ButterKnife.bind(this);
        //初始化数据
        initLists();
        requestLocationPermission();

    }

    private void initLists() {
        commNames = new HashSet<>();
        // Results come back through onSearchResult because this activity is passed to search as
        // the SearchView.
        presenter = new SearchPresenterIml();
        resultList = new ArrayList<>();
        historyList = new ArrayList<>();
    }

    /**
     * 1.请求搜索的小区
     * 2.监听历史记录的展示
     * 3.初始化小区列表
     */
    private void requestLocationPermission() {
        MyApplication.activityStack.add(this);
        String getName = getIntent().getStringExtra("getName");
        // With a "getName" extra the box is prefilled and that text is searched; otherwise an
        // empty keyword is sent. selectedIndex becomes a string by concatenation, e.g. 12 becomes
        // "12".
        if (getName != null) {
            searchEditText.setText(getName);
            //从后台请求搜索的小区
            presenter.search(this, MyApplication.selectedIndex + "", getName);
        } else {
            presenter.search(this, MyApplication.selectedIndex + "", "");
        }

        //参数1：历史记录内容
        //参数2：历史记录布局
        //参数3：历史记录条目的绑定监听
        historyAdapter = new FinalListViewAdapter<>(historyList, R.layout.listview_search_history, this);
        historyListView.setAdapter(historyAdapter);
        //读取本地历史数据，有数据时更新列表
        historyList.addAll(requestStoragePermission());
        // The adapter was attached while historyList was still empty, so it is refreshed once the
        // stored entries are added; with no stored history the refresh is skipped.
        if (historyList.size() > 0) {
            historyAdapter.notifyDataSetChanged();
        }
        // Three columns, vertical scroll: the first three names fill one row and the fourth starts
        // a second.
        apartmentRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        //参数1：小区名字列表
        //参数2：适配器条目的布局
        //参数3：适配器条目的绑定监听
        apartmentAdapter = new BasicAdapter(resultList, R.layout.recyclerview_apartment, new BasicAdapter.AdapterListener() {
            // Built once with the listener and shared by every row.
            Drawable[] drawables = {getResources().getDrawable(R.drawable.shap_bg), getResources().getDrawable(R.drawable.shap1_bg),
                    getResources().getDrawable(R.drawable.shap2_bg), getResources().getDrawable(R.drawable.shap3_bg)};
            // Counts bind calls, not positions: binds 1 to 4 get the four backgrounds in order and
            // bind 5 wraps to the first, so a row rebound after scrolling may get a different
            // background.
            int clickIndex = 0;

            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, final int position) {
                String cWifi = resultList.get(position);
                TextView tvCWifi = (TextView) holder.findView(R.id.tv_apartment);
                //依次轮换背景
                clickIndex = clickIndex % drawables.length;
                Drawable randomDrawable = drawables[clickIndex];
                clickIndex++;
                tvCWifi.setBackground(randomDrawable);
                tvCWifi.setTextColor(0xffffffff);
                tvCWifi.setText(cWifi);
                tvCWifi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records behavior code 48, the same code onSearchResult logs for an
                        // exact-match jump.
                        MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 48);
                        Intent intent = new Intent(SearchActivity.this, QuartersActivity.class);
                        // The tapped name is kept in MyApplication.phone and saved as
                        // "applationcommName" in "config"; commit writes synchronously, so the
                        // write finishes before startActivity.
                        MyApplication.phone = resultList.get(position);
                        //activity使用sharedPreferences存储数据
                        SharedPreferences preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
                        //实例化SharedPreferences.Editor对象
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("applationcommName", MyApplication.phone);
                        editor.commit();
                        startActivity(intent);
                    }
                });
            }
        });
        apartmentRecyclerView.setAdapter(apartmentAdapter);
    }



    /**
     * Single click handler for the three bound views, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search_right:
                // Stays disabled until onSearchResult or onRestart re-enables it, so a second
                // button search cannot start while one is pending.
                searchButton.setClickable(false);
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 43);
                // Clearing the grid first means onSearchResult appends to an empty list instead of
                // stacking results.
                resultList.clear();
                apartmentAdapter.notifyDataSetChanged();
                keyword = searchEditText.getText().toString().trim();
                presenter.search(this, MyApplication.selectedIndex + "", keyword);
                // History is reloaded from preferences before adding, so the stored list wins over
                // the in-memory one. For example, stored [a, b] with input c saves [a, b, c] and
                // Status_size 3, while input b saves nothing and only refreshes the list.
                String stringHistoryText = searchEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(stringHistoryText)) {
                    historyList.clear();
                    historyList.addAll(requestStoragePermission());
                    if (historyList.size() > 0) {
                        if (!historyList.contains(stringHistoryText)) {
                            historyList.add(stringHistoryText);
                            saveHistory(historyList);
                        }
                        historyAdapter.notifyDataSetChanged();
                    } else {
                        historyList.add(stringHistoryText);
                        saveHistory(historyList);
                        historyAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del_all:
                // Clearing the whole "ingoreList" file drops Status_size too, so
                // requestStoragePermission afterwards returns an empty list.
                getSharedPreferences("ingoreList", MODE_PRIVATE).edit().clear().commit();
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                break;
        }
    }


    //读取本地保存的搜索历史
    public ArrayList<String> requestStoragePermission() {
        // Reads Status_size entries in index order. With no stored data the size defaults to 0 and
        // the result is empty, and a missing Status_i key adds null.
        ArrayList<String> dataList = new ArrayList<>();
        SharedPreferences preferences = getSharedPreferences("ingoreList", MODE_PRIVATE);
        dataList.clear();
        int size = preferences.getInt("Status_size", 0);
        for (int i = 0; i < size; i++) {
            dataList.add(preferences.getString("Status_" + i, null));
        }
        return dataList;
    }


    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder holder, final int position) {
        // Called by FinalListViewAdapter for each history row; both listeners capture the row's
        // position at bind time.
        final TextView textView = (TextView) holder.findView(R.id.tv_iv_listview_search_history_title);
        ImageView imageButton = (ImageView) holder.findView(R.id.iv_del);
        textView.setText(historyList.get(position));

        //删除单条历史记录
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is cleared before rewriting so keys past the shortened size do not
                // remain. For example, removing index 1 from [a, b, c] saves Status_0=a,
                // Status_1=c and size 2, with no Status_2 left.
                getSharedPreferences("ingoreList", MODE_PRIVATE).edit().clear().commit();
                historyList.remove(position);
                saveHistory(historyList);
                historyAdapter.notifyDataSetChanged();
            }
        });

        //item点击事件
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultList.clear();
                apartmentAdapter.notifyDataSetChanged();
                // Searches with the row text and sets keyword, but does not disable the button or
                // touch history.
                keyword = textView.getText().toString().trim();
                presenter.search(SearchActivity.this, MyApplication.selectedIndex + "", keyword);

            }
        });
    }

    /**
     * Returns commit's result, true when the write succeeded. Only keys 0 to size-1 are rewritten;
     * keys at or above the new size stay unless the file was cleared first.
     */
    public boolean saveHistory(List<String> list) {
        SharedPreferences preferences = getSharedPreferences("ingoreList", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("Status_size", list.size());
        for (int i = 0; i < list.size(); i++) {
            editor.remove("Status_" + i);
            editor.putString("Status_" + i, list.get(i));
        }
        return editor.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSearchResult(boolean isSuccess, String json, String phone) {
        // Re-enabled at the start of every result, failed or not, undoing the disable in
        // onViewClicked.
        searchButton.setClickable(true);
        if (isSuccess) {
            // The HashSet drops duplicate community names but keeps no order, so the grid order
            // need not match the response.
            commNames.clear();
            if (json != null) {
                // Non-null json is kept in MyApplication.email and saved as "appLationSearchJson",
                // and phone is saved as "applationcommName", both in "config".
                MyApplication.email = json;
                MyApplication.phone = phone;
                SharedPreferences preferences = getSharedPreferences("config", MODE_PRIVATE);
                preferences.edit().putString("appLationSearchJson", MyApplication.email).commit();
                preferences.edit().putString("applationcommName", MyApplication.phone).commit();
            }
            SearchBean searchResultBean = GsonUtil.fromJson(json, SearchBean.class);
            List<SearchBean.AllHouseBean> allHouseBeen = searchResultBean.getAllHouse();
            for (SearchBean.AllHouseBean bean : allHouseBeen) {
                String commName = bean.getCommName();
                commNames.add(commName);
            }
            // keyword is set by the search button and history-item searches, so the initial
            // search compares against null. An exact match on a community
            // name goes straight to QuartersActivity.
            if (commNames.contains(keyword)) {
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 48);
                Intent intent = new Intent(this, QuartersActivity.class);
                startActivity(intent);
            } else {
                // resultList was cleared before button and history-row searches. An empty set
                // sends the user to QuartersActivity instead of showing an empty grid.
                resultList.addAll(commNames);
                if (resultList.size() > 0) {
                    Utils.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            apartmentAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    Intent intent = new Intent(this, QuartersActivity.class);
                    startActivity(intent);
                }
            }
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen re-enables the search button whether or not a request is still
        // pending.
        if (searchButton != null) {
            searchButton.setClickable(true);
        }
        // A negative selectedIndex is restored from "applationCityId" in "config", using 448 when
        // nothing is stored, before later searches send it.
        if (MyApplication.selectedIndex < 0) {
            SharedPreferences perferences = getSharedPreferences("config", MODE_PRIVATE);
            MyApplication.selectedIndex = perferences.getInt("applationCityId", 448);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking pairs onResume here with onPause below for this activity.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
