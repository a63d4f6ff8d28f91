/*
 * Shows goods as a two-column grid and lets the user search them. onCreateView asks the presenter
 * for the full list with an empty keyword, and onSearchClick asks for either the full list or a
 * keyword search. The presenter reports back through the GoodsV callbacks, and onGoodsListResult
 * is the only one with a body here. That callback refills goodsList and installs a new adapter,
 * which calls bind for each cell. bind fills the card, sets margins by column and opens the detail
 * screen when its image is tapped.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.goods.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.goods.GiftListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsHotJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListJavabean;
import com.zalvafen.wisdomcloud.javabeen.person.BeanResulSB;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.GoodsI;
import com.zalvafen.wisdomcloud.vip.GoodsP;
import com.zalvafen.wisdomcloud.vip.GoodsV;

import java.text.DecimalFormat;
import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class SingleFragment extends Fragment implements BasicAdapter.AdapterListener, GoodsV {
    RecyclerView recyclerView;
    RelativeLayout searchLayout;
    EditText searchEdit;

    /**
     * Replaced on every successful list result rather than updated, so each result resets the
     * grid.
     */
    private BasicAdapter<GoodsListJavabean.Data> adapter;
    private GoodsP presenter = new GoodsI();
    private ArrayList<GoodsListJavabean.Data> goodsList = new ArrayList<>();
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.goods_single, container, false);
        ButterKnife.bind(this, view);
        presenter.getGoodsList(this, "", MyApplication.deviceId);
        // Reports behavior code 67 with this device id to the shared behavior presenter each time
        // the view is created.
        MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 67);
        return view;
    }

    @Override
    public void bind(BasicAdapter.MyBaseViewHolder holder, final int position) {
        RelativeLayout goods_item = (RelativeLayout) holder.findView(R.id.rl_root);
        TextView jine = (TextView) holder.findView(R.id.tv_goods_single_jine);
        TextView goodsName = (TextView) holder.findView(R.id.tv_goods_single_text);
        TextView payNum = (TextView) holder.findView(R.id.tv_goods_single_renqi);
        ImageView imageView = (ImageView) holder.findView(R.id.iv_goods_single_image);
        // Only the first image name is used, appended to a fixed base path; Glide shows
        // img_loading while loading and img_load_err on failure.
        if (goodsList.get(position).getItem_imgs().size() > 0){
            Glide.with(getContext()).load("http://images.example:8899/surfingHigh/"+goodsList.get(position).getItem_imgs().get(0)).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(imageView);
        }
        jine.setText("¥"+priceFormat.format(goodsList.get(position).getGdPrice()));
        goodsName.setText(goodsList.get(position).getGdName());
        // INVISIBLE rather than GONE keeps the line's space, so cards with and without a buyer
        // count stay the same height.
        if (goodsList.get(position).getGdQuantity() != null){
            payNum.setText(goodsList.get(position).getGdQuantity()+"人付款");
            payNum.setVisibility(View.VISIBLE);
        }else {
            payNum.setVisibility(View.INVISIBLE);
        }
        // In the two-column grid even positions are the left column and odd ones the right. Left
        // cards get 20 px outside and 10 px inside, right cards the mirror, giving a 20 px gap
        // between columns that matches the outer edges.
        if ((position%2) == 0){
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) goods_item.getLayoutParams();
            margin.setMargins(20, 20, 10,0);
            goods_item.requestLayout();
        }
        if ((position%2) == 1){
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) goods_item.getLayoutParams();
            margin.setMargins(10, 20, 20,0);
            goods_item.requestLayout();
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the other two shared item slots, so only goodsListData holds the chosen
                // item when SingleDetailedActivity starts.
                MyApplication.giftListData = null;
                MyApplication.hotGoodsData = null;
                MyApplication.goodsListData = new GoodsListJavabean.Data();
                MyApplication.goodsListData = goodsList.get(position);
                startActivity(new Intent(getContext(), SingleDetailedActivity.class));
            }
        });
    }

    /**
     * An empty search box reloads the full list with an empty keyword; any other text, spaces only
     * included, is sent as a search.
     */
    public void onSearchClick(View view){
        switch (view.getId()){
            case R.id.rl_goods_search:
                if (searchEdit.getText().toString().equals("")){
                    presenter.getGoodsList(this, "", MyApplication.deviceId);
                }else {
                    presenter.searchGoods(this, searchEdit.getText().toString(), MyApplication.deviceId);
                }
                break;
        }
    }

    /**
     * This screen ignores this and the other empty GoodsV callbacks below.
     */
    @Override
    public void onBeanResult(BeanResul data) {

    }

    @Override
    public void onBeanRemoved(BeanResul bean) {

    }

    @Override
    public void onBeanResultCancelled(BeanResul bean) {

    }

    @Override
    public void onGiftList2(GiftListJavabean javabean) {

    }

    @Override
    public void onHotGoods(GoodsHotJavabean javabean) {

    }

    @Override
    public void onGoodsListResult(final GoodsListJavabean result) {
        // A null result shows its toast on the calling thread, while the success path posts its
        // work to the main thread.
        if (result == null) {
            ToastUtil.show("无可用的数据加载！");
        } else if (result.getErrorCode().equals("0")) {
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        goodsList.clear();
                        if (result.getBody().getData() != null) {
                            for (int i = 0;i < result.getBody().getData().size();i++){
                                goodsList.add(result.getBody().getData().get(i));
                            }
                            // Two spans, vertical, not reversed; bind's even/odd margin rule
                            // depends on this column count.
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL,false));
                            adapter = new BasicAdapter<>(goodsList, R.layout.goods_single_item, SingleFragment.this);
                            recyclerView.setAdapter(adapter);
                        } else {
                            ToastUtil.show("无可用的数据加载！");
                        }
                    }
                });
        } else {
            ToastUtil.show("未查询到数据！");
        }
    }

    @Override
    public void onBeanResultSB(BeanResulSB data) {

    }

    @Override
    public void onGoodsListChanged(GoodsListJavabean data) {

    }

    @Override
    public void onGiftListChanged(GiftListJavabean data) {

    }
}
