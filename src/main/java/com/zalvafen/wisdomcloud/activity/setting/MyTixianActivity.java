/*
 * Shows the withdrawal summary, the newest withdrawal's progress and a paged history of withdrawal
 * records, and starts withdrawals. onCreate wires a one-row progress adapter and a record adapter,
 * then sends four presenter requests. Each MyTixianV callback needs a non-null bean with errorCode
 * "0" and updates views on the main thread. Records load 20 per page: showWithdrawList sets
 * currentPage, totalPages and canLoadMore, and onScroll reads them to ask for the next page.
 * MyApplication.userCardInfo, filled by showUserCardInfo, decides whether clicks lead on or show
 * the card-info dialog.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.activity.ServicesActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.adapter.FinalListViewAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.goods.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.pad.IncomeDetailListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.IncomeListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.RecentlyWithdrawBean;
import com.zalvafen.wisdomcloud.javabeen.pad.SellThisMonthAndOtherBean;
import com.zalvafen.wisdomcloud.javabeen.pad.UserCardInfoBean;
import com.zalvafen.wisdomcloud.javabeen.pad.WithdrawListBean;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.MyTixianI;
import com.zalvafen.wisdomcloud.vip.MyTixianP;
import com.zalvafen.wisdomcloud.vip.MyTixianV;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;

public class MyTixianActivity extends BaseActivity implements AbsListView.OnScrollListener, FinalListViewAdapter.AdapterListener, MyTixianV {

    ListView shouyiList;
    TextView firstAmountView;
    TextView firstTimeView;
    TextView extractableAmountView;
    TextView totalAmountView;
    RecyclerView progressList;
    ListView recordListView;
    TextView statusView;
    TextView successCountView;
    TextView successAmountView;
    RelativeLayout progressPanel;

    private FinalListViewAdapter<WithdrawListBean.Record> recordAdapter;
    private BasicAdapter<WithdrawListBean.NewWithDraw> progressAdapter;

    /**
     * Records from every page received so far, in arrival order. Nothing in this class clears it.
     */
    private ArrayList<WithdrawListBean.Record> records = new ArrayList<>();
    /**
     * Holds at most one entry, the newest withdrawal. It is cleared and refilled whenever a
     * response carries one.
     */
    private ArrayList<WithdrawListBean.NewWithDraw> progressItems = new ArrayList<>();

    /**
     * Formats every amount with two decimals, for example 1234.5 becomes "1234.50". parseAmount
     * also uses it as its fallback parser.
     */
    private DecimalFormat amountFormat = new DecimalFormat("0.00");

    private MyTixianP presenter = new MyTixianI();

    /**
     * Compared with the extractable amount on withdraw clicks and shown in the rules dialog. It
     * starts at 0, and nothing in this class assigns it again.
     */
    private double availableAmount = 0;
    /**
     * Page number of the last withdraw-list page received, and compared with totalPages to stop
     * paging.
     */
    private int currentPage;
    /**
     * False until the first withdraw-list response or failure arrives. onScroll clears it before
     * each request, so only one page request is pending at a time.
     */
    private boolean canLoadMore;
    private int totalPages;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_tixian);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);

        // The click handler later parses this text; text that does not parse counts as 0.
        // A server response replaces it with a formatted value.
        extractableAmountView.setText(getIntent().getStringExtra("JINGE"));   //可提现金额

        // A span count of 1 makes the grid a single vertical column.
        progressList.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));     //提现进度
        progressAdapter = new BasicAdapter<WithdrawListBean.NewWithDraw>(progressItems, R.layout.my_jindu_item,
                new BasicAdapter.AdapterListener() {
                    @Override
                    public void bind(BasicAdapter.MyBaseViewHolder myBaseViewHolder, int position) {

                        TextView tv_jingdu_strate = (TextView) myBaseViewHolder.findView(R.id.tv_jingdu_strate);
                        TextView tv_jingdu_time = (TextView) myBaseViewHolder.findView(R.id.tv_jingdu_time);

                        // substring(0, 10) keeps the first ten characters, so cashRecordTime must
                        // be at least that long.
                        tv_jingdu_time.setText(progressItems.get(position).getCashRecordTime().substring(0, 10));
                        tv_jingdu_strate.setText(progressItems.get(position).getCashState());
                    }
                });
        progressList.setAdapter(progressAdapter);

        recordAdapter = new FinalListViewAdapter<WithdrawListBean.Record>(records, R.layout.my_tixian_item, this);     //提现记录
        recordListView.setAdapter(recordAdapter);
        // This listener drives paging; see onScroll.
        recordListView.setOnScrollListener(this);

        // Asks for page 1 with 20 records per page. onScroll asks for later pages with the same
        // size.
        presenter.getWithdrawList(this, 1, 20, MyApplication.loginType);
        presenter.getSellThisMonthAndOther(this, MyApplication.loginType);
        presenter.getRecentlyWithdraw(this, MyApplication.loginType);
        presenter.getUserCardInfo(this, MyApplication.loginType);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
            case R.id.iv_mainn_servicer:
                Intent mintent = new Intent(this, ServicesActivity.class);
                startActivity(mintent);
                break;
            case R.id.ll_tixian_jingdu:
                // userCardInfo stays null until the getUserCardInfo response arrives. Until then,
                // this click shows the card-info dialog.
                if (MyApplication.userCardInfo != null) {
                    Intent intent = new Intent(this, MyYueShouyiActivity.class);
                    startActivity(intent);
                } else {
                    initLists();
                }
                break;
            case R.id.ll_changjian_wenti:
                Intent intent0 = new Intent(this, MyCJWTActivity.class);
                startActivity(intent0);
                break;
            case R.id.tv_tixian_guize:
                requestStoragePermission();
                break;
            case R.id.bt_tixian:
                if (MyApplication.userCardInfo == null) {
                    initLists();
                } else {
                    // With availableAmount at 0, text "12.50" parses to 12.5 and opens
                    // MyPayNowActivity. Text that parses to 0 or below shows the rules dialog
                    // instead.
                    if (parseAmount(extractableAmountView.getText().toString()) > availableAmount) {
                        Intent intent1 = new Intent(this, MyPayNowActivity.class);
                        intent1.putExtra("JINE", extractableAmountView.getText().toString());
                        // Request code 2. onActivityResult refreshes the summary whatever code or
                        // result comes back.
                        startActivityForResult(intent1, 2);
                    } else {
                        requestStoragePermission();
                    }
                }
                break;
        }
    }

    /**
     * Tries plain parsing first, then a leading-number parse: "12.50元" fails parseDouble but gives
     * 12.5 here. Empty text fails both and gives 0.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            try {
                return amountFormat.parse(text).doubleValue();
            } catch (ParseException e2) {
                return 0;
            }
        }
    }

    /**
     * Runs after a failed or null withdraw-list response. It re-enables paging so the next scroll
     * to the bottom retries the same page.
     */
    private void allowNextPage() {
        Utils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                canLoadMore = true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the extractable and total amounts and the newest withdrawal after
        // MyPayNowActivity returns, including when it was cancelled.
        presenter.getSellThisMonthAndOther(this, MyApplication.loginType);
        presenter.getRecentlyWithdraw(this, MyApplication.loginType);
    }

    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder myFinalViewholder, int i) {
        TextView tv_shouyi = (TextView) myFinalViewholder.findView(R.id.tv_shouyi);
        TextView tv_yuefeng = (TextView) myFinalViewholder.findView(R.id.tv_yuefeng);
        // Shows the raw cashAmount value with a 元 suffix and no two-decimal formatting.
        tv_shouyi.setText(records.get(i).getCashAmount() + "元");
        tv_yuefeng.setText(records.get(i).getCashRecordTime().substring(0, 10));
    }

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

    @Override
    public void showSellThisMonthAndOther(final SellThisMonthAndOtherBean bean) {
        if (bean == null) return;
        if (!bean.getErrorCode().equals("0")) return;
        Utils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (bean.getBody().getData() != null) {
                    // Replaces the amount taken from the intent with the server value, for example
                    // 88.5 shows as "88.50", which parseAmount reads back on the next withdraw
                    // click.
                    extractableAmountView.setText(amountFormat.format(bean.getBody().getData().getExtractableAmount()));
                    totalAmountView.setText(amountFormat.format(bean.getBody().getData().getAllExtAmount()));
                }
            }
        });
    }

    @Override
    public void showRecentlyWithdraw(final RecentlyWithdrawBean bean) {
        if (bean == null) return;
        if (!bean.getErrorCode().equals("0")) return;
        Utils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (bean.getBody().getData() != null) {
                    firstAmountView.setText(amountFormat.format(bean.getBody().getData().getCashAmount()));
                    // The date label keeps only the first ten characters of cashRecordTime.
                    firstTimeView.setText("提现日期:" + bean.getBody().getData().getCashRecordTime().substring(0, 10));
                }
            }
        });
    }

    @Override
    public void showWithdrawList(final WithdrawListBean bean) {
        // A failed page still re-enables paging, otherwise onScroll would never ask again.
        if (bean == null || !bean.getErrorCode().equals("0")) {
            allowNextPage();
            return;
        }
        Utils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (bean.getBody().getData() != null) {
                    // These two values are what onScroll compares before asking for the next page.
                    currentPage = bean.getBody().getData().getPageNum();
                    totalPages = bean.getBody().getData().getPages();

                    successCountView.setText("" + bean.getBody().getSucessCount());
                    successAmountView.setText("" + bean.getBody().getSucessAmount());

                    // Every response that carries newWithDraw replaces the progress list with it,
                    // and that includes later pages.
                    if (bean.getBody().getNewWithDraw() != null) {
                        progressPanel.setVisibility(View.VISIBLE);
                        progressItems.clear();
                        progressItems.add(bean.getBody().getNewWithDraw());
                        // Each of the three known cashState values sets its own label, text colour
                        // and background. Any other state leaves statusView as it was.
                        if (bean.getBody().getNewWithDraw().getCashState().equals("处理中")) {
                            statusView.setTextColor(Color.parseColor("#FF8000"));
                            statusView.setText("已申请");
                            statusView.setBackgroundResource(R.color.order_s_n);

                        } else if (bean.getBody().getNewWithDraw().getCashState().equals("提现成功")) {
                            statusView.setText("提现成功");
                            statusView.setTextColor(Color.parseColor("#21BC22"));
                            statusView.setBackgroundResource(R.color.order_s_s);
                        } else if (bean.getBody().getNewWithDraw().getCashState().equals("提现拒绝")) {
                            statusView.setText("提现失败");
                            statusView.setTextColor(Color.parseColor("#F73315"));
                            statusView.setBackgroundResource(R.color.order_s_q);
                        }
                    }
                    for (WithdrawListBean.Record item : bean.getBody().getData().getRecord()) {
                        records.add(item);
                    }

                    // Called for every response with data, whether or not newWithDraw was present.
                    progressAdapter.notifyDataSetChanged();

                    // For page 1 the list refreshes normally. For later pages, transcript mode is
                    // turned off and the first visible row is reselected before the refresh, so
                    // appended rows do not move the view.
                    if (currentPage == 1) {
                        canLoadMore = true;
                        recordAdapter.notifyDataSetChanged();
                    } else if (currentPage > 1) {
                        recordListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
                        recordListView.setSelection(recordListView.getFirstVisiblePosition());
                        recordAdapter.notifyDataSetChanged();
                        canLoadMore = true;
                    }
                } else {
                    // A response without data still re-enables paging.
                    canLoadMore = true;
                }
            }
        });
    }

    @Override
    public void showUserCardInfo(final UserCardInfoBean bean) {
        if (bean == null) return;
        if (!bean.getErrorCode().equals("0")) return;
        Utils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (bean.getBody().getData() != null) {
                    // Kept in MyApplication, where onViewClicked checks it for null.
                    MyApplication.userCardInfo = bean.getBody().getData();
                }
            }
        });
    }

    // Shows the withdrawal rules dialog.
    public void requestStoragePermission() {
        // show() comes before setContentView so the custom layout replaces the content AlertDialog
        // installs when first shown.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.my_tixian_guize);      //设置弹出框加载的布局
        ImageView closeBtn = (ImageView) window.findViewById(R.id.iv_yhj_xq_close);
        TextView tv_tishi = (TextView) window.findViewById(R.id.tv_tixian_tishi);
        // With availableAmount 100 the hint reads "可提现额满100.00元才能提现！". At 0 or below, it shows the
        // zero-amount message.
        if (availableAmount > 0) {
            tv_tishi.setText("可提现额满" + amountFormat.format(availableAmount) + "元才能提现！");
        } else {
            tv_tishi.setText("您当前可用的提现金额为0元！");
        }
        Button selectBtn = (Button) window.findViewById(R.id.bt_ok);
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        // Only the two buttons close the dialog; touching outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // Shows the dialog that leads to entering the payout card info.
    public void initLists() {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.my_tixian_tishi);      //设置弹出框加载的布局
        ImageView closeBtn = (ImageView) window.findViewById(R.id.iv_yhj_xq_close);
        Button selectBtn = (Button) window.findViewById(R.id.bt_ok);
        // Opens MyPayInfoActivity without dismissing this dialog.
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent0 = new Intent(MyTixianActivity.this, MyPayInfoActivity.class);
                startActivity(intent0);
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires while the last row is visible. With 20 rows loaded, last visible position 19 plus
        // 1 equals totalItemCount 20.
        if (recordListView.getLastVisiblePosition() + 1 == totalItemCount) {
            if (canLoadMore) {
                // The flag is cleared before the request, so repeated onScroll calls during the
                // same pass send nothing more.
                canLoadMore = false;
                // Once currentPage reaches totalPages, for example 3 of 3, no request is sent and
                // canLoadMore stays false, so paging stops.
                if (currentPage < totalPages) {
                    presenter.getWithdrawList(this, currentPage + 1, 20, MyApplication.loginType);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Every scroll state is ignored; paging relies only on onScroll.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                break;
            case SCROLL_STATE_FLING:
                break;
        }
    }

    /**
     * These MyTixianV callbacks have empty bodies because this screen never requests their data.
     */
    @Override
    public void showWithdrawInfo(BeanResul bean) {

    }

    @Override
    public void showIncomeDetailList(IncomeDetailListBean bean) {

    }

    @Override
    public void showIncomeList(IncomeListBean bean) {

    }

    @Override
    public void showUpdateUserInfo(BeanResul bean) {

    }
}
