/*
 * Shows a vertical list of province names held in memory. onCreate binds views, then
 * requestLocationPermission creates the list, layout manager and BasicAdapter, and only after that
 * initLists fills the list and notifies the adapter. Swapping those two calls would reach a null
 * list and adapter. Rows are drawn through the bind callback that BasicAdapter invokes per
 * position, and the back icon ends the screen through requestStoragePermission.
 */
package com.zalvafen.wisdomcloud.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.BMapManager;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SelectHome extends BaseActivity implements BasicAdapter.AdapterListener {
    TextView titleName;
    RecyclerView recyclerView;
    private ArrayList<String> provinces;
    private BasicAdapter adapter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_home);
        // Binding must come before requestLocationPermission, which uses recyclerView.
        ButterKnife.bind(this);
        requestLocationPermission();
        initLists();

    }
    /**
     * 获取数据
     */
    private void initLists() {
        // Adds fourteen identical entries to the list the adapter was built with.
        // notifyDataSetChanged below is what makes them appear.
        provinces.add("江苏省");
        provinces.add("江苏省");
        provinces.add("江苏省");
        provinces.add("江苏省");
        provinces.add("江苏省");
        provinces.add("江苏省");
        provinces.add("江苏省");
        provinces.add("江苏省");
        provinces.add("江苏省");
        provinces.add("江苏省");
        provinces.add("江苏省");
        provinces.add("江苏省");
        provinces.add("江苏省");
        provinces.add("江苏省");
        adapter.notifyDataSetChanged();

    }

    private void requestLocationPermission() {
        provinces = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(BMapManager.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new BasicAdapter<>(provinces,R.layout.recyclerview_select_home_item,this);
        recyclerView.setAdapter(adapter);
    }

    public void requestStoragePermission() {
        finish();

    }

    @Override
    public void bind(BasicAdapter.MyBaseViewHolder holder, int position) {
        // position comes from BasicAdapter and indexes the same provinces list that was passed to
        // its constructor.
        TextView Provinces =  (TextView) holder.findView(R.id.tv_province);
        Provinces.setText(provinces.get(position));

    }
    /**
     * 友盟统计
     */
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
