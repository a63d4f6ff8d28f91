/*
 * Lists exchangeable goods in a two-column grid and opens a detail screen for the item tapped.
 * onCreate requests the list by device id. onExchangeGoodsList appends the returned goods on the
 * main thread and installs a new BasicAdapter whose bind callback fills each cell. Tapping an
 * item's image or its exchange icon hands that item to the detail screen through a static field on
 * MyApplication, and the manage label opens the exchange records. The detail and records callbacks
 * are empty here.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.goldidea.BeanResulObj;
import com.zalvafen.wisdomcloud.javabeen.goods.ExchangeGoodsDetailJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.ExchangeGoodsListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.ExchangeRecodeJavabean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.ExchangeGoodsI;
import com.zalvafen.wisdomcloud.vip.ExchangeGoodsP;
import com.zalvafen.wisdomcloud.vip.ExchangeGoodsV;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class MyExchangeActivity extends BaseActivity implements BasicAdapter.AdapterListener, ExchangeGoodsV {
    /**
     * Replaced with a new adapter on each successful load.
     */
    private BasicAdapter<ExchangeGoodsListJavabean.Data> adapter;
    private ExchangeGoodsP presenter = new ExchangeGoodsI();
    RecyclerView recyclerView;
    /**
     * onExchangeGoodsList only appends to this list and never clears it.
     */
    private ArrayList<ExchangeGoodsListJavabean.Data> goods = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_exchange_shop);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        // The reply arrives in onExchangeGoodsList.
        presenter.getExchangeGoodsList(this, MyApplication.deviceId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
            //兑换记录
            case R.id.tv_main_manage:
                startActivity(new Intent(MyExchangeActivity.this, MyExchangeRecodeActivity.class));
                break;
        }
    }

    @Override
    public void onExchangeGoodsDetail(ExchangeGoodsDetailJavabean javabean) {

    }

    @Override
    public void onExchangeGoodsList(final ExchangeGoodsListJavabean bean) {
        if (bean == null) {
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        // An error code of "0" marks success; other codes show the server's message.
        if (bean.getErrorCode().equals("0")) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (bean.getBody().getData() != null) {
                        for (int i = 0; i < bean.getBody().getData().size(); i++) {
                            goods.add(bean.getBody().getData().get(i));
                        }
                        // Two spans laid out vertically, so even positions fall in the left column
                        // and odd positions in the right, which bind relies on for its margins.
                        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2, GridLayoutManager.VERTICAL, false));
                        adapter = new BasicAdapter<>(goods, R.layout.my_exchange_shop_item, MyExchangeActivity.this);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                    } else {
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });
        } else {
            ToastUtil.show(bean.getMsg());
        }
    }

    @Override
    public void onExchangeResult(BeanResulObj bean) {
        // Data "0" shows the server's message; any other value is reported as too few points.
        if (bean.getData().equals("0")) {
            ToastUtil.show(bean.getMessage());
        } else {
            ToastUtil.show("你的积分还不够哦，要继续加油啊！");
        }
    }

    @Override
    public void onExchangeRecords(ExchangeRecodeJavabean javabean) {

    }

    // 当调用notifyDatasetChanged时回调,当前是第几个Item,完成对view的内容和数据的绑定
    @Override
    public void bind(BasicAdapter.MyBaseViewHolder holder, int position) {
        RelativeLayout linearLayout = (RelativeLayout) holder.findView(R.id.rl_root);
        TextView title = (TextView) holder.findView(R.id.tv_exchange_shop_jine);
        TextView title2 = (TextView) holder.findView(R.id.tv_exchange_shop_text);
        ImageView head = (ImageView) holder.findView(R.id.iv_exchange_shop_image);
        ImageView yes = (ImageView) holder.findView(R.id.iv_exchange_shop_duihuan);
        // Left cells get margins of 20 on the outside and 10 on the inside, and right cells the
        // mirror, so the two inner margins add up to the 20 px of the outer edges. Position 3, for
        // example, is odd and lands on the right.
        if (position % 2 == 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
            layoutParams.setMargins(20, 20, 10, 0);
            linearLayout.requestLayout();
        }
        if (position % 2 == 1) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
            layoutParams.setMargins(10, 20, 20, 0);
            linearLayout.requestLayout();
        }
        // The image path is appended to the server's file base and cropped to fill the cell,
        // without a fade.
        Glide.with(getApplicationContext()).load("http://server.example:8899/files/" + goods.get(position).getGoodUrl()).dontAnimate().centerCrop().into(head);
        // The score is concatenated with an empty string to make it text, since setText with an
        // int would treat it as a resource id.
        title.setText(goods.get(position).getGoodScore() + "");
        title2.setText(goods.get(position).getGoodName());
        // The image and the exchange icon both store this item in MyApplication.exchangeGoodsData
        // before opening the detail screen, which reads it from there.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.exchangeGoodsData = goods.get(position);
                startActivity(new Intent(MyExchangeActivity.this, MyExchangeDetailedActivity.class));
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.exchangeGoodsData = goods.get(position);
                startActivity(new Intent(MyExchangeActivity.this, MyExchangeDetailedActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking, paired with onPause below.
        MobclickAgent.onResume(MyExchangeActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(MyExchangeActivity.this);
    }


}
