/*
 * Lists the user's exchange records together with the current point total. onCreate binds views
 * and asks the presenter for records by device id. The presenter replies through
 * onExchangeRecords, which, when the error code is "0", posts to the main thread, shows the score,
 * appends each record to records and attaches a new adapter over that list. The adapter calls bind
 * for each row, and bind reads the row's record from the same list, so the list and the adapter
 * must stay in step. The menu icon closes the screen, and resume and pause are reported to
 * analytics.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.FinalListViewAdapter;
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

/**
 * 我的兑换记录
 */
public class MyExchangeRecodeActivity extends BaseActivity implements FinalListViewAdapter.AdapterListener, ExchangeGoodsV {

    /**
     * Stays null until the first successful reply creates it.
     */
    private FinalListViewAdapter<ExchangeRecodeJavabean.Data> adapter;

    ListView listView;
    TextView scoreView;

    private ExchangeGoodsP presenter = new ExchangeGoodsI();

    /**
     * Backing list shared by the adapter and bind. Each successful reply appends to it and nothing
     * clears it.
     */
    private ArrayList<ExchangeRecodeJavabean.Data> records = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_exchange_recode);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);

        //获取兑换记录
        presenter.getExchangeRecords(this,MyApplication.deviceId);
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
    public void bind(FinalListViewAdapter.MyFinalViewholder holder, int position) {
        // Row views are looked up by id in the holder each time a position is bound.
        TextView exchangeText=(TextView) holder.findView(R.id.tv_exchange_text);
        TextView exchangeJifeng=(TextView) holder.findView(R.id.tv_exchange_jifeng);
        TextView exchangeTime=(TextView) holder.findView(R.id.tv_exchange_time);
        ImageView exchangeImage=(ImageView) holder.findView(R.id.iv_exchange_image);

        // Records without a good show an empty name and no image.
        if (records.get(position).getGood()!=null)
        {
            exchangeText.setText(records.get(position).getGood().getGoodName());
            // The image address is the fixed files base plus the good's stored URL. A placeholder
            // shows while it loads and an error image shows if the load fails.
            Glide.with(this).load("http://server.example:8899/files/"+records.get(position).getGood().getGoodUrl()).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(exchangeImage);
        }
        else
        {
            exchangeText.setText("");
            // The image is cleared because list rows are reused, and otherwise the previous row's
            // picture would stay visible.
            exchangeImage.setImageDrawable(null);
        }

        exchangeJifeng.setText(records.get(position).getExtScore()+"");
        // Only the first ten characters of the exchange time are shown, so substring needs a time
        // string at least ten characters long.
        exchangeTime.setText("兑换时间："+records.get(position).getExtTime().substring(0,10));
    }

    @Override
    public void onExchangeRecords(ExchangeRecodeJavabean data) {


        // A null reply shows the no-data toast. A reply with a non-"0" error code shows the
        // server's own message.
        if(data!=null) {

            if (data.getErrorCode().equals("0")) {

                // The score, list and adapter changes are posted so they run on the main thread.
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {

                        scoreView.setText(data.getBody().getCurrentScore()+"");
                        if (data.getBody().getData()!=null) {

                            for (int i=0;i<data.getBody().getData().size();i++)
                            {
                                records.add(data.getBody().getData().get(i));
                            }

                            // A fresh adapter over the full list is set on every successful reply.
                            adapter = new FinalListViewAdapter<>(records, R.layout.my_exchange_item, MyExchangeRecodeActivity.this);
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

    /**
     * The exchange, goods list and detail callbacks are not used on this screen.
     */
    @Override
    public void onExchangeResult(BeanResulObj data) {

    }

    @Override
    public void onExchangeGoodsList(ExchangeGoodsListJavabean data) {

    }

    @Override
    public void onExchangeGoodsDetail(ExchangeGoodsDetailJavabean data) {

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
