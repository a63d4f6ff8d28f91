/*
 * Shows the user's points total and a history of point entries that tabs can filter by rule code.
 * onCreate shows the total passed in the "JF" extra, asks the presenter for the logs and attaches
 * one adapter over items. showScoreLogs fills allItems, the full set, and items, the visible
 * subset. selectTab restyles the tab labels and calls filterByRuleCode, which rebuilds items from
 * allItems. bind renders each row from its link type and rule code, and the manage button opens a
 * points dialog.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.FinalListViewAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.person.PersonScoreListJavabean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.MyIntegralI;
import com.zalvafen.wisdomcloud.vip.MyIntegralP;
import com.zalvafen.wisdomcloud.vip.MyIntegralV;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;

import com.bumptech.glide.Glide;

/**
 * 展示我的积分的个数以及积分的历史记录
 */
public class MyIntegralActivity extends BaseActivity implements FinalListViewAdapter.AdapterListener, MyIntegralV {
    /**
     * Assigned by the view binder, so they are package-private and null outside bind and unbind.
     */
    TextView allText;
    TextView dingouText;
    TextView jifengText;
    TextView fenxiangText;
    TextView qiangdaoText;
    TextView yuyueText;
    ListView integralList;
    /**
     * Created once in onCreate over items and never replaced, so items must be changed in place
     * and followed by notifyDataSetChanged.
     */
    private FinalListViewAdapter<PersonScoreListJavabean.Data> adapter;
    private MyIntegralP presenter = new MyIntegralI();
    private ArrayList<PersonScoreListJavabean.Data> items = new ArrayList<>();
    /**
     * Master copy of the loaded entries; filtering reads from it and never changes it.
     */
    private ArrayList<PersonScoreListJavabean.Data> allItems = new ArrayList<>();
    /**
     * Always two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_integral);
        ButterKnife.bind(this);

        MyApplication.activityStack.add(this);
        // If the "JF" extra is missing, getStringExtra returns null and the TextView shows empty
        // text.
        jifengText.setText(getIntent().getStringExtra("JF"));
        presenter.getScoreLogs(this,MyApplication.deviceId);
        // The adapter wraps items itself, so later refills of items show once notifyDataSetChanged
        // is called.
        adapter=new FinalListViewAdapter<>(items,R.layout.my_integral_item,this);
        integralList.setAdapter(adapter);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
            case R.id.tv_main_manage:
                requestStoragePermission();
                break;
            // Row-to-tab mapping: all is 0, qiandao 1, yuyue 2, fenxiang 3, dingou 4; selectTab
            // turns each into a rule code.
            case R.id.ll_integral_all:
                selectTab(0);
                break;
            case R.id.ll_integral_dingou:
                selectTab(4);
                break;
            case R.id.ll_integral_fenxiang:
                selectTab(3);
                break;
            case R.id.ll_integral_qiandao:
                selectTab(1);
                break;
            case R.id.ll_integral_yuyue:
                selectTab(2);
                break;

        }

    }

    //切换对应的tab之间项
    private void selectTab(int tabPosition){
        if (tabPosition==0){
            filterByRuleCode("-1");
            allText.setTextColor(Color.parseColor("#2cc1ff"));
            allText.setBackgroundResource(R.mipmap.my_order_select_bg);
            qiangdaoText.setTextColor(Color.parseColor("#333333"));
            qiangdaoText.setBackgroundResource(0);
            yuyueText.setTextColor(Color.parseColor("#333333"));
            yuyueText.setBackgroundResource(0);
            fenxiangText.setTextColor(Color.parseColor("#333333"));
            fenxiangText.setBackgroundResource(0);
            dingouText.setTextColor(Color.parseColor("#333333"));
            dingouText.setBackgroundResource(0);

        }else if (tabPosition==1){
            filterByRuleCode("1");
            allText.setTextColor(Color.parseColor("#333333"));
            allText.setBackgroundResource(0);
            qiangdaoText.setTextColor(Color.parseColor("#2cc1ff"));
            qiangdaoText.setBackgroundResource(R.mipmap.my_order_select_bg);
            yuyueText.setTextColor(Color.parseColor("#333333"));
            yuyueText.setBackgroundResource(0);
            fenxiangText.setTextColor(Color.parseColor("#333333"));
            fenxiangText.setBackgroundResource(0);
            dingouText.setTextColor(Color.parseColor("#333333"));
            dingouText.setBackgroundResource(0);

        }else if (tabPosition==2) {
            filterByRuleCode("3");
            allText.setTextColor(Color.parseColor("#333333"));
            allText.setBackgroundResource(0);
            qiangdaoText.setTextColor(Color.parseColor("#333333"));
            qiangdaoText.setBackgroundResource(0);
            yuyueText.setTextColor(Color.parseColor("#2cc1ff"));
            yuyueText.setBackgroundResource(R.mipmap.my_order_select_bg);
            fenxiangText.setTextColor(Color.parseColor("#333333"));
            fenxiangText.setBackgroundResource(0);
            dingouText.setTextColor(Color.parseColor("#333333"));
            dingouText.setBackgroundResource(0);

        }else if (tabPosition==3){
            filterByRuleCode("5");
            allText.setTextColor(Color.parseColor("#333333"));
            allText.setBackgroundResource(0);
            qiangdaoText.setTextColor(Color.parseColor("#333333"));
            qiangdaoText.setBackgroundResource(0);
            yuyueText.setTextColor(Color.parseColor("#333333"));
            yuyueText.setBackgroundResource(0);
            fenxiangText.setTextColor(Color.parseColor("#2cc1ff"));
            fenxiangText.setBackgroundResource(R.mipmap.my_order_select_bg);
            dingouText.setTextColor(Color.parseColor("#333333"));
            dingouText.setBackgroundResource(0);
        }else if (tabPosition==4){
            filterByRuleCode("4");
            allText.setTextColor(Color.parseColor("#333333"));
            allText.setBackgroundResource(0);
            qiangdaoText.setTextColor(Color.parseColor("#333333"));
            qiangdaoText.setBackgroundResource(0);
            yuyueText.setTextColor(Color.parseColor("#333333"));
            yuyueText.setBackgroundResource(0);
            fenxiangText.setTextColor(Color.parseColor("#333333"));
            fenxiangText.setBackgroundResource(0);
            dingouText.setTextColor(Color.parseColor("#2cc1ff"));
            dingouText.setBackgroundResource(R.mipmap.my_order_select_bg);
        }

    }

    //按照不同的规则编码对列表进行筛选处理
    private void filterByRuleCode(String ruleCode){
        items.clear();
        if (ruleCode.equals("-1")){
            //说明为全部
            items.addAll(allItems);
            adapter.notifyDataSetChanged();
        }else {
            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i).getSing().getRuleCode().equals(ruleCode)) {
                    items.add(allItems.get(i));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder holder, int position) {
        PersonScoreListJavabean.Data data = items.get(position);
        TextView priceText = (TextView) holder.findView(R.id.tv_my_integral_price);
        TextView textText = (TextView) holder.findView(R.id.tv_my_integral_text);
        TextView timeText = (TextView) holder.findView(R.id.tv_my_integral_time);
        TextView jifeng=(TextView) holder.findView(R.id.tv_my_integral_jifeng);
        ImageView image = (ImageView) holder.findView(R.id.iv_my_integral_image);
        ImageView iBiaoqian=(ImageView)holder.findView(R.id.iv_my_integral_biaoqian);
        // Reset to visible first, because an "SI" entry below hides it.
        priceText.setVisibility(View.VISIBLE);
        // Only "G", "T" and "SI" link types set the text and price; any other type leaves them as
        // they were.
        if (data.getLinkType().equals("G")) {//商品
           if (data.getGd_attr()!=null){
               textText.setText(data.getGd_attr().getGdName());
               priceText.setText("¥" + priceFormat.format(data.getGd_attr().getPrice()));
               // The image URL is the fixed media base path plus the entry's imgUrl.
               Glide.with(this).load("http://media.example:8899/files/"
                       + items.get(position).getGd_attr().getImgUrl())
                       .placeholder(R.mipmap.img_loading)
                       .error(R.mipmap.img_load_err).into(image);
           }
        }else if (data.getLinkType().equals("T")) {
            if (data.getGd_attr()!=null){
                textText.setText(data.getGd_attr().getGdName());
                priceText.setText("¥"+priceFormat.format(data.getGd_attr().getPrice()));
                Glide.with(this).load("http://media.example:8899/files/"
                        + items.get(position).getGd_attr().getImgUrl())
                        .placeholder(R.mipmap.img_loading)
                        .error(R.mipmap.img_load_err).into(image);
            }else{
                textText.setText("T");
                priceText.setText("");
            }
        }
        else if (data.getLinkType().equals("SI")){
            textText.setText(data.getSing().getRuleName());
            priceText.setVisibility(View.GONE);
        }
        // Points are shown with a plus sign, so a ruleScore of 5 reads "+5".
        jifeng.setText("+"+data.getSing().getRuleScore());
        // Rule codes pick the date label and badge: "1" sign-in, "3" reservation, "4" order, "5"
        // share. "2" sets nothing here, and showScoreLogs never lets such entries into the lists.
        if (data.getSing().getRuleCode().equals("1")){//签到
            timeText.setText("签到时间：" + data.getCreateDate().substring(0,10));
            image.setImageResource(R.mipmap.my_integral_qd);
            iBiaoqian.setImageResource(R.mipmap.my_integral_qiandao);
        }else if(data.getSing().getRuleCode().equals("2")){

        }else if(data.getSing().getRuleCode().equals("3")){
            timeText.setText("预约时间：" + data.getCreateDate().substring(0,10));
            iBiaoqian.setImageResource(R.mipmap.my_integral_yuyue);
        }else if(data.getSing().getRuleCode().equals("4")){//订购
            timeText.setText("订购时间：" + data.getCreateDate().substring(0,10));
            iBiaoqian.setImageResource(R.mipmap.my_integral_dinggou);
        }else if(data.getSing().getRuleCode().equals("5")){
            // Share entries overwrite the text set above with the tn_attr title, so tn_attr must
            // be non-null for code "5".
            textText.setText(data.getTn_attr().getTitle());
            // The static icon is set first; Glide then replaces it with the placeholder and the
            // loaded image.
            image.setImageResource(R.mipmap.my_integral_qd);
            Glide.with(this).load("http://media.example:8899/files/"
                    +items.get(position).getTn_attr().getImgUrl())
                    .placeholder(R.mipmap.img_loading)
                    .error(R.mipmap.img_load_err).into(image);
            timeText.setText("分享时间：" + data.getCreateDate().substring(0,10));
            iBiaoqian.setImageResource(R.mipmap.my_integral_fenxiang);
        }

    }

    public void requestStoragePermission(){
        // show() runs before setContentView so the dialog has already built its own content, which
        // the custom layout then replaces.
        final AlertDialog dialog=new AlertDialog.Builder(this,R.style.dialog).create();
        dialog.show();
        Window window=dialog.getWindow();

        window.setContentView(R.layout.my_integral_dlg);

        ImageView close=(ImageView)window.findViewById(R.id.iv_my_integral_gz_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                dialog.dismiss();
            }
        });

        // Touches outside the dialog no longer close it; the close image cancels and dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The size is applied after the second show() from the x255 and y265 dimension resources.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.x255);
        params.height = getResources().getDimensionPixelSize(R.dimen.y265);
        dialog.getWindow().setAttributes(params);

    }

    @Override
    public void showScoreLogs(PersonScoreListJavabean bean) {
        // A null response only toasts and leaves both lists unchanged.
        if (bean==null){
            ToastUtil.show("无可用的数据加载！");
        }else {
            // An error code of "0" means success; any other code toasts the server's msg.
            if (bean.getErrorCode().equals("0")) {
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bean.getBody().getData()!=null){
                           for (int i=0;i<bean.getBody().getData().size();i++){
                               // Entries with rule code "2" are left out of both lists. Both lists
                               // are appended to without being cleared, and the selected tab's
                               // filter is not reapplied here.
                               if (!bean.getBody().getData().get(i).getSing().getRuleCode().equals("2")){
                                   allItems.add(bean.getBody().getData().get(i));
                                   items.add(bean.getBody().getData().get(i));
                               }
                           }
                            adapter.notifyDataSetChanged();
                        }else{
                            ToastUtil.show("无可用的数据加载！");
                        }

                    }
                });
            } else {
                ToastUtil.show(bean.getMsg());
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking needs onResume and onPause paired in every activity.
        MobclickAgent.onResume(this );
    }
    @Override
    public void onPause() {

        super.onPause();
        MobclickAgent.onPause(this );
    }



}
