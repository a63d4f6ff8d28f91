/*
 * Lists gift items and lets the user open one or promote it. onCreateView asks the GoodsI
 * presenter for the gift list with argument "H", and the reply arrives in onGiftList2. onGiftList2
 * fills gifts and installs a FinalListViewAdapter that calls bind for each row. Tapping a row or
 * its promote icon stores the item in MyApplication.giftListData and clears the goods fields. The
 * icon also asks the presenter to extend the item, and a reply with error code "0" in
 * onBeanResultCancelled opens ExtensionActivity. Most of the other GoodsV callbacks are left
 * empty.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.adapter.FinalListViewAdapter;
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

public class GiftFragment extends Fragment implements FinalListViewAdapter.AdapterListener, GoodsV {
    ListView giftList;
    private FinalListViewAdapter<GiftListJavabean.Data> adapter;
    private GoodsP presenter = new GoodsI();
    /**
     * gifts backs the adapter, and the positions passed to bind and to item clicks index into it.
     * onGiftList2 changes it only inside a runnable posted to the main thread.
     */
    private ArrayList<GiftListJavabean.Data> gifts = new ArrayList<>();
    /**
     * Prices show two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.goods_gift, container, false);
        ButterKnife.bind(this, view);
        // The request is asynchronous, so the list stays empty until onGiftList2 fills it.
        presenter.getGiftList(this, "H", MyApplication.deviceId);
        MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 66);
        return view;
    }

    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder holder, final int position) {
        TextView tv_goods_gift_price = (TextView) holder.findView(R.id.tv_goods_gift_price);
        TextView tv_goods_gift_text = (TextView) holder.findView(R.id.tv_goods_gift_text);
        ImageView iv_goods_gift_image = (ImageView) holder.findView(R.id.iv_goods_gift_image);
        // Only the first image of an item is loaded. An item with an empty image list shows the
        // fixed my_integral_taocan picture instead.
        if (gifts.get(position).getItem_imgs().size() > 0) {
            Glide.with(getContext())
                    .load("http://img.example:8899/files/" + gifts.get(position).getItem_imgs().get(0))
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.mipmap.img_loading)
                    .error(R.mipmap.img_load_err)
                    .into(iv_goods_gift_image);
        } else {
            iv_goods_gift_image.setImageResource(R.mipmap.my_integral_taocan);
        }
        ImageView iv_goods_gift_tuiguang = (ImageView) holder.findView(R.id.iv_goods_gift_tuiguang);
        tv_goods_gift_price.setText("¥" + priceFormat.format(gifts.get(position).getPrice()));
        tv_goods_gift_text.setText(gifts.get(position).getName());
        // Each bind attaches a fresh listener that captures that row's position, so a recycled row
        // refers to the item it was last bound to.
        iv_goods_gift_tuiguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods fields are cleared because ExtensionActivity checks goodsListData
                // before giftListData, so a leftover goods item would be shown instead of this
                // gift.
                MyApplication.hotGoodsData = null;
                MyApplication.goodsListData = null;
                MyApplication.giftListData = new GiftListJavabean.Data();
                MyApplication.giftListData = gifts.get(position);
                // Argument "T" asks the presenter to extend this gift, and the reply comes back in
                // onBeanResultCancelled.
                presenter.extendGoods(GiftFragment.this, "T", "" + MyApplication.giftListData.getId(), MyApplication.deviceId);
            }
        });
    }

    @Override
    public void onHotGoods(GoodsHotJavabean body) {

    }

    @Override
    public void onGoodsListResult(GoodsListJavabean body) {

    }

    @Override
    public void onGoodsListChanged(GoodsListJavabean body) {

    }

    @Override
    public void onGiftList2(GiftListJavabean body) {
        // A null body shows a toast, and a non-"0" error code is ignored with no feedback. For
        // "0", the list update is posted to the main thread because it touches gifts, the adapter
        // and the ListView.
        if (body == null) {
            ToastUtil.show("无可用的数据加载！");
        } else {
            if (body.getErrorCode().equals("0")) {
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (body.getBody().getData() != null) {
                            // Clearing first makes each successful reply replace earlier rows
                            // rather than add to them. A new adapter is then built over the same
                            // list.
                            gifts.clear();
                            for (int i = 0; i < body.getBody().getData().size(); i++) {
                                gifts.add(body.getBody().getData().get(i));
                            }
                            adapter = new FinalListViewAdapter<>(gifts, R.layout.goods_gift_item, GiftFragment.this);
                            giftList.setAdapter(adapter);
                            // A row tap sets the shared gift selection the same way the promote
                            // icon does, then opens SingleDetailedActivity.
                            giftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    MyApplication.goodsListData = null;
                                    MyApplication.hotGoodsData = null;
                                    MyApplication.giftListData = new GiftListJavabean.Data();
                                    MyApplication.giftListData = gifts.get(position);
                                    startActivity(new Intent(getContext(), SingleDetailedActivity.class));
                                }
                            });
                        } else {
                            ToastUtil.show("无可用的数据加载！");
                        }

                    }
                });
            }
        }
    }

    @Override
    public void onGiftListChanged(GiftListJavabean body) {

    }

    @Override
    public void onBeanResult(BeanResul body) {

    }

    @Override
    public void onBeanRemoved(BeanResul body) {

    }

    @Override
    public void onBeanResultCancelled(BeanResul body) {
        if (body.getErrorCode().equals("0")) {
            ToastUtil.show(body.getMsg());
            Intent intent = new Intent(getContext(), ExtensionActivity.class);
            intent.putExtra("TexFId", "" + body.getTexFId());
            startActivity(intent);
        } else {
            ToastUtil.show(body.getMsg());
        }
    }

    @Override
    public void onBeanResultSB(BeanResulSB body) {

    }

}
