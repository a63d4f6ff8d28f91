/*
 * Shows this device's withdrawal progress. onCreate fills the bank label from the card info cached
 * on MyApplication, sets up two single-column lists and asks the presenter for the withdrawal
 * list. The presenter answers through the MyTixianV callbacks. showWithdrawList posts to the main
 * thread, fills the summary texts and status badge, and appends to the two backing lists before
 * notifying both adapters. Record rows are bound by this activity's own bind method, while
 * progress rows use an inline listener.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.activity.ServicesActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.goods.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.pad.IncomeDetailListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.IncomeListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.RecentlyWithdrawBean;
import com.zalvafen.wisdomcloud.javabeen.pad.SellThisMonthAndOtherBean;
import com.zalvafen.wisdomcloud.javabeen.pad.UserCardInfoBean;
import com.zalvafen.wisdomcloud.javabeen.pad.WithdrawListBean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.MyTixianI;
import com.zalvafen.wisdomcloud.vip.MyTixianP;
import com.zalvafen.wisdomcloud.vip.MyTixianV;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyTixianJinDuActivity extends BaseActivity implements BasicAdapter.AdapterListener,MyTixianV{
    TextView amountText;
    TextView bankText;
    RecyclerView progressRecycler;
    RecyclerView recordRecycler;
    TextView statusText;
    TextView successCountText;
    TextView totalAmountText;

    /**
     * Performs the requests; because the activity passes itself, results come back through the
     * MyTixianV methods below rather than as return values.
     */
    private MyTixianP presenter = new MyTixianI();
    /**
     * These are the backing lists handed to the two adapters in onCreate. showWithdrawList only
     * appends to them and never clears them.
     */
    private ArrayList<WithdrawListBean.Record> records = new ArrayList<>();
    private ArrayList<WithdrawListBean.NewWithDraw> progressItems = new ArrayList<>();
    private BasicAdapter<WithdrawListBean.Record> recordAdapter;
    private DecimalFormat amountFormat = new DecimalFormat("0.00");
    private BasicAdapter<WithdrawListBean.NewWithDraw> progressAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_tixian_jingdu);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);

        if (MyApplication.userCardInfo != null){
            // Only a card number longer than four characters changes the label, which then shows
            // the bank name with the last four characters. For example, a 16-character number
            // ending in 3456 gives "name(3456)".
            if (MyApplication.userCardInfo.getCardNumber().length()>4){
                String cards = MyApplication.userCardInfo.getCardNumber();
                bankText.setText(MyApplication.userCardInfo.getCardBankName() + "(" + cards.substring(cards.length() - 4) + ")");
            }
        }

        // A GridLayoutManager with a span count of 1 lays the items out as a plain vertical list.
        progressRecycler.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false));
        progressAdapter = new BasicAdapter<WithdrawListBean.NewWithDraw>(progressItems, R.layout.my_jindu_item, new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder viewholder, int position) {

                TextView texttime = (TextView) viewholder.findView(R.id.tv_jingdu_time);
                TextView textzhaung = (TextView) viewholder.findView(R.id.tv_jingdu_strate);
                // Keeps the first ten characters of the record time, so that string must be at
                // least ten characters long or substring throws.
                texttime.setText(progressItems.get(position).getCashRecordTime().substring(0, 10));
                textzhaung.setText(progressItems.get(position).getCashState());
            }
        });
        progressRecycler.setAdapter(progressAdapter);


        recordRecycler.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false));
        // Passing this as the listener means record rows are filled by bind below.
        recordAdapter = new BasicAdapter<>(records, R.layout.my_tixian_item, this);
        recordRecycler.setAdapter(recordAdapter);

        // Only one request is made, in onCreate, and nothing on this screen asks for more.
        presenter.getWithdrawList(this,1,20, MyApplication.deviceId);

    }

    /**
     * Back finishes the activity, and the service entry opens ServicesActivity on top of it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_home_servicer:
                Intent intent = new Intent(this, ServicesActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);    //统计时长
    }

    /**
     * Pairs with the onResume call, since the analytics agent needs both calls to time this
     * screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void bind(BasicAdapter.MyBaseViewHolder viewholder, int position) {
        TextView textshou = (TextView) viewholder.findView(R.id.tv_shouyi);
        TextView textinti = (TextView) viewholder.findView(R.id.tv_yuefeng);
        textshou.setText(records.get(position).getCashAmount() + "元");
        textinti.setText(records.get(position).getCashRecordTime().substring(0, 10));
    }


    @Override
    public void showWithdrawList(final WithdrawListBean bean) {
        // A null reply only shows a toast, and the lists and labels stay as they were.
        if (bean == null) {
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        // An errorCode of "0" counts as success. Any other code shows the not-found toast and
        // leaves the UI untouched.
        if (bean.getErrorCode().equals("0")) {
            // View and list changes are posted to the main thread, while the toast branches run
            // directly on the calling thread.
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (bean.getBody().getData()!=null){
                    successCountText.setText(bean.getBody().getSucessCount()+"");
                        totalAmountText.setText(bean.getBody().getSucessAmount()+"");
                        // The newest withdrawal becomes a single progress row and sets the amount
                        // and the status badge. A state matching none of the three literals leaves
                        // the badge as the layout defines it.
                        if (bean.getBody().getNewWithDraw() != null){
                            progressItems.add(bean.getBody().getNewWithDraw());
                            amountText.setText(bean.getBody().getNewWithDraw().getCashAmount()+"");
                            if (bean.getBody().getNewWithDraw().getCashState().equals("处理中")){
                                statusText.setTextColor(Color.parseColor("#FF8000"));
                                statusText.setText("已申请");
                                statusText.setBackgroundResource(R.color.order_s_n);
                            }else if(bean.getBody().getNewWithDraw().getCashState().equals("提现成功")){
                                statusText.setText("提现成功");
                                statusText.setTextColor(Color.parseColor("#21BC22"));
                                statusText.setBackgroundResource(R.color.order_s_s);
                            }else if(bean.getBody().getNewWithDraw().getCashState().equals("提现拒绝")){
                                statusText.setText("提现失败");
                                statusText.setTextColor(Color.parseColor("#F73315"));
                                statusText.setBackgroundResource(R.color.order_s_q);
                            }
                        }
                        // Every record from this reply is appended. Since the list is never
                        // cleared, a second successful reply would add its records after the
                        // first.
                        for (WithdrawListBean.Record i : bean.getBody().getData().getRecord()) {
                            records.add(i);
                        }
                        // Both adapters are notified only after both lists are filled, inside the
                        // posted runnable.
                        progressAdapter.notifyDataSetChanged();
                        recordAdapter.notifyDataSetChanged();
                    }else{
                        ToastUtil.show("无可用的数据加载！");
                    }

                }
            });
        } else {
            ToastUtil.show("未查询到数据！");
        }
    }

    @Override
    public void showWithdrawInfo(BeanResul bean) {

    }

    /**
     * On success, this replaces the cached card info that onCreate reads and redraws the bank
     * label, using the same last-four rule as onCreate.
     */
    @Override
    public void showUserCardInfo(final UserCardInfoBean bean) {
        if (bean == null) {
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        if (bean.getErrorCode().equals("0")) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (bean.getBody().getData()!=null){
                        MyApplication.userCardInfo = bean.getBody().getData();
                        if (MyApplication.userCardInfo.getCardNumber().length()>4){
                            String cards = MyApplication.userCardInfo.getCardNumber();
                            bankText.setText(MyApplication.userCardInfo.getCardBankName() + "(" + cards.substring(cards.length() - 4) + ")");
                        }

                    }else{
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });
        } else {
            ToastUtil.show("未查询到数据！");
        }

    }

    @Override
    public void showUpdateUserInfo(BeanResul bean) {

    }



    @Override
    public void showRecentlyWithdraw(RecentlyWithdrawBean bean) {

    }

    @Override
    public void showIncomeDetailList(IncomeDetailListBean bean) {

    }

    @Override
    public void showIncomeList(IncomeListBean bean) {

    }

    @Override
    public void showSellThisMonthAndOther(SellThisMonthAndOtherBean bean) {

    }
}
