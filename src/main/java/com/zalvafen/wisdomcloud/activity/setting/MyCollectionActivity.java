/*
 * Shows the user's collected news items in a list and lets them delete a selection. onCreate asks
 * the presenter for the collection by device id. onMyCollection refills the shared collections
 * list on the main thread, drops entries without news, and installs a fresh adapter whose bind
 * callback draws each row. The manage label turns on each item's show flag and reveals the delete
 * bar; while the bar is visible, row taps toggle selection instead of opening the news detail. The
 * delete bar sends the selected ids as one comma-joined string, and a successful removal reloads
 * the whole list.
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
import com.zalvafen.wisdomcloud.activity.discover.DiscoverDetailedActivity;
import com.zalvafen.wisdomcloud.adapter.FinalListViewAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.news.NewsJavabean;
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

/*
 * 我的收藏 界面，用list展示
 * */
public class MyCollectionActivity extends BaseActivity implements FinalListViewAdapter.AdapterListener,MyCollectionV {
    /**
     * Package-private so the view binder in the same package can assign it.
     */
    ListView listView;
    RelativeLayout deleteLayout;
    /**
     * Null until the first successful load; each load replaces it with a new adapter over
     * collections.
     */
    private FinalListViewAdapter<PersonCollectionJavabean.Data> adapter;
    /**
     * Replies come back through the MyCollectionV callbacks below.
     */
    private MyCollectionP presenter=new MyCollectionI();
    /**
     * Positions from the list view and the adapter index this list, and its items also carry the
     * show and select flags used in edit mode.
     */
    private ArrayList<PersonCollectionJavabean.Data> collections = new ArrayList<>();//收藏的集合

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collection);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        // The result arrives later in onMyCollection.
        presenter.getMyCollection(this, MyApplication.deviceId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
            case R.id.rl_my_collection_del:
                /**
                 * 删除被选择的信息
                 * */
                String colid = "";
                // Each selected id is followed by a comma, so ids 3 and 7 give "3,7,".
                for (int i = 0; i < collections.size(); i++) {
                    if (collections.get(i).isselect()) {
                        colid += collections.get(i).getCollId() + ",";
                    }
                }
                // An empty string means nothing was selected; otherwise the trailing comma is cut,
                // turning "3,7," into "3,7".
                if (!colid.equals("")) {
                     presenter.removeCollection(this,colid.substring(0, colid.length() - 1),MyApplication.deviceId);
                } else {
                    // With nothing selected, edit mode is left locally by hiding every checkbox,
                    // without a server call.
                    for (int i = 0; i < collections.size(); i++) {
                        collections.get(i).setShow(false);
                    }
                    adapter.notifyDataSetChanged();//更新
                }
                // Hiding the bar in both branches returns row taps to opening the detail screen.
                deleteLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_main_manage:
                // With an empty list the manage label does nothing, so edit mode never starts.
                if (collections.size() > 0) {
                    /**
                     * 点击编辑标签，显示删除窗口
                     * */
                    for (int i = 0; i < collections.size(); i++) {
                        collections.get(i).setShow(true);
                    }
                    adapter.notifyDataSetChanged();
                    deleteLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onGoodCollectionList(GoodCollectionListBean bean) {

    }

    @Override
    public void onMyCollection(final PersonCollectionJavabean bean) {
        // A null reply only shows a toast and leaves the current list as it is.
        if(bean==null){
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        // An error code of "0" marks success; any other code shows the server's message.
        if (bean.getErrorCode().equals("0")) {
            // The list and adapter are rebuilt inside a main-thread runnable, because they drive
            // views.
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing first makes a reload after removal replace the list rather than
                    // append to it.
                    collections.clear();
                    if(bean.getBody().getData()!=null) {
                        for (int i = 0; i < bean.getBody().getData().size(); i++) {
                            // Entries with null or empty news are skipped, because rows and clicks
                            // read news.get(0).
                            if (bean.getBody().getData().get(i).getNews() != null && bean.getBody().getData().get(i).getNews().size() > 0) {
                                collections.add(bean.getBody().getData().get(i));
                            }
                        }
                        // This activity is the adapter's listener, so the adapter calls bind below
                        // for each row.
                        adapter = new FinalListViewAdapter<>(collections, R.layout.my_collection_item, MyCollectionActivity.this);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                                // The delete bar's visibility serves as the edit-mode flag.
                                if (deleteLayout.getVisibility() == View.VISIBLE) {//显示删除
                                    // Flips this item's selection and redraws so its icon changes.
                                    if (collections.get(position).isselect()) {
                                        collections.get(position).setIsselect(false);
                                    } else {
                                        collections.get(position).setIsselect(true);
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {//不是显示删除
                                    // The first news item goes to the detail screen through an
                                    // application-wide static rather than the intent, and only its
                                    // id, title and column id are copied.
                                    MyApplication.newsData = new NewsJavabean.Data();
                                    MyApplication.newsData.setNId(collections.get(position).getNews().get(0).getNId());
                                    MyApplication.newsData.setNewsTitle(collections.get(position).getNews().get(0).getNewsTitle());
                                    MyApplication.newsData.setNewsColumnid(collections.get(position).getNews().get(0).getNewsColumnid());
                                    startActivity(new Intent(MyCollectionActivity.this, DiscoverDetailedActivity.class));
                                }
                            }
                        });
                    }else{
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });
        } else {
            ToastUtil.show(bean.getMsg());
        }


    }

    @Override
    public void onCollectionRemoved(BeanResulSB bean) {
        // A msg of 0 means the removal succeeded, and the list is fetched again; both branches
        // show the server's message.
        if(bean.getMsg()==0){
            ToastUtil.show(bean.getMessage());
            presenter.getMyCollection(this, MyApplication.deviceId);
        }else {
            ToastUtil.show(bean.getMessage());
        }
    }

    //填充布局
    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder viewholder, int position) {
        // Same guard as the load filter, since everything below reads news.get(0).
        if (collections.get(position).getNews() != null && collections.get(position).getNews().size() > 0) {

            TextView title = (TextView) viewholder.findView(R.id.tv_my_collection_text);
            TextView title2 = (TextView) viewholder.findView(R.id.tv_my_collection_text2);
            TextView time = (TextView) viewholder.findView(R.id.tv_my_collection_time);
            ImageView image = (ImageView) viewholder.findView(R.id.iv_my_collection_image);
            ImageView select = (ImageView) viewholder.findView(R.id.iv_my_collection_select);
            // The select icon shows only in edit mode; outside it the icon is reset to the
            // unselected image, so a reused row keeps no checked state.
            if (collections.get(position).isShow()) {
                select.setVisibility(View.VISIBLE);
                if (collections.get(position).isselect()) {
                    select.setImageResource(R.mipmap.my_collection_select);
                } else {
                    select.setImageResource(R.mipmap.my_collection_no);
                }
            } else {
                select.setVisibility(View.INVISIBLE);
                select.setImageResource(R.mipmap.my_collection_no);
            }
            title.setText(collections.get(position).getNews().get(0).getNewsTitle());
            title2.setText(collections.get(position).getNews().get(0).getNewsContent());
            // Keeps the first ten characters of the collection time, so the string must be at
            // least that long.
            time.setText("收藏时间：" + collections.get(position).getCollUserTime().substring(0, 10));
            // The news image path is appended to the server's file base; a loading image shows
            // meanwhile and an error image shows on failure.
            Glide.with(this).load("http://server.example:8899/files/" + collections.get(position).getNews().get(0).getNewsImg())
                    .placeholder(R.mipmap.img_loading)
                    .error(R.mipmap.img_load_err)
                    .into(image);
        }
    }


    // 用户统计
    @Override
    public void onResume() {
        // Umeng session tracking, paired with onPause below.
        super.onResume();
        MobclickAgent.onResume(MyCollectionActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(MyCollectionActivity.this);
    }
}
