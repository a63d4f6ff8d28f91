/*
 * Shows the user's collected goods in a list and opens the goods detail screen for a tapped entry.
 * onCreate binds the views, hides the manage button and asks the presenter for the collection,
 * passing itself as the MyCollectionV view so answers come back through its callback methods.
 * onGoodCollectionList copies the returned entries into items on the main thread and builds a new
 * adapter over them. The adapter calls bind for each row. items is shared by the adapter, bind and
 * the item-click listener, so a list position indexes straight into it.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsDetailedActivity;
import com.zalvafen.wisdomcloud.adapter.FinalListViewAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsJavabean;
import com.zalvafen.wisdomcloud.javabeen.pad.GoodCollectionListBean;
import com.zalvafen.wisdomcloud.javabeen.person.BeanResulSB;
import com.zalvafen.wisdomcloud.javabeen.person.PersonCollectionJavabean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.MyCollectionI;
import com.zalvafen.wisdomcloud.vip.MyCollectionP;
import com.zalvafen.wisdomcloud.vip.MyCollectionV;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

/**
 * 展示我的商品收藏
 */
public class MyGoodsCollectionActivity extends BaseActivity implements FinalListViewAdapter.AdapterListener, MyCollectionV {
    /**
     * Package-private so the view binder in this package can assign them; they are null before
     * ButterKnife.bind and after unbind.
     */
    ListView collectionList;
    RelativeLayout deleteLayout;
    TextView manageText;
    /**
     * Replaced with a new instance on every successful list response.
     */
    private FinalListViewAdapter<GoodCollectionListBean.BodyBean.DataBean>adapter;
    private MyCollectionP presenter= new MyCollectionI();
    /**
     * Cleared and refilled in place by each list response; row positions in bind and in the click
     * listener index into this list.
     */
    private ArrayList<GoodCollectionListBean.BodyBean.DataBean> items=new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collection);
        // Must come before the manageText call below, which would otherwise hit a null field.
        ButterKnife.bind(this);

        manageText.setVisibility(View.GONE);
        MyApplication.activityStack.add(this);
        // The two fixed string arguments and the login type go to the presenter unchanged.
        presenter.getGoodCollectionList(this,"1","20",MyApplication.loginType);
    }

    /**
     * Only the back menu is handled; clicks on the delete layout and the manage text reach this
     * switch but match no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
        }
    }

    //我的收藏回调
    @Override
    public void onMyCollection(PersonCollectionJavabean beans) {

    }

    //删除收藏回调
    @Override
    public void onCollectionRemoved(BeanResulSB state) {
        // A msg of 0 is treated as success and triggers a reload keyed by device id; the message
        // is toasted in both branches.
        if (state.getMsg()==0){
            ToastUtil.show(state.getMessage());
            presenter.getMyCollection(this,MyApplication.deviceId);
        }else{
            ToastUtil.show(state.getMessage());
        }
    }


    //获取商品收藏回调
    @Override
    public void onGoodCollectionList(GoodCollectionListBean beans) {
        // A null response only shows the no-data toast and leaves the current list as it is.
        if (beans==null){
            ToastUtil.show("无可用的数据加载！");
        }else {
            // An error code of "0" means success; any other code shows the server's msg instead.
            if (beans.getErrorCode().equals("0")) {
                // The list and adapter are views and must be touched on the UI thread, so the
                // update is posted there.
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first keeps repeated responses from stacking duplicate rows.
                        items.clear();
                        if (beans.getBody().getData()!=null) {
                            for (int i = 0; i < beans.getBody().getData().size(); i++) {
                                items.add(beans.getBody().getData().get(i));
                            }
                            // A fresh adapter and a fresh item-click listener are attached on each
                            // response with data.
                            adapter = new FinalListViewAdapter<>(items,R.layout.my_collection_item,MyGoodsCollectionActivity.this);
                            collectionList.setAdapter(adapter);

                            collectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The tapped good's id travels to the detail screen through
                                    // the global MyApplication.goodsList, not through the intent.
                                    MyApplication.goodsList= new GoodsJavabean.GoodList();
                                    MyApplication.goodsList.setGoodId(items.get(position).getGdId());

                                    // isShowExp defaults to true when the preference was never
                                    // written, so expShow is 1 unless it was saved as false.
                                    if(getSharedPreferences("config", MODE_PRIVATE).getBoolean("isShowExp",true)) {
                                        MyApplication.goodsList.setExpShow(1);
                                    }else{
                                        MyApplication.goodsList.setExpShow(0);
                                    }
                                    Intent intent = new Intent(MyGoodsCollectionActivity.this, GoodsDetailedActivity.class);
                                    Bundle bd = new Bundle();
                                    // The bundle carries only the key "0" with an empty value.
                                    bd.putString("0", "");
                                    intent.putExtras(bd);
                                    startActivity(intent);
                                }
                            });
                        }else{
                            ToastUtil.show("无可用的数据加载！");
                        }
                    }
                });
            }else{
                ToastUtil.show(beans.getMsg());
            }
        }
    }


    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder holder, int position) {
        // A null entry leaves the row's views untouched.
        if (items.get(position)!=null){
            TextView nameText=(TextView) holder.findView(R.id.tv_my_collection_text);
            TextView  timeText=(TextView)holder.findView(R.id.tv_my_collection_time);
            ImageView icon=(ImageView)holder.findView(R.id.iv_my_collection_image);
            nameText.setText(items.get(position).getGdName());
            // Keeps the first ten characters of collTime; a value in the form "yyyy-MM-dd
            // HH:mm:ss" shows as "yyyy-MM-dd". collTime must be at least ten characters long, or
            // substring throws.
            timeText.setText("收藏时间："+items.get(position).getCollTime().substring(0,10));

            // Glide shows img_loading while the image loads and img_load_err if it fails.
            Glide.with(this).load(items.get(position).getItemImag())
                    .placeholder(R.mipmap.img_loading)
                    .error(R.mipmap.img_load_err).into(icon);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause paired in every activity.
        MobclickAgent.onResume( this );
    }
    @Override
    public void onPause() {

        super.onPause();
        MobclickAgent.onPause(this);
    }


}
