/*
 * Drives the account page of the home screen: account name, organisation, score, sales and
 * withdrawal amounts, order-count badges, a daily sign-in button and a show-expense toggle.
 * onCreateView rebuilds the login bean from the "config" shared preferences into MyApplication. It
 * then starts presenter requests whose results return through the PersonV and MyTixianV callbacks,
 * plus a direct HTTP request for order counts. The presenter callbacks post their UI updates
 * through Utils.postToMainThread. handleClick, reached from the generated view binder, opens other
 * activities or runs local actions. The same preferences keep the per-device sign-in date and the
 * toggle state between launches.
 */
package com.zalvafen.wisdomcloud.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.activity.HomeAcitivity;
import com.zalvafen.wisdomcloud.activity.ServicesActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyBYDDActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyExchangeActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyExtensionActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyGoodsCollectionActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyLevelActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyMessgeActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyOrderActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyOrderListActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyPrepayActivity;
import com.zalvafen.wisdomcloud.activity.setting.MySettingActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyTixianActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyWCLDDActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.LoadBean;
import com.zalvafen.wisdomcloud.javabeen.MyOrderTotalBean;
import com.zalvafen.wisdomcloud.javabeen.pad.IncomeDetailListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.IncomeListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.RecentlyWithdrawBean;
import com.zalvafen.wisdomcloud.javabeen.pad.SellThisMonthAndOtherBean;
import com.zalvafen.wisdomcloud.javabeen.pad.UserCardInfoBean;
import com.zalvafen.wisdomcloud.javabeen.pad.WithdrawListBean;
import com.zalvafen.wisdomcloud.javabeen.person.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.person.PersonDetailJavabean;
import com.zalvafen.wisdomcloud.okhttp.CallBackUtil;
import com.zalvafen.wisdomcloud.okhttp.OkhttpUtil;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.MyTixianI;
import com.zalvafen.wisdomcloud.vip.MyTixianP;
import com.zalvafen.wisdomcloud.vip.MyTixianV;
import com.zalvafen.wisdomcloud.vip.PersonI;
import com.zalvafen.wisdomcloud.vip.PersonP;
import com.zalvafen.wisdomcloud.vip.PersonV;
import com.zalvafen.wisdomcloud.widgets.SuperSwipeRefreshLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import com.google.gson.Gson;

/**
 * Fields without modifiers are package-private so MyFragment$$ViewBinder can assign and clear
 * them; they stay null until onCreateView binds them.
 */
public class MyFragment extends Fragment implements MyTixianV,PersonV{
    TextView accountText;
    TextView orgNameText;
    TextView scoreText;
    TextView extractableAmountText;
    TextView thisAmountText;
    TextView allIncomeText;
    TextView signInText;
    ImageView signInIcon;
    LinearLayout signInLayout;
    RelativeLayout incomeLayout;
    TextView withdrawableText;
    ImageView showExpImage;
    TextView showExpText;

    /**
     * loadOrderTotal only ever makes these badges visible and sets their text; no code in this
     * class hides them again.
     */
    TextView pendingPayBadge;
    TextView pendingShipBadge;
    TextView completedBadge;
    TextView allOrdersBadge;

    /**
     * Found with findViewById instead of through the binder; ended by the order-count callbacks
     * and by uiHandler message 0.
     */
    private SuperSwipeRefreshLayout refreshLayout;

    /**
     * Both presenters receive this fragment as their view, so their results come back through the
     * interface callbacks below.
     */
    private PersonP personPresenter = new PersonI();
    private MyTixianP tixianPresenter = new MyTixianI();
    /**
     * Always shows two decimals, for example 12.5 becomes "12.50" and 3 becomes "3.00";
     * DecimalFormat rounds HALF_EVEN by default.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");

    /**
     * Used as the default only when no "isShowExp" preference has been saved yet; onCreateView
     * replaces it with the stored value.
     */
    private boolean showExpEnabled = true;

    /**
     * Bound to the looper of the thread that constructs the fragment. Message 0 stops the refresh
     * and load-more indicators, message 1 reloads the order counts, and any other what is ignored.
     * Returning false lets Handler's own handleMessage run as well.
     */
    private Handler uiHandler = new Handler(new Handler.Callback() {
        // 刷新ui
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    // The check skips setRefreshing(false) when no refresh is in progress.
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                    refreshLayout.setLoadMore(false);
                    break;
                case 1:
                    loadOrderTotal();
                    break;
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.home_frag_my, container, false);
        // Must run before any bound field is touched below, since those fields are null until this
        // call.
        ButterKnife.bind(this, view);
        refreshLayout = (SuperSwipeRefreshLayout) view.findViewById(R.id.my_super_refresh);
        // MyApplication.loadBean is rebuilt from the JSON cached under "applicationLoadBean". Its
        // decUserTag becomes the loginType used by every presenter call in this class.
        String loadJson = getContext().getSharedPreferences("config", Context.MODE_PRIVATE).getString("applicationLoadBean", "");
        MyApplication.loadBean = GsonUtil.fromJson(loadJson, LoadBean.class);
        MyApplication.loginType = MyApplication.loadBean.getBody().getDecUserTag();
        // Both requests are asynchronous; their results arrive later in onPersonDetail and
        // showSellThisMonthAndOther.
        personPresenter.getPersonDetail(this, MyApplication.loginType);
        tixianPresenter.getSellThisMonthAndOther(this, MyApplication.loginType);

        // A null organisation name is shown as empty text.
        if (MyApplication.loadBean.getBody().getOrgName() != null) {
            orgNameText.setText(MyApplication.loadBean.getBody().getOrgName());
        } else {
            orgNameText.setText("");
        }
        // Html.fromHtml turns the <u> tag into an underlined label.
        withdrawableText.setText(Html.fromHtml("<u>可提现额(元)</u>"));

        // Today's date as year-month-day in the default time zone. showWithdrawInfo stores the same
        // format, so the sign-in mark only matches on the same calendar day.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sf.format(new Date());
        // The key ends with deviceId, so each device id keeps its own sign-in date. If nothing is
        // stored, the comparison below fails and the button stays as the layout defines it.
        String isQianda = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE).getString("isQiandao" + MyApplication.deviceId, "");

        // If today's date equals the stored one, the row shows the signed-in label, is disabled
        // and hides its icon.
        if (date.equals(isQianda)) {
            signInText.setText("已签到");
            signInLayout.setEnabled(false);
            if (signInIcon.getVisibility() != View.GONE) {
                signInIcon.setVisibility(View.GONE);
            }
        }

        // The field's initial true is only the fallback; once the user has toggled, the stored
        // choice wins.
        showExpEnabled = getContext().getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isShowExp", showExpEnabled);
        if (showExpEnabled) {
            showExpImage.setImageResource(R.mipmap.open);
            showExpText.setText("开启");
        } else {
            showExpImage.setImageResource(R.mipmap.close);
            showExpText.setText("关闭");
        }

        // Order counts are requested here and again in onActivityCreated; both paths go through
        // the same loadOrderTotal.
        initRefresh();
        loadOrderTotal();

        return view;
    }

    /**
     * Installs layout_footview as the pull-to-refresh header. Each pull reloads the order counts
     * and inflates a fresh header. The spinner is stopped only by loadOrderTotal's callbacks or by
     * uiHandler message 0.
     */
    private void initRefresh(){
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_footview, null);
        refreshLayout.setHeaderView(headView);

        refreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrderTotal();
                View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_footview, null);
                refreshLayout.setHeaderView(headView);
            }
            // Pull progress callbacks are not acted on.
            @Override
            public void onPullEnable(boolean isPullDown) {
            }

            @Override
            public void onPullDistance(int headerViewHeight) {
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadOrderTotal();
    }

    /**
     * Posts an empty parameter map through OkhttpUtil.postSigned to the order-count endpoint. Both
     * the failure and the success callback first end any running refresh, so the spinner stops
     * either way.
     */
    private void loadOrderTotal() {
        Map<String, String> entityMap = new HashMap<>();
        OkhttpUtil.postSigned("http://www.shop.example:8899/api/order/getMyOrderTotalByState", entityMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.e("请求失败", e.toString());

                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                refreshLayout.setLoadMore(false);

                String errorMsg = e.toString();
                // A connection toast appears only for socket errors, matched by text in the
                // exception's toString; any other failure is only logged.
                if (errorMsg.contains("java.net.SocketException") || errorMsg.contains("java.net.SocketTimeoutException")) {
                    ToastUtil.show("服务器连接失败！");
                }
            }

            @Override
            public void onSuccess(String response) {
                Log.i("MyFragment", "我的订单数量:" + response);

                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                refreshLayout.setLoadMore(false);

                Gson jsonParser = new Gson();
                try {
                    MyOrderTotalBean orderTotalBean = jsonParser.fromJson(response, MyOrderTotalBean.class);
                    // success 200 means the body holds the counts; any other code shows the
                    // server's msg as a toast.
                    if (orderTotalBean.getSuccess() == 200) {
                        // Each count is a string. Null or "0" leaves the badge as it was, and any
                        // other value makes it visible with that text, for example "3". status_1
                        // fills pendingPayBadge, status_11 pendingShipBadge, status_2
                        // completedBadge, and total allOrdersBadge.
                        if (orderTotalBean.getBody().getData().getStatus_1() != null && !orderTotalBean.getBody().getData()
                                .getStatus_1().equals("0")) {
                            pendingPayBadge.setVisibility(View.VISIBLE);
                            pendingPayBadge.setText(orderTotalBean.getBody().getData().getStatus_1());
                        }
                        if (orderTotalBean.getBody().getData().getStatus_11() != null && !orderTotalBean.getBody().getData()
                                .getStatus_11().equals("0")) {
                            pendingShipBadge.setVisibility(View.VISIBLE);
                            pendingShipBadge.setText(orderTotalBean.getBody().getData().getStatus_11());
                        }
                        if (orderTotalBean.getBody().getData().getStatus_2() != null && !orderTotalBean.getBody().getData()
                                .getStatus_2().equals("0")) {
                            completedBadge.setVisibility(View.VISIBLE);
                            completedBadge.setText(orderTotalBean.getBody().getData().getStatus_2());
                        }
                        if (orderTotalBean.getBody().getData().getTotal() != null && !orderTotalBean.getBody().getData()
                                .getTotal().equals("0")) {
                            allOrdersBadge.setVisibility(View.VISIBLE);
                            allOrdersBadge.setText(orderTotalBean.getBody().getData().getTotal());
                        }
                    } else {
                        ToastUtil.show(orderTotalBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Single click entry point. MyFragment$$ViewBinder routes every bound view here, and the
     * switch picks the action by view id. Ids without a case, such as tv_test, do nothing.
     */
    public void handleClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_my_qiandao:
                // The row is disabled before the request, so further taps are ignored while
                // addIntegral runs; the recordBehavior code is passed as given.
                signInLayout.setEnabled(false);
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 71);
                personPresenter.addIntegral(this, "1", MyApplication.deviceId);
                break;
            case R.id.ll_my_shouyi:
                // Request code 1 is never checked; onActivityResult reloads the sales figures for
                // any activity that returns here.
                startActivityForResult(new Intent(getContext(), MyWCLDDActivity.class), 1);
                break;
            case R.id.ll_my_xiaoshou:
                startActivityForResult(new Intent(getContext(), MyBYDDActivity.class), 1);
                break;
            case R.id.ll_kefu://客服
                intent = new Intent(getContext(), ServicesActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_tixian:
                intent = new Intent(getContext(), MyTixianActivity.class);
                // Hands over the amount exactly as the text is currently displayed, for example
                // "12.50". Before showSellThisMonthAndOther has run, it is whatever text the
                // layout holds.
                intent.putExtra("JINGE", extractableAmountText.getText().toString());
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_order_1://订单
                intent = new Intent(getContext(), MyOrderActivity.class);
                // The five order rows open the same MyOrderActivity and differ only in the STATUS
                // extra: 1, 11, 2, -1 or 3.
                intent.putExtra("STATUS", 1);
                startActivity(intent);
                break;
            case R.id.ll_order_2://订单
                intent = new Intent(getContext(), MyOrderActivity.class);
                intent.putExtra("STATUS", 11);
                startActivity(intent);
                break;
            case R.id.ll_order_3://订单
                intent = new Intent(getContext(), MyOrderActivity.class);
                intent.putExtra("STATUS", 2);
                startActivity(intent);
                break;
            case R.id.ll_order_4://订单
                intent = new Intent(getContext(), MyOrderActivity.class);
                intent.putExtra("STATUS", -1);
                startActivity(intent);
                break;
            case R.id.ll_order_5://订单
                intent = new Intent(getContext(), MyOrderActivity.class);
                intent.putExtra("STATUS", 3);
                startActivity(intent);
                break;
            case R.id.iv_mainn_servicer: // 消息
                intent = new Intent(getContext(), MyMessgeActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_collection: // 我的收藏
                startActivity(new Intent(getContext(), MyGoodsCollectionActivity.class));
                break;
            case R.id.rl_my_ext: // 推广
                startActivity(new Intent(getContext(), MyExtensionActivity.class));
                break;
            case R.id.rl_my_prepayorder: // 预约单
                startActivity(new Intent(getContext(), MyPrepayActivity.class));
                break;
            case R.id.rl_my_score: // 我的积分
                // Records a behavior event with its own code before opening the exchange screen.
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 70);
                startActivity(new Intent(getContext(), MyExchangeActivity.class));
                break;
            case R.id.iv_my_level: // 我的等级
                intent = new Intent(getContext(), MyLevelActivity.class);
                // The level screen receives the score as the text currently shown.
                intent.putExtra("JF", scoreText.getText().toString());
                startActivity(intent);
                break;
            case R.id.rl_my_ordersearch: // 订单查询
                startActivity(new Intent(getContext(), MyOrderListActivity.class));
                break;
            case R.id.rl_my_set://设置
                startActivity(new Intent(getContext(), MySettingActivity.class));
                break;
            case R.id.iv_my_set_yuying:
                // Flips the flag, saves it with a synchronous commit, and updates the icon and
                // label. It then passes the new value to the goods fragment. The cast requires the
                // host to be HomeAcitivity and throws ClassCastException under any other activity.
                showExpEnabled = !showExpEnabled;
                getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                        .putBoolean("isShowExp", showExpEnabled)
                        .commit();

                if (showExpEnabled) {
                    showExpImage.setImageResource(R.mipmap.open);
                    showExpText.setText("开启");
                } else {
                    showExpImage.setImageResource(R.mipmap.close);
                    showExpText.setText("关闭");
                }

                HomeAcitivity activity = (HomeAcitivity) getActivity();
                activity.goodsFragment.setShowExpense(showExpEnabled);
                break;
            case R.id.rl_my_exit:
                // Finishes every activity in MyApplication.activityStack, empties the stack, then
                // ends the process with System.exit(0).
                for(BaseActivity activityTemp:MyApplication.activityStack){  // 关闭所有页面
                    activityTemp.finish();
                }
                MyApplication.activityStack.clear();
                System.exit(0);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode, resultCode and data are all ignored; any returning activity triggers a
        // reload of the sales and withdrawal amounts.
        tixianPresenter.getSellThisMonthAndOther(this, MyApplication.loginType);
    }

    @Override
    public void onPersonDetail(final PersonDetailJavabean detail) {
        // A null detail shows a failure toast. errorCode "0" means success, and any other code
        // shows the server's msg.
        if(detail==null){
            ToastUtil.show("用户信息获取失败！");
            return;
        }
        if (detail.getErrorCode().equals("0")) {
            try {
                // 更新UI
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first entry of data is shown; the score becomes text through
                        // string concatenation, for example 120 becomes "120".
                        accountText.setText(detail.getBody().getData().get(0).getAccount());
                        scoreText.setText(detail.getBody().getData().get(0).getExtUser().getScore() + "");
                    }
                });
            } catch (Exception e) {
                // This catch covers only exceptions thrown while posting; an exception inside
                // run() happens later on the main thread and is not caught here.
                ToastUtil.show(e.getMessage());
            }
        } else {
            ToastUtil.show(detail.getMsg());
        }

    }

    @Override
    public void showWithdrawInfo(final BeanResul bean) {
        try {
            // 更新UI
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // Today's date is stored under the device-specific key before errorCode is
                    // checked. onCreateView therefore shows the button as signed in for the rest
                    // of the day, whatever the server answered.
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                    String date = sf.format(new Date());

                    getActivity().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                            .putString("isQiandao" + MyApplication.deviceId, date)
                            .commit();

                    // On success the row is disabled and person details are reloaded, so the score
                    // includes the new points. On failure only the label and icon change, and the
                    // row keeps whatever enabled state handleClick left.
                    if (bean.getErrorCode().equals("0")) {
                        ToastUtil.show(bean.getMsg());
                        signInText.setText("已签到");
                        signInLayout.setEnabled(false);
                        if (signInIcon.getVisibility() != View.GONE) {
                            signInIcon.setVisibility(View.GONE);
                        }
                        // 成功刷新UI
                        personPresenter.getPersonDetail(MyFragment.this, MyApplication.loginType);
                    } else {
                        signInText.setText("已签到");
                        if (signInIcon.getVisibility() != View.GONE) {
                            signInIcon.setVisibility(View.GONE);
                        }
                        ToastUtil.show(bean.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            ToastUtil.show(e.getMessage());
        }

    }

    /**
     * The MyTixianV callbacks that are not part of this page have empty bodies.
     */
    @Override
    public void showIncomeDetailList(IncomeDetailListBean bean) {

    }

    @Override
    public void showWithdrawInfo(com.zalvafen.wisdomcloud.javabeen.goods.BeanResul bean) {

    }

    @Override
    public void showIncomeList(IncomeListBean bean) {

    }

    @Override
    public void showRecentlyWithdraw(RecentlyWithdrawBean bean) {

    }

    @Override
    public void showUpdateUserInfo(com.zalvafen.wisdomcloud.javabeen.goods.BeanResul bean) {

    }

    @Override
    public void showUserCardInfo(UserCardInfoBean bean) {

    }

    @Override
    public void showWithdrawList(WithdrawListBean bean) {

    }

    @Override
    public void showSellThisMonthAndOther(final SellThisMonthAndOtherBean bean) {
        // A null bean or an errorCode other than "0" leaves the amounts unchanged, and exceptions
        // thrown while posting are swallowed.
        if (bean == null) {
            return;
        }
        if (bean.getErrorCode().equals("0")) {
            try {
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each amount is shown with two decimals, for example 1234.5 becomes
                        // "1234.50".
                        extractableAmountText.setText(moneyFormat.format(bean.getBody().getData().getExtractableAmount()));
                        thisAmountText.setText(moneyFormat.format(bean.getBody().getData().getThisAmount()));
                        allIncomeText.setText(moneyFormat.format(bean.getBody().getData().getAllIncomeAmount()));
                    }
                });
            } catch (Exception e) {
            }
        }
    }

}
