/*
 * Shows a two-level category picker and returns the choice to the caller through setResult.
 * onCreate asks the GoodsNewP presenter for category data, then builds the first-level list and
 * the second-level grid. onClassifyInfo appends the first-level entries and refreshes the list on
 * the main thread. Tapping a first-level entry marks it selected, and redrawing that entry loads
 * its sub-categories into the grid. A grid cell returns code 5000 with type and sub-type ids,
 * 'all' returns 5000 with both empty, and back returns RESULT_CANCELED.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.goods.ClassifyInfoBean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsDetailBean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListBean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.GoodsNewI;
import com.zalvafen.wisdomcloud.vip.GoodsNewP;
import com.zalvafen.wisdomcloud.vip.GoodsNewV;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class GoodsTypeActivity extends BaseActivity implements BasicAdapter.AdapterListener, GoodsNewV {

    TextView titleView;
    RecyclerView typeOneList;
    RecyclerView typeTwoList;
    TextView allTypeView;

    /**
     * The two adapters share state through the lists below: the first-level bind callback refills
     * typeTwoData and refreshes typeTwoAdapter.
     */
    private BasicAdapter<ClassifyInfoBean.Data> typeOneAdapter;
    private BasicAdapter<ClassifyInfoBean.TwoClassifyData> typeTwoAdapter;
    private ArrayList<ClassifyInfoBean.Data> typeOneData = new ArrayList<>();
    private ArrayList<ClassifyInfoBean.TwoClassifyData> typeTwoData = new ArrayList<>();

    private GoodsNewP presenter = new GoodsNewI();
    /**
     * ClassifyId of the last tapped first-level entry, kept as a string; it stays empty until a
     * tap and is sent as search_type with a grid choice.
     */
    private String selectedType = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_type);
        ButterKnife.bind(this);
        titleView.setText("分类");
        MyApplication.activityStack.add(this);
        // The reply arrives in onClassifyInfo, whose posted update refreshes typeOneAdapter, the
        // adapter created in requestStoragePermission.
        presenter.getClassifyInfo(this, MyApplication.loginType);
        requestStoragePermission();
        // initLists creates typeTwoAdapter, which the first-level bind callback refreshes whenever
        // a selected entry is drawn.
        initLists();
    }

    private void requestStoragePermission() {
        // A one-column vertical grid lays the entries out as a plain list.
        typeOneList.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false));
        typeOneAdapter = new BasicAdapter<>(typeOneData, R.layout.type_one, new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, final int position) {
                TextView textView = (TextView) holder.findView(R.id.tv_type_one_text);
                textView.setText(typeOneData.get(position).getClassifyName());
                // The grid is refilled as a side effect of drawing the selected entry, so it
                // changes only when that row is bound.
                if (typeOneData.get(position).isSelect()) {
                    textView.setBackgroundResource(R.color.type_one_bg);
                    textView.setTextColor(Color.parseColor("#1565C0"));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Moves the grid down by position times the y37 dimension; for example, the
                    // entry at position 3 gives the grid a top margin of 3 × y37 pixels.
                    params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.y37) * position, 0, 0);
                    typeTwoList.setLayoutParams(params);
                    // Clear plus addAll keeps the same list object the grid adapter holds and
                    // replaces its contents with the selected entry's sub-categories.
                    typeTwoData.clear();
                    typeTwoData.addAll(typeOneData.get(position).getTwoClassifyData());
                    typeTwoAdapter.notifyDataSetChanged();
                    typeOneList.invalidate();
                } else {
                    textView.setBackgroundResource(R.color.color_white);
                    textView.setTextColor(Color.parseColor("#333333"));
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedType = typeOneData.get(position).getClassifyId() + "";
                        // Clearing every flag before setting one leaves at most one entry
                        // selected. The full refresh then redraws the old and new rows, and
                        // drawing the new row refills the grid.
                        for (int i = 0; i < typeOneData.size(); i++) {
                            typeOneData.get(i).setSelect(false);
                        }
                        typeOneData.get(position).setSelect(true);
                        typeOneAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        typeOneList.setAdapter(typeOneAdapter);
    }

    /**
     * Required by BasicAdapter.AdapterListener but left empty; both adapters use their own
     * anonymous listeners instead.
     */
    @Override
    public void bind(BasicAdapter.MyBaseViewHolder holder, int i) {
    }

    private void initLists() {
        // Four columns, so the cell margins below are chosen by the column index position % 4.
        typeTwoList.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        typeTwoAdapter = new BasicAdapter<>(typeTwoData, R.layout.type_two, new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, final int position) {
                RelativeLayout relativeLayout = (RelativeLayout) holder.findView(R.id.rl_root);
                // Outer columns get the wider x14 margin on the grid edge and x7 elsewhere; for
                // example, position 7 gives 7 % 4 = 3, the last column, with x14 on its right.
                // Columns 1 and 2 get x7 on all sides.
                if (position % 4 == 0) {
                    ((ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams()).setMargins(getResources().getDimensionPixelSize(R.dimen.x14), getResources().getDimensionPixelSize(R.dimen.x7), getResources().getDimensionPixelSize(R.dimen.x7), getResources().getDimensionPixelSize(R.dimen.x7));
                    // requestLayout is needed because changing the existing params object in place
                    // does not start a new layout pass.
                    relativeLayout.requestLayout();
                }
                if (position % 4 == 1) {
                    ((ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams()).setMargins(getResources().getDimensionPixelSize(R.dimen.x7), getResources().getDimensionPixelSize(R.dimen.x7), getResources().getDimensionPixelSize(R.dimen.x7), getResources().getDimensionPixelSize(R.dimen.x7));
                    relativeLayout.requestLayout();
                }
                if (position % 4 == 2) {
                    ((ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams()).setMargins(getResources().getDimensionPixelSize(R.dimen.x7), getResources().getDimensionPixelSize(R.dimen.x7), getResources().getDimensionPixelSize(R.dimen.x7), getResources().getDimensionPixelSize(R.dimen.x7));
                    relativeLayout.requestLayout();
                }
                if (position % 4 == 3) {
                    ((ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams()).setMargins(getResources().getDimensionPixelSize(R.dimen.x7), getResources().getDimensionPixelSize(R.dimen.x7), getResources().getDimensionPixelSize(R.dimen.x14), getResources().getDimensionPixelSize(R.dimen.x7));
                    relativeLayout.requestLayout();
                }
                ImageView imageView = (ImageView) holder.findView(R.id.iv_type_two_img);
                TextView textView = (TextView) holder.findView(R.id.tv_type_two_name);
                textView.setText(typeTwoData.get(position).getTwoClassifyName());
                Glide.with(GoodsTypeActivity.this).load(typeTwoData.get(position).getTwoClassifyImage()).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(imageView);
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Result code 5000 carries both keys: search_type from the last
                        // first-level tap and search_subtype from this cell.
                        intent.putExtra("search_type", selectedType);
                        intent.putExtra("search_subtype", typeTwoData.get(position).getTwoClassifyId());
                        setResult(5000, intent);
                        finish();
                    }
                });
            }
        });
        typeTwoList.setAdapter(typeTwoAdapter);
    }

    /**
     * Of the GoodsNewV callbacks, only onClassifyInfo does any work; this one and the next five
     * are empty.
     */
    @Override
    public void onGoods(GoodsJavabean javabean) {

    }

    @Override
    public void onGoodsList(GoodsListBean bean) {

    }

    @Override
    public void onGoodsDetail(GoodsDetailBean bean) {

    }

    @Override
    public void onExtended(GoodsJavabean javabean) {

    }

    @Override
    public void onCollectionAdded(GoodsJavabean javabean) {

    }

    @Override
    public void onCollectionRemoved(GoodsJavabean javabean) {

    }

    @Override
    public void onClassifyInfo(final ClassifyInfoBean info) {
        // A null reply only shows a toast and leaves the list unchanged.
        if (info == null) {
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        // Only errorCode "0" counts as success; any other code shows a not-found toast.
        if (info.getErrorCode().equals("0")) {
            // The list and its adapter are changed on the main thread, where RecyclerView updates
            // must happen.
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (info.getBody().getData() != null) {
                        // Entries are appended to typeOneData; nothing clears the list first.
                        for (int i = 0; i < info.getBody().getData().size(); i++) {
                            typeOneData.add(info.getBody().getData().get(i));
                        }
                        typeOneAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });
        } else {
            ToastUtil.show("未查询到数据！");
        }
    }

    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                // Back returns RESULT_CANCELED with an Intent that carries no search keys.
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
            case R.id.tv_type_all:
                // Sends result 5000 with both search keys as empty strings, unlike a grid choice,
                // which fills them.
                intent.putExtra("search_type", "");
                intent.putExtra("search_subtype", "");
                setResult(5000, intent);
                finish();
                break;
        }
    }
}
