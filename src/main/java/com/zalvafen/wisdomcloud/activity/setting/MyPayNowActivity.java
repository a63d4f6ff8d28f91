/*
 * Lets the user withdraw some or all of a balance to a bank card. onCreate parses the balance,
 * attaches a TextWatcher, prefills the amount and shows the card labels. The watcher keeps the
 * remaining-balance label in step with the typed amount. The submit button hands the typed amount
 * to MyTixianP.getWithdrawInfo, and showWithdrawInfo acts on the reply's errorCode.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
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

/**
 * Withdrawal screen. It caps the amount at the balance passed in the "JINE" extra and shows the
 * bank card from MyApplication.userCardInfo, fetching the card when none is cached.
 */
public class MyPayNowActivity extends BaseActivity implements MyTixianV{


    /**
     * Package-visible because MyPayNowActivity$$ViewBinder assigns them directly during
     * ButterKnife.bind.
     */
    EditText amountInput;
    TextView bankNameView;
    TextView bankCodeView;
    TextView userNameView;
    TextView balanceView;
    TextView editView;
    Button submitButton;


    private MyTixianP presenter = new MyTixianI();
    private DecimalFormat amountFormat = new DecimalFormat("0.00");


    /**
     * Set once in onCreate; the upper bound the watcher compares every typed amount with.
     */
    private double balance = 0d;
    private boolean countdownRunning = true;
    private int countdownSeconds = 60,countdownElapsed = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paynow);
        ButterKnife.bind(this);

        // "JINE" must be present and numeric. A decimal comma, as a locale may format the amount,
        // counts as a point.
        balance = Double.parseDouble(getIntent().getStringExtra("JINE").replace(',', '.'));
        // With a balance of 0 or less, the submit button stays disabled for the life of the
        // screen; the amount field can still be edited.
        if(balance <= 0)  {
            submitButton.setEnabled(false);
        }
        // Caps the entered amount at the balance and shows what remains
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows the whole balance as available.
                if(!s.toString().equals("")) {
                    double input;
                    try {
                        input = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        // Text that is not a number, such as "." or "-", counts as 0, so the label
                        // shows the whole balance.
                        input = 0d;
                    }
                    if(input > balance) {
                        // With balance 100.0 and input 150, the text becomes "100.0". That setText
                        // re-enters this watcher, which sees 100.0 and sets "可提现余额 0.00元". The
                        // outer call then sets "可提现余额 0元", so that label wins.
                        amountInput.setText(""+balance);
                        balanceView.setText("可提现余额 0元");
                    } else {
                        // Balance 100 and input 30.5 give "可提现余额 70.50元".
                        balanceView.setText("可提现余额 "+amountFormat.format(balance - input)+"元");
                    }
                } else {
                    balanceView.setText("可提现余额 "+amountFormat.format(balance)+"元");
                }
            }
        });
        // Runs after the watcher is attached, so the label starts at "可提现余额 0.00元". The text uses
        // Double's own form, so 88.5 shows as "88.5".
        amountInput.setText(balance+"");
        MyApplication.activityStack.add(this);
        if(MyApplication.userCardInfo != null) {
            userNameView.setText(MyApplication.userCardInfo.getCardName());
            bankNameView.setText(MyApplication.userCardInfo.getCardBankName());
            // Shows the last four characters, so "6222001234" shows "1234"; a number of four
            // characters or fewer leaves the label as the layout set it.
            if(MyApplication.userCardInfo.getCardNumber().length() > 4) {
                bankCodeView.setText(MyApplication.userCardInfo.getCardNumber().substring(MyApplication.userCardInfo.getCardNumber().length()-4));
            }
        } else {
            // The reply stores the card in MyApplication.userCardInfo and fills these labels from
            // it.
            presenter.getUserCardInfo(this,MyApplication.deviceId);
        }
    }

    /**
     * For bt_ok, the empty check is the only check here: the amount goes to the presenter exactly
     * as typed, such as "100.0".
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                if(amountInput.getText().toString().equals("")) {
                    ToastUtil.show("提现金额不能为空！");
                    return;
                }
                presenter.getWithdrawInfo(this,amountInput.getText().toString(),MyApplication.deviceId);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_mian_msg:
                startActivity(new Intent(this,MyCJWTActivity.class));
                break;
            case R.id.tv_user_edit:
                startActivity(new Intent(this,MyPayInfoActivity.class));
                // This screen closes, so coming back starts it anew and rereads
                // MyApplication.userCardInfo.
                finish();
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void showWithdrawInfo(BeanResul bean) {
        // Only errorCode "0" closes the screen after showing the message, and "3" opens
        // MyXuyueActivity with the signing URL from the body. Every other code only shows the
        // message and keeps the screen open for another try.
        if(bean == null) {
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        if(bean.getErrorCode().equals("0")) {
            ToastUtil.show(bean.getMsg());
            finish();
        } else if(bean.getErrorCode().equals("1")) {
            ToastUtil.show(bean.getMsg());
        } else if(bean.getErrorCode().equals("2")) {
            ToastUtil.show(bean.getMsg());
        } else if(bean.getErrorCode().equals("3")) {
            // Contract not yet signed: open the signing page
            Intent intent = new Intent(this,MyXuyueActivity.class);
            intent.putExtra("URL",bean.getBody().getSignH5Url());
            startActivity(intent);
        } else if(bean.getErrorCode().equals("4")) {
            ToastUtil.show(bean.getMsg());
        } else if(bean.getErrorCode().equals("5")) {
            ToastUtil.show(bean.getMsg());
        } else {
            ToastUtil.show(bean.getMsg());
        }
    }

    @Override
    public void showUserCardInfo(final UserCardInfoBean bean) {
        if(bean == null) {
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        // A reply with a code other than "0" changes nothing. Caching the card lets a later
        // onCreate take the branch that skips this request.
        if(bean.getErrorCode().equals("0")) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if(bean.getBody().getData() != null) {
                        MyApplication.userCardInfo = bean.getBody().getData();
                        userNameView.setText(MyApplication.userCardInfo.getCardName());
                        bankNameView.setText(MyApplication.userCardInfo.getCardBankName());
                        if(MyApplication.userCardInfo.getCardNumber().length() > 4) {
                            bankCodeView.setText(MyApplication.userCardInfo.getCardNumber().substring(MyApplication.userCardInfo.getCardNumber().length()-4));
                        }
                    } else {
                        ToastUtil.show("无可用的数据加载！");
                    }

                }
            });
        }
    }



    /**
     * The remaining MyTixianV callbacks have no use on this screen and are left empty.
     */
    @Override
    public void showIncomeDetailList(IncomeDetailListBean bean) {

    }

    @Override
    public void showIncomeList(IncomeListBean bean) {

    }




    @Override
    public void showRecentlyWithdraw(RecentlyWithdrawBean bean) {

    }

    @Override
    public void showSellThisMonthAndOther(SellThisMonthAndOtherBean bean) {

    }

    @Override
    public void showUpdateUserInfo(BeanResul bean) {

    }

    @Override
    public void showWithdrawList(WithdrawListBean bean) {

    }
}
