/*
 * Shows the user's promotion list. onCreate binds the list view and asks the presenter for this
 * device's promotions. The reply comes to onExtensionList, which, when the error code is "0",
 * moves to the main thread, appends each entry to extensions and attaches a new adapter. The
 * adapter calls bind per row, which reads the entry at that position from extensions. Each entry
 * names either a good or a plan, and its row shows that name, a view count, a fixed +2 and the
 * promotion date.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.FinalListViewAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.person.ExtListJavabean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.MyExtensionI;
import com.zalvafen.wisdomcloud.vip.MyExtensionP;
import com.zalvafen.wisdomcloud.vip.MyExtensionV;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 我的推广
 */
public class MyExtensionActivity extends BaseActivity implements FinalListViewAdapter.AdapterListener, MyExtensionV {

    private FinalListViewAdapter<ExtListJavabean.Data> adapter;

    ListView listView;

    /**
     * Promotion presenter. It is handed this activity, and its reply arrives in onExtensionList.
     */
    private MyExtensionP presenter=new MyExtensionI();
    /**
     * Backing list for the adapter and bind. Each successful reply appends to it and nothing
     * clears it.
     */
    private ArrayList<ExtListJavabean.Data> extensions=new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_extension);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);

        //获取我的推广列表
        presenter.getExtensionList(this,MyApplication.deviceId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //菜单
            case R.id.iv_main_menu:
                    finish();
                break;
        }
    }

    @Override
    public void onExtensionList(ExtListJavabean data) {

        if(data!=null) {

            if (data.getErrorCode().equals("0")) {

                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {

                        // A successful reply with no data list shows the no-data toast instead of
                        // an adapter.
                        if (data.getBody().getData()!=null) {

                            for (int i=0;i<data.getBody().getData().size();i++)
                            {
                                extensions.add(data.getBody().getData().get(i));
                            }

                            // A new adapter over the whole list is set on each successful reply.
                            adapter = new FinalListViewAdapter<>(extensions, R.layout.my_extension_item, MyExtensionActivity.this);
                            listView.setAdapter(adapter);
                        }else{
                            ToastUtil.show("无可用的数据加载！");
                        }

                    }
                });
            }else{
                ToastUtil.show(data.getMsg());
            }
        }else{
            ToastUtil.show("无可用的数据加载！");
        }
    }

    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder holder, int position) {
        TextView myExtensionText=(TextView) holder.findView(R.id.tv_my_extension_text);
        TextView myExtensionNum=(TextView) holder.findView(R.id.tv_my_extension_num);
        TextView myExtensionTime=(TextView) holder.findView(R.id.tv_my_extension_time);
        TextView myExtensionJifeng=(TextView) holder.findView(R.id.tv_my_extension_jifeng);

        // An entry with exts takes its name from the good. Otherwise an entry with extsPlan takes
        // the plan name. If both are null, the name, count and points texts are not set in this
        // call.
        if (extensions.get(position).getExts()!=null)
        {
            myExtensionText.setText(extensions.get(position).getExts().getGdName());
            myExtensionNum.setText("浏览用户数量："+extensions.get(position).getReadTimes());
            // The +2 shown is fixed text and is not read from the entry.
            myExtensionJifeng.setText("+2");

        }else if (extensions.get(position).getExtsPlan()!=null)
        {
            myExtensionText.setText(extensions.get(position).getExtsPlan().getName());
            myExtensionNum.setText("浏览用户数量："+extensions.get(position).getReadTimes());
            myExtensionJifeng.setText("+2");
        }

        // The time is written only when non-empty. Its first ten characters are used, so a
        // non-empty time needs at least ten.
        if (extensions.get(position).getExtTime().length()>0) {
            myExtensionTime.setText("推广时间：" + extensions.get(position).getExtTime().substring(0, 10));
        }
    }

    /**
     * Resume and pause only notify the analytics agent.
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
