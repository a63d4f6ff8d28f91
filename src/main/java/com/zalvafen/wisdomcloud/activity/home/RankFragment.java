/*
 * Shows two top-ten leaderboards, one counting network experiences and one counting commodity
 * orders, filtered by a period tab and a region spinner. Every filter or tab change ends in
 * reloadData, which clears the visible list and asks the RankP presenter for new data using the
 * shared fields rankPeriod, rankRegion and dateRange, with showingNet picking which request to
 * send. The fragment passes itself as the RankV in each request and implements onExperienceRank
 * and onOrderRank, which refill the matching list, cap it at ten rows and fill the user's own rank
 * line.
 */
package com.zalvafen.wisdomcloud.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.pad.ExperienceRankBean;
import com.zalvafen.wisdomcloud.javabeen.pad.OrderRankBean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.RankI;
import com.zalvafen.wisdomcloud.vip.RankP;
import com.zalvafen.wisdomcloud.vip.RankV;
import com.tencent.mm.opensdk.utils.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RankFragment extends Fragment implements RankV {
    /**
     * Package-private so RankFragment$$ViewBinder can assign them during ButterKnife.bind; they
     * are null before that and again after the binder's unbind.
     */
    RecyclerView rvNetList;
    RecyclerView rvOrderList;
    TextView tvRankNet;
    TextView tvRankOrder;
    TextView tvRankDay;
    TextView tvRankWeek;
    TextView tvRankMath;
    LinearLayout llRankNet;
    LinearLayout llRankOrder;
    TextView tvRankMyRank;
    TextView tvRankMyNum;
    TextView tvRankMyTxt;
    TextView tvRankMyUnit;
    Spinner spinnerText;

    /**
     * Each adapter is built over the list field of matching type, and its bind callback reads that
     * field by position; results are written with clear and add on the same list objects, followed
     * by notifyDataSetChanged.
     */
    private BasicAdapter<OrderRankBean.CommodityOrderRank> orderAdapter;
    private BasicAdapter<ExperienceRankBean.UserNetworkExperienceRank> netAdapter;
    private ArrayAdapter<String> regionSpinnerAdapter;
    private ArrayList<OrderRankBean.CommodityOrderRank> orderList = new ArrayList<>();
    private ArrayList<ExperienceRankBean.UserNetworkExperienceRank> netList = new ArrayList<>();
    private RankP presenter = new RankI();

    private String rankPeriod = "day";          //	排名周期（day,week,month）
    private String rankRegion = "0";           //	排名地区（0 全国 , 1 省，2 市）
    private String dateRange = "";            //	日期范围 （day 日期yyyy-mm-dd，week 当周数字，month日期yyyy-mm，month 日期yyyy-mm）
    /**
     * Ready-made dateRange values for each period, computed once in onCreateView; a period tab
     * copies one of them into dateRange, so every later request in this view uses the date taken
     * when the view was made.
     */
    private String weekValue = "";
    private String dayValue = "";
    private String monthValue = "";
    /**
     * True while the experience list is the visible tab; reloadData reads it to decide which list
     * to clear and which request to send.
     */
    private boolean showingNet = true;
    /**
     * Item source for regionSpinnerAdapter; it is a field that outlives the view, which is why
     * initRegionSpinner clears it before refilling.
     */
    private List<String> regionNames = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_frag_rank, container, false);
        // Has to run before initRegionSpinner and the two setup methods, which all use the bound
        // view fields.
        ButterKnife.bind(this, view);
        initRegionSpinner();
        // WEEK_OF_YEAR follows the default locale's week rules, so the number sent depends on
        // device settings, and it carries no year.
        weekValue = String.valueOf(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR));
        // The day format gives a four-digit year, two-digit month and two-digit day joined by
        // hyphens, and the month format drops the day; both use the device's default time zone.
        dayValue = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        monthValue = new SimpleDateFormat("yyyy-MM").format(new Date());
        // Starts on the day period, matching rankPeriod's initial "day".
        dateRange = dayValue;
        // The first load is the experience list for the day period and rankRegion "0", with the
        // login type from MyApplication; the order list is not requested until its tab is chosen.
        presenter.getNetworkExperienceRank(this, rankPeriod, rankRegion, dateRange, MyApplication.loginType);
        setupNetList();
        setupOrderList();
        return view;
    }

    /**
     * The item order fixes the region code. Position 0, 1 or 2 becomes rankRegion "0", "1" or "2",
     * so reordering the names changes what the server is asked for. A view made again starts
     * from the three names, not from the ones the last view added.
     */
    private void initRegionSpinner() {
        regionNames.clear();
        regionNames.add("全国");
        regionNames.add("省榜");
        regionNames.add("市榜");
        regionSpinnerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, regionNames);
        regionSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerText.setAdapter(regionSpinnerAdapter);

        spinnerText.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each spinner callback forces the spinner visible again, as the touch and focus
                // listeners below also do.
                parent.setVisibility(View.VISIBLE);
                rankRegion = String.valueOf(position);
                // Reloads only the list on screen; the other list picks up the new region when its
                // tab is next tapped, since onTabClicked also reloads.
                reloadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                parent.setVisibility(View.VISIBLE);
            }
        });
        spinnerText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.VISIBLE);
                Log.i("spinner", "Spinner Touch事件被触发!");
                // Returning false leaves the touch unconsumed, so the spinner still handles it and
                // opens its dropdown.
                return false;
            }
        });
        spinnerText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                v.setVisibility(View.VISIBLE);
                Log.i("spinner", "Spinner FocusChange事件被触发！");
            }
        });
    }

    /**
     * Clears the visible list and notifies its adapter before sending the request, so rows for the
     * old filter vanish at once instead of lingering until the reply arrives. The period, region
     * and date range sent are whatever the fields hold at call time, so callers set them first, as
     * onTabClicked and the spinner listener do.
     */
    private void reloadData() {
        if (showingNet) {
            netList.clear();
            netAdapter.notifyDataSetChanged();
            presenter.getNetworkExperienceRank(this, rankPeriod, rankRegion, dateRange, MyApplication.loginType);
        } else {
            orderList.clear();
            orderAdapter.notifyDataSetChanged();
            presenter.getCommodityOrderRank(this, rankPeriod, rankRegion, dateRange, MyApplication.loginType);
        }
    }

    private void setupNetList() {
        // One span with vertical orientation lays the rows out as a single column.
        GridLayoutManager NetMyLinearLayoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        rvNetList.setLayoutManager(NetMyLinearLayoutManager);
        netAdapter = new BasicAdapter<>(netList, R.layout.rank_item, new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, int position) {
                ExperienceRankBean.UserNetworkExperienceRank rank = netList.get(position);
                ImageView Imageand = (ImageView) holder.findView(R.id.iv_rank_img);
                TextView tel = (TextView) holder.findView(R.id.tv_rank_tel);
                TextView org = (TextView) holder.findView(R.id.tv_rank_org);
                TextView ordernum = (TextView) holder.findView(R.id.tv_rank_rank);
                TextView unit = (TextView) holder.findView(R.id.tv_rank_unit);
                // Ranks 1 to 10 each pick a numbered badge, and only the top three also get their
                // own count colour; any other rank sets neither badge nor colour.
                switch (rank.getRank()) {
                    case 1:
                        Imageand.setImageResource(R.mipmap.rank_num_1);
                        ordernum.setTextColor(Color.parseColor("#FF3E00"));
                        break;
                    case 2:
                        Imageand.setImageResource(R.mipmap.rank_num_2);
                        ordernum.setTextColor(Color.parseColor("#FF7200"));
                        break;
                    case 3:
                        Imageand.setImageResource(R.mipmap.rank_num_3);
                        ordernum.setTextColor(Color.parseColor("#FFAE00"));
                        break;
                    case 4:
                        Imageand.setImageResource(R.mipmap.rank_num_4);
                        break;
                    case 5:
                        Imageand.setImageResource(R.mipmap.rank_num_5);
                        break;
                    case 6:
                        Imageand.setImageResource(R.mipmap.rank_num_6);
                        break;
                    case 7:
                        Imageand.setImageResource(R.mipmap.rank_num_7);
                        break;
                    case 8:
                        Imageand.setImageResource(R.mipmap.rank_num_8);
                        break;
                    case 9:
                        Imageand.setImageResource(R.mipmap.rank_num_9);
                        break;
                    case 10:
                        Imageand.setImageResource(R.mipmap.rank_num_10);
                        break;
                }

                // Keeps the first three and last four characters with four asterisks between, so
                // an eleven-character id keeps characters 0 to 2 and 7 to 10. tagId must be
                // non-null and at least four characters long, or substring throws.
                tel.setText(rank.getTagId().substring(0, 3) + "****" + rank.getTagId().substring(rank.getTagId().length() - 4));
                // Province, city and organisation names are joined with no separator.
                org.setText(rank.getProvName() + rank.getCityName() + rank.getOrgName());
                ordernum.setText(rank.getNum() + "");
                unit.setText("次");
            }
        });
        rvNetList.setAdapter(netAdapter);
    }

        private void setupOrderList() {
                // Same single-column layout and row layout as the experience list; only the data
                // source, the null fallbacks and the unit differ.
                GridLayoutManager NetMyLinearLayoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
                rvOrderList.setLayoutManager(NetMyLinearLayoutManager);
                orderAdapter = new BasicAdapter<>(orderList, R.layout.rank_item, new    BasicAdapter.AdapterListener() {
                        @Override
                        public void bind(BasicAdapter.MyBaseViewHolder holder , int position) {
                                OrderRankBean.CommodityOrderRank rank = orderList.get(position);
                                ImageView Imageand = (ImageView) holder.findView(R.id.iv_rank_img);
                                TextView tel = (TextView) holder.findView(R.id.tv_rank_tel);
                                TextView org = (TextView) holder.findView(R.id.tv_rank_org);
                                TextView ordernum = (TextView)holder.findView(R.id.tv_rank_rank);
                                TextView unit = (TextView) holder.findView(R.id.tv_rank_unit);
                                switch (rank.getRank()) {
                                        case 1:
                                                Imageand.setImageResource(R.mipmap.rank_num_1);
                                                ordernum.setTextColor(Color.parseColor("#FF3E00"));
                                                break;
                                        case 2:
                                                Imageand.setImageResource(R.mipmap.rank_num_2);
                                                ordernum.setTextColor(Color.parseColor("#FF7200"));
                                                break;
                                        case 3:
                                                Imageand.setImageResource(R.mipmap.rank_num_3);
                                                ordernum.setTextColor(Color.parseColor("#FFAE00"));
                                                break;
                                        case 4:
                                                Imageand.setImageResource(R.mipmap.rank_num_4);
                                                break;
                                        case 5:
                                                Imageand.setImageResource(R.mipmap.rank_num_5);
                                                break;
                                        case 6:
                                                Imageand.setImageResource(R.mipmap.rank_num_6);
                                                break;
                                        case 7:
                                                Imageand.setImageResource(R.mipmap.rank_num_7);
                                                break;
                                        case 8:
                                                Imageand.setImageResource(R.mipmap.rank_num_8);
                                                break;
                                        case 9:
                                                Imageand.setImageResource(R.mipmap.rank_num_9);
                                                break;
                                        case 10:
                                                Imageand.setImageResource(R.mipmap.rank_num_10);
                                                break;
                                }
                                // A null tagId shows a fixed run of asterisks instead of a masked
                                // id; a non-null id still needs at least four characters for the
                                // substring calls.
                                if (rank.getTagId() != null){
                                        tel.setText(rank.getTagId().substring(0,3)+"****"+rank.getTagId().substring(rank.getTagId().length() - 4));
                                }else{
                                        tel.setText("***********");
                                }
                                // Only orgName is checked, and when it is null the whole location
                                // line becomes "***", even if province and city are present.
                                if (rank.getOrgName() != null){
                                        org.setText(rank.getProvName() + rank.getCityName() + rank.getOrgName());
                                }else{
                                        org.setText("***");
                                }

                                ordernum.setText(rank.getNum()+"");
                                unit.setText("单");
                        }
                });
                rvOrderList.setAdapter(orderAdapter);
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
                super.onViewCreated(view, savedInstanceState);
        }

        /**
         * Handles all five tab views bound by the binder. List tabs switch showingNet, list
         * visibility and tab styling; period tabs restyle the three period buttons and set
         * rankPeriod together with its dateRange.
         */
        public void onTabClicked(View view) {

                switch (view.getId()) {
                        // Switching lists keeps the current period and region, so the newly shown
                        // list is loaded with the same filter as the one it replaces.
                        case R.id.ll_rank_net:
                                showingNet = true;
                                rvNetList.setVisibility(View.VISIBLE);
                                rvOrderList.setVisibility(View.GONE);
                                tvRankNet.setTextColor(getResources().getColor(R.color.text_bule));
                                tvRankOrder.setTextColor(Color.parseColor("#636363"));
                                tvRankNet.setBackgroundResource(R.drawable.my_order_select_bg);
                                tvRankOrder.setBackground(null);
                                break;
                        case R.id.ll_rank_order:
                                showingNet = false;
                                rvNetList.setVisibility(View.GONE);
                                rvOrderList.setVisibility(View.VISIBLE);
                                tvRankNet.setTextColor(Color.parseColor("#636363"));
                                tvRankOrder.setTextColor(Color.parseColor("#2CC1FF"));
                                tvRankNet.setBackground(null);
                                tvRankOrder.setBackgroundResource(R.drawable.my_order_select_bg);
                                break;
                        case R.id.tv_rank_day:
                                tvRankDay.setTextColor(Color.parseColor("#2CC1FF"));
                                tvRankDay.setBackgroundResource(R.drawable.pad_sharp_button26);
                                tvRankWeek.setTextColor(Color.parseColor("#666666"));
                                tvRankWeek.setBackgroundResource(R.drawable.pad_sharp_button26b);
                                tvRankMath.setTextColor(Color.parseColor("#666666"));
                                tvRankMath.setBackgroundResource(R.drawable.pad_sharp_button26b);
                                // Period and dateRange are set as a pair: day with the hyphenated
                                // date, week with the week number, month with year and month; both
                                // fields go to the presenter as they are.
                                rankPeriod = "day";
                                dateRange = dayValue;
                                break;
                        case R.id.tv_rank_math:
                                tvRankDay.setTextColor(Color.parseColor("#666666"));
                                tvRankDay.setBackgroundResource(R.drawable.pad_sharp_button26b);
                                tvRankWeek.setTextColor(Color.parseColor("#666666"));
                                tvRankWeek.setBackgroundResource(R.drawable.pad_sharp_button26b);
                                tvRankMath.setTextColor(Color.parseColor("#2CC1FF"));
                                tvRankMath.setBackgroundResource(R.drawable.pad_sharp_button26);
                                rankPeriod = "month";
                                dateRange = monthValue;
                                break;
                        case R.id.tv_rank_week:
                                tvRankDay.setTextColor(Color.parseColor("#666666"));
                                tvRankDay.setBackgroundResource(R.drawable.pad_sharp_button26b);
                                tvRankWeek.setTextColor(Color.parseColor("#2CC1FF"));
                                tvRankWeek.setBackgroundResource(R.drawable.pad_sharp_button26);
                                tvRankMath.setTextColor(Color.parseColor("#666666"));
                                tvRankMath.setBackgroundResource(R.drawable.pad_sharp_button26b);
                                rankPeriod = "week";
                                dateRange = weekValue;
                                break;
                }
                // Reached after any branch, so each tap, even on the tab already selected, sends a
                // fresh request for the visible list.
                reloadData();
        }

        /**
         * A null bean only shows a toast. A bean whose error code is anything other than "0" is
         * dropped without a message and leaves the list as it was, which is empty if reloadData
         * started the request.
         */
        @Override
        public void onExperienceRank(ExperienceRankBean bean) {
                if(bean == null){
                        ToastUtil.show("无可用的数据加载！");
                        return;
                }

                if (bean.getErrorCode().equals("0")) {
                        // netList is cleared, refilled and notified together inside the Runnable
                        // given to Utils.postToMainThread, so the adapter's notification follows
                        // the list change directly.
                        Utils.postToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                        netList.clear();
                                        // With null data the list stays cleared and only a toast
                                        // is shown.
                                        if (bean.getBody().getData() != null) {
                                                // Caps the rows at ten, matching the ten badges: 25
                                                // entries show the first 10, 4 entries show all 4,
                                                // and the server's order is kept.
                                                int max = bean.getBody().getData().getUserNetworkExperienceRank().size();
                                                if(max > 10){
                                                        max = 10;
                                                }
                                                for (int i = 0; i < max; i++) {
                                                        netList.add(bean.getBody().getData().getUserNetworkExperienceRank().get(i));
                                                }
                                                netAdapter.notifyDataSetChanged();

                                                // When the self-rank has no account, rank and count
                                                // show 0. Either way the label and unit are reset to
                                                // the experience wording, since the same four
                                                // summary views also serve the order tab.
                                                if (bean.getBody().getData().getSelfUsageRateRank().getAccount() != null) {
                                                        tvRankMyRank.setText(bean.getBody().getData().getSelfUsageRateRank().getRank() + "");
                                                        tvRankMyTxt.setText("体验量");
                                                        tvRankMyNum.setText(bean.getBody().getData().getSelfUsageRateRank().getNum() + "");
                                                        tvRankMyUnit.setText("次");
                                                } else {
                                                        tvRankMyRank.setText("0");
                                                        tvRankMyTxt.setText("体验量");
                                                        tvRankMyNum.setText("0");
                                                        tvRankMyUnit.setText("次");
                                                }
                                        } else {
                                                ToastUtil.show("无可用的数据加载！");
                                        }
                                }
                        });

                }
        }

        /**
         * Mirrors onExperienceRank for the order list, with the same null and error-code handling,
         * the same ten-row cap, and order wording and unit in the shared summary views.
         */
        @Override
        public void onOrderRank(OrderRankBean bean) {
                if(bean == null){
                        ToastUtil.show("无可用的数据加载！");
                        return;
                }

                if (bean.getErrorCode().equals("0")) {
                        Utils.postToMainThread(new Runnable() {

                                @Override
                                public void run() {
                                        orderList.clear();
                                        if (bean.getBody().getData() != null) {
                                                int max = bean.getBody().getData().getCommodityOrderRank().size();
                                                if(max > 10){
                                                        max = 10;
                                                }
                                                for (int i = 0; i < max; i++) {
                                                        orderList.add(bean.getBody().getData().getCommodityOrderRank().get(i));
                                                }
                                                orderAdapter.notifyDataSetChanged();
                                                // Whichever reply is applied last owns the four
                                                // summary views, so they show the order wording only
                                                // after an order reply.
                                                if (bean.getBody().getData().getSelfUsageRateRank().getAccount() != null) {
                                                        tvRankMyRank.setText(bean.getBody().getData().getSelfUsageRateRank().getRank() + "");
                                                        tvRankMyTxt.setText("订购量");
                                                        tvRankMyNum.setText(bean.getBody().getData().getSelfUsageRateRank().getNum() + "");
                                                        tvRankMyUnit.setText("单");
                                                } else {
                                                        tvRankMyRank.setText("0");
                                                        tvRankMyTxt.setText("订购量");
                                                        tvRankMyNum.setText("0");
                                                        tvRankMyUnit.setText("单");
                                                }
                                        } else {
                                                ToastUtil.show("无可用的数据加载！");
                                        }
                                }
                        });

                }
        }
}
