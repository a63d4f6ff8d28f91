/*
 * Shows the reservations for this device as a list with a count. onCreate asks the
 * ReservePackageImpl presenter, passing the application's device id and two empty strings, and the
 * presenter answers through onReserved. On success, rows are appended to reserves on the main
 * thread, the total label is set and an adapter is built over reserves. The adapter then renders
 * each row through bind.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.FinalListViewAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.ReservationBean;
import com.zalvafen.wisdomcloud.presenter.ReservePackage;
import com.zalvafen.wisdomcloud.presenter.ReservePackageImpl;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.ReserveView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ReservePackageActivity extends BaseActivity implements FinalListViewAdapter.AdapterListener, ReserveView {
    private ReservePackage presenter;
    private ArrayList<ReservationBean.Array> reserves = new ArrayList<>();
    private ArrayList<ReservationBean.Array> allReserves = new ArrayList<>();
    /**
     * Created only when data arrives, so the list has no adapter until the first successful
     * answer.
     */
    private FinalListViewAdapter<ReservationBean.Array> adapter;
    ImageView backButton;
    ListView packageList;
    TextView totalText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_package);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        presenter = new ReservePackageImpl();
        presenter.findReservation(this, "", "", MyApplication.deviceId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Shows the call number when it is not empty and falls back to the telephone otherwise; the
     * type column shows the getReportUrl value.
     */
    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder holder, int position) {
        TextView tv_reserve_account = (TextView) holder.findView(R.id.tv_reserve_account);
        TextView tv_reserve_type = (TextView) holder.findView(R.id.tv_reserve_type);
        TextView tv_reserve_time = (TextView) holder.findView(R.id.tv_reserve_time);
        if (!TextUtils.isEmpty(reserves.get(position).getCallNumber())) {
            tv_reserve_account.setText(reserves.get(position).getCallNumber());
        } else {
            tv_reserve_account.setText(reserves.get(position).getTelephone());
        }
        tv_reserve_type.setText(reserves.get(position).getReportUrl());
        // Requires getData to be at least 10 characters long; only its first 10 are shown.
        tv_reserve_time.setText(reserves.get(position).getData().substring(0,10));
    }

    @Override
    public void onReserved(boolean flag, final ReservationBean reservation) {
        // On failure the message from the answer is shown and the list is left as it was.
        if (flag) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // Rows are appended to reserves, so a second answer would add to the rows
                    // already held.
                    for (int i=0;i<reservation.getBody().getArray().size();i++) {
                        reserves.add(reservation.getBody().getArray().get(i));
                    }
                    // The count is the size of this answer's array, not of reserves.
                    totalText.setText("预约合计：" + reservation.getBody().getArray().size() + "单");
                    // A new adapter over reserves is built and set on the list each time an answer
                    // succeeds.
                    adapter = new FinalListViewAdapter<>(reserves, R.layout.list_reserve_package, ReservePackageActivity.this);
                    packageList.setAdapter(adapter);
                }
            });
        } else {
            ToastUtil.show(reservation.getMsg());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
