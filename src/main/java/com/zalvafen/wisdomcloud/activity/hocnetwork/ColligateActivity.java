/*
 * Shows one searched house with its picture, header and rating, plus two selectable lists: plans
 * (beans of type "T") and equipment (beans of type "G"). Both lists are parsed from JSON held in
 * static MyApplication fields, or from the "config" SharedPreferences when those fields are empty.
 * Selection state lives in the ColligateBean list items. Every change is mirrored into
 * SmartDrawHot and then re-summed by initLists into the totals bar. onCreate binds the views,
 * builds SmartDrawHot and both adapters, then loads the lists and auto-selects a plan after a
 * short delay. Presenter callbacks cache the fetched JSON and grade the reliable rate, and
 * submitting hands both lists over through static fields before opening SmartNewPayActivity.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.HotMap;
import com.zalvafen.wisdomcloud.javabeen.ResultBean;
import com.zalvafen.wisdomcloud.javabeen.pad.ColligateBean;
import com.zalvafen.wisdomcloud.javabeen.pad.PadEquipmentBean;
import com.zalvafen.wisdomcloud.javabeen.pad.PadPlantPageBean;
import com.zalvafen.wisdomcloud.presenter.DetailHosePresenter;
import com.zalvafen.wisdomcloud.presenter.DetailHosePresenterImpl;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.DetailHoseView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class ColligateActivity extends BaseActivity implements DetailHoseView {

    /**
     * Holds the ColligateBean whose plan and equipment list drive initLists and the submit check.
     * It is null until initData runs.
     */
    public SmartDrawHot smartDrawHot;
    /**
     * These views are assigned by ColligateActivity$$ViewBinder during ButterKnife.bind and reset
     * by its unbind, so they must stay non-private.
     */
    ImageView ivHouse;
    TextView tvName;
    TextView tvApartment;
    VideoView videoView;
    RelativeLayout rlImageRoot;
    TextView tvPadAssessment;
    Button btPadPay;
    TextView tvTotalPrice;
    TextView tvTotalCount;
    RelativeLayout rlTotal;
    RelativeLayout rlShoushi;
    ImageView ivShoushi;
    RelativeLayout rlHouseShebei;
    RecyclerView packageRecycler;
    RecyclerView equipmentRecycler;
    ImageView ivHouseShebei;

    /**
     * Single click handler for the five views the binder wires; each one is recognised by its id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // bt_close and iv_house_shebei toggle the same pair of views. One hides the
            // rlHouseShebei panel and shows the iv_house_shebei icon, and the other does the
            // reverse.
            case R.id.bt_close:
                ivHouseShebei.setVisibility(View.VISIBLE);
                rlHouseShebei.setVisibility(View.GONE);
                break;
            case R.id.bt_pad_pay://提交
                // Submission goes ahead when smartDrawHot's bean has a plan or at least one
                // equipment entry; otherwise the tap does nothing.
                if (smartDrawHot.getColligateBean().getPlanList() != null||smartDrawHot.getColligateBean().getListBean().size()>0) {
                    // The whole lists, selected entries and unselected ones alike, are stored in
                    // static MyApplication fields; no extras are put on the Intent.
                    MyApplication.colligateList=equipmentBeans;
                    MyApplication.colligateSelectedList=packageBeans;
                    // A stored plan whose id is 0 is cleared before the next screen opens.
                    if(MyApplication.plantPlan!=null&&MyApplication.plantPlan.getId()==0) {
                        MyApplication.plantPlan=null;
                    }
                    Intent intent = new Intent(this, SmartNewPayActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_house_shebei:
                ivHouseShebei.setVisibility(View.GONE);
                rlHouseShebei.setVisibility(View.VISIBLE);

                break;
        }
    }

    private HashMap<String, String> paramMap;
    private ArrayList<ResultBean> resultList;
    private DetailHosePresenter presenter;
    private BasicAdapter equipmentAdapter;
    private ArrayList<ColligateBean> equipmentBeans = new ArrayList<>();
    /**
     * Set by autoSelectPlan when it moves a matching plan to the top. The first bind of that
     * selected row consumes it to store and draw the plan, then clears it.
     */
    public boolean autoSelected = false;
    private BasicAdapter packageAdapter;
    private ArrayList<ColligateBean> packageBeans = new ArrayList<>();
     private float selectedPrice=0.0f;
    private float discountPrice = 0.0f;
    /**
     * Reloads ivHouse from the URL in MyApplication.nickname. It is called after a plan is
     * deselected or the last selected equipment is removed, bringing back the picture that
     * requestLocationPermission loads when nickname is set.
     */
    public void requestStoragePermission() {
        Glide.with(this).load(MyApplication.nickname).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(ivHouse);
    }

    private int selectedCount = 0;
    private int totalCount = 0;
    private boolean isFirstLoad=true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hose_detail);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮
        // initData must follow ButterKnife.bind because it passes rlImageRoot and ivHouse to
        // SmartDrawHot. Both adapters must also exist before requestLocationPermission calls
        // loadPlanData, which notifies equipmentAdapter.
        initData();
        initPackageList();
        initEquipmentList();
        requestLocationPermission();
    }

    public String deviceInfo = "";
    private void requestLocationPermission() {
        // Registers this activity in the shared activity stack, sizes the picture, fills the
        // header, then loads the plan and equipment lists.
        MyApplication.activityStack.add(this);
        int width = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = ivHouse.getLayoutParams();
        // The picture box takes the screen width at a 4:3 ratio, so a 1080 px wide screen gives
        // 1080 by 810.
        layoutParams.width = width;
        layoutParams.height = width * 3 / 4;
        ivHouse.setLayoutParams(layoutParams);
        // The header and picture are filled only when a search result exists. loadPlanData and
        // autoSelectPlan still run without one, and autoSelectPlan then selects nothing because
        // its area test needs the result.
        if (MyApplication.houseSearchResult != null) {
            // A community name containing this fixed marker is shown as the fixed label 标准户型
            // instead of the name itself.
            if (MyApplication.houseSearchResult.getCommName().contains("甘肃标准户型图库")) {
                tvName.setText("标准户型");
            } else {
                tvName.setText(MyApplication.houseSearchResult.getCommName());
            }
            // The area is cast to int before display, so 89.6 appears as 89 inside the
            // parentheses.
            tvApartment.setText(MyApplication.houseSearchResult.getSpecName() + "(" + (int) MyApplication.houseSearchResult.getSrcArea() + "㎡" + ")");
            // A non-empty nickname is used as the image URL ahead of the search result's own
            // pictures.
            if (!TextUtils.isEmpty(MyApplication.nickname)) {
                Glide.with(this).load(MyApplication.nickname).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(ivHouse);
            } else {
                Glide.with(this).load(MyApplication.houseSearchResult.getPics()).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(ivHouse);
            }
        }
        loadPlanData();
        autoSelectPlan();

    }

    @Override
    public void onHouseLoaded(boolean b, String s) {

        if (b) {
            MyApplication.cardNo = s;
            if (!TextUtils.isEmpty(MyApplication.cardNo)) {
                SharedPreferences.Editor editor = getSharedPreferences("config", MODE_PRIVATE).edit();
                // The key must match loadPlanData's read exactly. An empty string is not cached,
                // so any earlier cached value stays in place.
                editor.putString(MyApplication.deviceId + "applationDeviceTypeEquipmentJson", MyApplication.cardNo).commit();
            }
        } else {
            ToastUtil.show("网络未获取设备信息，请稍后在试");
        }
    }

    @Override
    public void onHouseSaved(boolean b, String s) {
        if (b) {
            MyApplication.orderNo = s;
            if (!TextUtils.isEmpty(MyApplication.orderNo)) {
                SharedPreferences.Editor editor = getSharedPreferences("config", MODE_PRIVATE).edit();
                    // This key, with its spelling "Deviec", is the one loadPlanData reads, so the
                    // two must be changed together.
                    editor.putString(MyApplication.deviceId + "applationDeviecTypePackageJson", MyApplication.orderNo).commit();
            }
        } else {
            ToastUtil.show("网络未获取套餐信息");
        }
    }

    @Override
    public void onHouseUpdated(boolean b, String s) {

    }

    @Override
    public void onHouseDeleted(boolean b, final String s) {
        if (b) {
            // Parsing and view updates are posted to the main thread, so this callback never
            // touches views directly from the thread it was called on.
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any exception from parsing or loading is caught below and shown as a
                        // toast with its message.
                        HotMap hotMap = GsonUtil.fromJson(s, HotMap.class);
                        Glide.with(ColligateActivity.this).load(hotMap.getWifiMap()).dontAnimate().placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(ivHouse);
                        // The reliable rate is kept globally and graded by the three ifs into
                        // three bands: below 0.6, from 0.6 up to 0.8, and 0.8 or more. Each band
                        // has its own colour, and the percent is truncated, so 0.756 shows 75%.
                        MyApplication.balance = hotMap.getReliableRate();
                        if (MyApplication.balance < 0.6) {
                            tvPadAssessment.setTextColor(getResources().getColor(R.color.cha));
                            tvPadAssessment.setText("差(" + (int) (MyApplication.balance * 100) + "%)");
                        }
                        if (MyApplication.balance >= 0.6 && MyApplication.balance < 0.8) {
                            tvPadAssessment.setTextColor(getResources().getColor(R.color.color_unpay_text));
                            tvPadAssessment.setText("良(" + (int) (MyApplication.balance * 100) + "%)");
                        }
                        if (MyApplication.balance >= 0.8) {
                            tvPadAssessment.setTextColor(getResources().getColor(R.color.viewfinder_laser));
                            tvPadAssessment.setText("优(" + (int) (MyApplication.balance * 100) + "%)");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(e.getMessage());
                    }
                }
            });
        } else {
            // On failure s is shown directly as the toast text.
            ToastUtil.show(s);
        }
    }

    @Override
    public void onHouseFailed(boolean b, final String s) {

    }

    @Override
    public void onHouseStatusChanged(boolean b, String s) {

    }

    private void initData() {
        paramMap = new HashMap<>();
        resultList = new ArrayList<>();
        presenter = new DetailHosePresenterImpl();
        // SmartDrawHot receives the bound rlImageRoot and ivHouse and the presenter, so this needs
        // the views bound already.
        smartDrawHot = new SmartDrawHot(this, rlImageRoot, ivHouse, presenter);

    }

    @Override
    protected void onRestart() {
        // On return the video is restarted. nickname and deviceId are refilled from the config
        // preferences if they were lost, and deviceId matters because it prefixes the cache keys
        // read in loadPlanData.
        super.onRestart();
        videoView.start();
        if (TextUtils.isEmpty(MyApplication.nickname)) {
            SharedPreferences pr = getSharedPreferences("config", MODE_PRIVATE);
            MyApplication.nickname = pr.getString("applationWifi", MyApplication.nickname);
        }
        if (TextUtils.isEmpty(MyApplication.deviceId)) {
            SharedPreferences pr = getSharedPreferences("config", MODE_PRIVATE);
            MyApplication.deviceId = pr.getString("applationUserId", MyApplication.deviceId);
        }
    }

    /**
     * Recomputes the totals bar from smartDrawHot's bean, not from the adapter lists. Each
     * equipment entry adds price times number, and a chosen plan adds its price and counts as one
     * item. For example, entries 199 × 2 and 99 × 1 plus a 300 plan give 796 and 4, and the price
     * is truncated to int for display.
     */
    public void initLists() {
        double price = 0;
        int number = 0;
        if (smartDrawHot.getColligateBean().getListBean() != null) {
            for (int i = 0; i < smartDrawHot.getColligateBean().getListBean().size(); i++) {
                price += smartDrawHot.getColligateBean().getListBean().get(i).getPrice() * smartDrawHot.getColligateBean().getListBean().get(i).getNumber();
                number = number + smartDrawHot.getColligateBean().getListBean().get(i).getNumber();
            }
        }
        if (smartDrawHot.getColligateBean().getPlanList() != null) {
            price += smartDrawHot.getColligateBean().getPlanList().getPrice();
            number = number + 1;
        }
        tvTotalCount.setText(number + "");
        tvTotalPrice.setText((int) (price) + "");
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

    private void initPackageList() {
        // Builds a one-column list over packageBeans. Rows whose type is not "T" are hidden, and
        // every selection flag lives in the beans, so each redraw rebuilds the row state from
        // them.
        packageRecycler.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        packageAdapter = new BasicAdapter<ColligateBean>(packageBeans, R.layout.colligate_item
                , new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, final int position) {
                RelativeLayout rl_yhj_package = (RelativeLayout) holder.findView(R.id.rl_yhj_package);
                if (packageBeans.get(position).getType().equals("T")) {
                    final PadPlantPageBean.PlanList plan = packageBeans.get(position).getPlanList();
                    rl_yhj_package.setVisibility(View.VISIBLE);
                    final ImageView iv = (ImageView) holder.findView(R.id.iv_yhj_pk_select);//选择按钮
                    ImageView tuijian = (ImageView) holder.findView(R.id.iv_yhj_tc_tuijian);
                    // Only the first row shows iv_yhj_tc_tuijian. That row is the area-matching
                    // plan when autoSelectPlan found one, otherwise the cheapest plan after
                    // sorting.
                    if (position == 0) {
                        tuijian.setVisibility(View.VISIBLE);
                    } else {
                        tuijian.setVisibility(View.GONE);
                    }
                    TextView pk_name = (TextView) holder.findView(R.id.tv_yhj_pk_prise);
                    TextView tv_yhj_pg_yuan = (TextView) holder.findView(R.id.tv_yhj_pg_yuan);
                    TextView tv_yhj_pg_tc = (TextView) holder.findView(R.id.tv_yhj_pg_tc);//原价
                    TextView tv_yhj_pg_title = (TextView) holder.findView(R.id.tv_yhj_pg_title);//包含组网设备个数title
                    TextView tv_paytype = (TextView) holder.findView(R.id.tv_paytype);//支付方式
                    pk_name.setText((int) plan.getPrice() + "");
                    tv_yhj_pg_tc.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // The old price appears only when its int part exceeds the price's, e.g. 399
                    // over 299. Otherwise it is INVISIBLE, which keeps its space in the row.
                    if ((int) plan.getOldPrice() > (int) plan.getPrice()) {
                        tv_yhj_pg_tc.setVisibility(View.VISIBLE);
                        tv_yhj_pg_tc.setText("原价" + (int) plan.getOldPrice() + "元");
                    } else {
                        tv_yhj_pg_tc.setVisibility(View.INVISIBLE);
                    }
                    // payType "0" hides the suffix, while "1" and "2" show the per-month and
                    // per-year suffixes; any other value leaves tv_paytype as it was.
                    if (!plan.getPayType().equals("") && plan.getPayType().equals("0")) {
                        tv_paytype.setVisibility(View.GONE);
                    } else if (plan.getPayType().equals("1")) {
                        tv_paytype.setVisibility(View.VISIBLE);
                        tv_paytype.setText("/月");
                    } else if (plan.getPayType().equals("2")) {
                        tv_paytype.setVisibility(View.VISIBLE);
                        tv_paytype.setText("/年");
                    }
                    tv_yhj_pg_tc.getPaint().setAntiAlias(true);   //抗锯齿
                    TextView tv_yhj_pg_server = (TextView) holder.findView(R.id.tv_yhj_pg_server);
                    tv_yhj_pg_server.setText("上门调测" + plan.getNumber() + "次");
                    tv_yhj_pg_title.setText("包含组网设备" + plan.getEquips().size() + "台");
                    TextView tv_yhj_pg_xiangqing = (TextView) holder.findView(R.id.tv_yhj_pg_xiangqing);
                    tv_yhj_pg_xiangqing.setText(Html.fromHtml("<u>查看详情 ></u>"));
                    ImageView iv_tc_ico = (ImageView) holder.findView(R.id.iv_tc_ico);
                    TextView tv_yhj_tc_name = (TextView) holder.findView(R.id.tv_yhj_tc_name);
                    //顯示是否选中
                    if (packageBeans.get(position).isselect()) {
                        iv.setVisibility(View.VISIBLE);
                        // Every bind of a selected row reports behaviour event 79 with the plan
                        // id, so each redraw of that row reports again.
                        MyApplication.behaviorPresenter.reportBehavior(MyApplication.behaviorView, MyApplication.deviceId, 79, "T", packageBeans.get(position).getPlanList().getId() + "");
                        // autoSelectPlan sets latitude and planDescribe but not plantPlan. The
                        // auto-selected plan is stored, drawn and totalled only here, once, on its
                        // first bind.
                        if (autoSelected) {
                            autoSelected = false;
                            MyApplication.plantPlan=packageBeans.get(position).getPlanList();
                            MyApplication.latitude=packageBeans.get(position).getPlanList().getPrice();
                            MyApplication.planDescribe = Utils.htmlToText(packageBeans.get(position).getPlanList().getDescribe());
                            smartDrawHot.showPlan(plan);
                            initLists();
                        }
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    // Deselecting clears the plan from smartDrawHot and the globals and reloads
                    // the picture. Selecting first unselects every "T" bean, so at most one plan
                    // is ever selected, then stores and draws the new plan. notifyDataSetChanged
                    // redraws all rows from the updated beans.
                    rl_yhj_package.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (packageBeans.get(position).isselect()) {
                                packageBeans.get(position).setIsselect(false);
                                smartDrawHot.clearPlan();
                                MyApplication.plantPlan=null;
                                MyApplication.latitude=0;
                                requestStoragePermission();
                                initLists();
                            } else {
                                for (int i = 0; i < packageBeans.size(); i++) {
                                    if (packageBeans.get(i).getType().equals("T")) {
                                        packageBeans.get(i).setIsselect(false);
                                    }
                                }
                                MyApplication.plantPlan=packageBeans.get(position).getPlanList();
                                MyApplication.latitude=packageBeans.get(position).getPlanList().getPrice();
                                MyApplication.planDescribe = Utils.htmlToText(packageBeans.get(position).getPlanList().getDescribe());
                                packageBeans.get(position).setIsselect(true);
                                smartDrawHot.showPlan(plan);
                                initLists();
                            }
                            packageAdapter.notifyDataSetChanged();
                        }
                    });
                    // Same toggle as the row click. Only the order of setIsselect and the global
                    // assignments differs, which does not change the outcome.
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (packageBeans.get(position).isselect()) {
                                packageBeans.get(position).setIsselect(false);
                                smartDrawHot.clearPlan();
                                MyApplication.plantPlan=null;
                                MyApplication.latitude=0;
                                requestStoragePermission();
                                initLists();
                            } else {
                                for (int i = 0; i < packageBeans.size(); i++) {
                                    if (packageBeans.get(i).getType().equals("T")) {
                                        packageBeans.get(i).setIsselect(false);
                                    }
                                }
                                packageBeans.get(position).setIsselect(true);
                                MyApplication.plantPlan=packageBeans.get(position).getPlanList();
                                MyApplication.latitude=packageBeans.get(position).getPlanList().getPrice();
                                MyApplication.planDescribe = Utils.htmlToText(packageBeans.get(position).getPlanList().getDescribe());
                                smartDrawHot.showPlan(plan);
                                initLists();
                            }
                            packageAdapter.notifyDataSetChanged();
                        }
                    });

                    tv_yhj_pg_xiangqing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the plan's detail image URLs in the dialog built by
                            // showImageDialog.
                            showImageDialog(plan.getDetail_images());

                        }
                    });
                } else {
                    rl_yhj_package.setVisibility(View.GONE);
                }
            }
        });
        packageRecycler.setAdapter(packageAdapter);
    }

    private void initEquipmentList() {
        // Builds a one-column list over equipmentBeans. A bean's number is both the quantity shown
        // and the count passed to smartDrawHot, so every handler below changes the two together.
        equipmentRecycler.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        equipmentAdapter = new BasicAdapter<ColligateBean>(equipmentBeans, R.layout.colligate_item1
                , new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, final int position) {
                RelativeLayout rl_yhj_package = (RelativeLayout) holder.findView(R.id.rl_yhj_package);
                if (equipmentBeans.get(position).getType().equals("G")) {
                    final PadEquipmentBean.Data equipment = equipmentBeans.get(position).getListBean();
                    rl_yhj_package.setVisibility(View.VISIBLE);
                    final ImageView iv = (ImageView) holder.findView(R.id.iv_yhj_pk_select);//选择按钮
                    TextView pk_name = (TextView) holder.findView(R.id.tv_yhj_pk_prise);
                    pk_name.setText(equipment.getPrice() + "");
                    TextView tv_yhj_pg_title = (TextView) holder.findView(R.id.tv_yhj_pg_title);
                    ImageView iv_tc_ico = (ImageView) holder.findView(R.id.iv_tc_ico);//类型
                    tv_yhj_pg_title.setText(equipment.getName() + "");
                    final TextView tv_yhj_pg_xiangqing = (TextView) holder.findView(R.id.tv_yhj_pg_xiangqing);
                    tv_yhj_pg_xiangqing.setText(Html.fromHtml("<u>查看详情 ></u>"));
                    final TextView tv_yhj_dv_shuliang = (TextView) holder.findView(R.id.tv_yhj_dv_shuliang);//数量

                    ImageView iv_yhj_dv_image = (ImageView) holder.findView(R.id.iv_yhj_dv_image);//图片
                    LinearLayout ll_yhj_dv_jian = (LinearLayout) holder.findView(R.id.ll_yhj_dv_jian);
                    LinearLayout ll_yhj_dv_jia = (LinearLayout) holder.findView(R.id.ll_yhj_dv_jia);

                    tv_yhj_dv_shuliang.setText(equipment.getNumber() + "");

                    // The picture is loaded only when a URL is present.
                    if (!TextUtils.isEmpty(equipment.getPicture())) {
                        Glide.with(ColligateActivity.this).load(equipment.getPicture())
                                .error(R.mipmap.img_load_err).centerCrop().into(iv_yhj_dv_image);
                    }
                    TextView tv_yhj_tc_name = (TextView) holder.findView(R.id.tv_yhj_tc_name);

                    tv_yhj_tc_name.setText(equipment.getEquipTypeName());
                    // The label depends only on the type id: 3 and 5 get 路由器 and every other id
                    // gets 放大器, so the type name set just above is replaced.
                    if (equipment.getEquipTypeId() == 3 || equipment.getEquipTypeId() == 5) {
                        tv_yhj_tc_name.setText("路由器");
                    } else {
                        tv_yhj_tc_name.setText("放大器");
                    }

                    // Ids 3 and 5 get the yhj_shebei_3 icon, and ids 1, 2 and 4 get yhj_shebei_1.
                    // Any other id leaves the icon unchanged.
                    switch (equipment.getEquipTypeId()) {
                        case 1:
                            iv_tc_ico.setImageResource(R.mipmap.yhj_shebei_1);
                            break;
                        case 2:
                            iv_tc_ico.setImageResource(R.mipmap.yhj_shebei_1);
                            break;
                        case 3:
                            iv_tc_ico.setImageResource(R.mipmap.yhj_shebei_3);
                            break;
                        case 4:
                            iv_tc_ico.setImageResource(R.mipmap.yhj_shebei_1);

                            break;
                        case 5:
                            iv_tc_ico.setImageResource(R.mipmap.yhj_shebei_3);
                            break;
                        default:

                            break;
                    }
                    //顯示是否选中
                    if (equipmentBeans.get(position).isselect()) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    // The tick toggles the whole entry. Deselecting removes all its units from
                    // smartDrawHot, zeroes the count and reloads the picture once nothing is
                    // selected. Selecting starts at one unit and reports behaviour event 80.
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (equipmentBeans.get(position).isselect()) {
                                equipmentBeans.get(position).setIsselect(false);
                                smartDrawHot.removeEquipment(equipment, equipment.getNumber());
                                equipmentBeans.get(position).getListBean().setNumber(0);
                                initLists();
                                if (noEquipmentSelected()){
                                    requestStoragePermission();
                                }
                            } else {
                                MyApplication.behaviorPresenter.reportBehavior(MyApplication.behaviorView, MyApplication.deviceId, 80, "S", equipment.getId() + "");
                                equipmentBeans.get(position).setIsselect(true);
                                equipment.setNumber(1);
                                smartDrawHot.addEquipment(equipment, 1);
                                initLists();
                            }
                            equipmentAdapter.notifyDataSetChanged();
                        }
                    });
                    // Same toggle as the tick, except that selecting from the row reports no
                    // behaviour event.
                    rl_yhj_package.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (equipmentBeans.get(position).isselect()) {
                                equipmentBeans.get(position).setIsselect(false);
                                smartDrawHot.removeEquipment(equipment, equipment.getNumber());
                                equipmentBeans.get(position).getListBean().setNumber(0);
                                initLists();
                                if (noEquipmentSelected()){
                                    requestStoragePermission();
                                }
                            } else {
                                equipmentBeans.get(position).setIsselect(true);
                                equipment.setNumber(1);
                                smartDrawHot.addEquipment(equipment, 1);
                                initLists();
                            }
                            equipmentAdapter.notifyDataSetChanged();
                        }
                    });
                    ll_yhj_dv_jian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // now comes from the bean, the same object as equipment, while the
                            // guard below checks the displayed text instead.
                            int now = equipmentBeans.get(position).getListBean().getNumber();
                            if (tv_yhj_dv_shuliang.getText().equals("0")) {
                                ToastUtil.show("数量不能小于0");
                            } else {
                                // Lowers the count by one and removes one unit from smartDrawHot,
                                // e.g. 2 becomes 1. Reaching 0 unselects the entry, and if it was
                                // the last selected entry the picture is reloaded.
                                int index = now - 1;
                                tv_yhj_dv_shuliang.setText(index + "");
                                equipment.setNumber(index);
                                if (index == 0) {
                                    equipmentBeans.get(position).setIsselect(false);
                                    if (noEquipmentSelected()){
                                        requestStoragePermission();
                                    }
                                }
                                smartDrawHot.removeEquipment(equipment, 1);
                                initLists();

                                equipmentAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    ll_yhj_dv_jia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The entry is marked selected before the limit check. The test is
                            // strictly above 100, so a count of 100 still goes to 101, and from
                            // 101 on only the toast appears while the mark stays set.
                            equipmentBeans.get(position).setIsselect(true);
                            if (equipment.getNumber() > 100) {
                                ToastUtil.show("您加的单个设备太多了！");
                            } else {
                                equipment.setNumber(equipment.getNumber() + 1);
                                smartDrawHot.addEquipment(equipment, 1);
                                initLists();
                                equipmentAdapter.notifyDataSetChanged();
                            }
                        }
                    });


                    tv_yhj_pg_xiangqing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The link is disabled only for the duration of the showImageDialog
                            // call, which returns as soon as the dialog is shown.
                            tv_yhj_pg_xiangqing.setEnabled(false);
                            showImageDialog(equipment.getItem_imgs());
                            tv_yhj_pg_xiangqing.setEnabled(true);
                        }
                    });
                }
            }
        });
        equipmentRecycler.setAdapter(equipmentAdapter);
    }

    private boolean pendingSelect=false;
    private void loadPlanData() {
        // Rebuilds both lists from orderNo (plans) and cardNo (equipment), first falling back to
        // the deviceId-prefixed preference keys when either is empty. Both lists are cleared
        // first, so a payload that parses to null or has no body leaves its list empty.
        if (TextUtils.isEmpty(MyApplication.orderNo)) {
            SharedPreferences pr = getSharedPreferences("config", MODE_PRIVATE);
            MyApplication.orderNo = pr.getString(MyApplication.deviceId + "applationDeviecTypePackageJson", "");
        }
        if (TextUtils.isEmpty(MyApplication.cardNo)) {
            SharedPreferences pr = getSharedPreferences("config", MODE_PRIVATE);
            MyApplication.cardNo = pr.getString(MyApplication.deviceId + "applationDeviceTypeEquipmentJson", "");
        }
        PadPlantPageBean resultData = GsonUtil.fromJson(MyApplication.orderNo, PadPlantPageBean.class);//套餐

        packageBeans.clear();
        if (resultData != null && resultData.getBody() != null) {
            for (int i = 0; i < resultData.getBody().getPlanList().size(); i++) {
                // Only plans whose types is 1 become "T" beans, each starting unselected.
                if (resultData.getBody().getPlanList().get(i).getTypes() == 1) {
                    ColligateBean bean = new ColligateBean();
                    bean.setType("T");
                    bean.setPlanList(resultData.getBody().getPlanList().get(i));
                    bean.setIsselect(false);
                    packageBeans.add(bean);
                }
            }
        }
        //将套餐价格从低到高排序
        for (int i = 0; i < packageBeans.size(); i++) {
            // Each pass swaps any later cheaper plan into slot i, so slot i ends up holding the
            // minimum of the rest. Prices 300, 100, 200 become 100, 300, 200 after i = 0, and 100,
            // 200, 300 after i = 1.
            for (int j = i; j < packageBeans.size(); j++) {
                if (packageBeans.get(i).getPlanList().getPrice() > packageBeans.get(j).getPlanList().getPrice()) {
                    Collections.swap(packageBeans, i, j);
                }
            }
        }
        equipmentBeans.clear();
        PadEquipmentBean equipment = GsonUtil.fromJson(MyApplication.cardNo, PadEquipmentBean.class);
        if (equipment != null) {
            if (equipment.getBody() != null) {
                if (equipment.getBody().getData() != null) {
                    if (equipment.getBody().getData().size() > 0) {

                        // Every equipment entry becomes an unselected "G" bean, with no filter
                        // applied.
                        for (int i = 0; i < equipment.getBody().getData().size(); i++) {
                            ColligateBean bean = new ColligateBean();
                            bean.setType("G");
                            bean.setListBean(equipment.getBody().getData().get(i));
                            bean.setIsselect(false);
                            equipmentBeans.add(bean);
                        }
                    }
                }
            }
        }

        // Only the equipment adapter is notified here. The package adapter is refreshed by
        // autoSelectPlan once its delay ends.
        equipmentAdapter.notifyDataSetChanged();
        if(equipmentBeans!=null){
            int num=equipmentBeans.size();
        }

    }

    private void autoSelectPlan() {
        // After 100 ms on a Handler of the calling thread, picks the first plan whose inclusive
        // area range contains the house's area, e.g. 90 ㎡ matches 80 to 120. Because the list is
        // already sorted by price, that is the cheapest matching plan. The adapter is notified
        // even when nothing matched.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (packageBeans != null && packageBeans.size() > 0) {//自动定位套餐并选取
                    for (int i = 0; i < packageBeans.size(); i++) {
                        boolean needSelected = false;
                        if (packageBeans.get(i).getType().equals("T")) {
                            if (MyApplication.houseSearchResult != null && MyApplication.houseSearchResult.getSrcArea() >= packageBeans.get(i).getPlanList().getAreaMin() &&
                                    MyApplication.houseSearchResult.getSrcArea() <= packageBeans.get(i).getPlanList().getAreaMax()) {
                                needSelected = true;
                            }
                        }
                        if (needSelected) {
                           try {
                               ColligateBean select = new ColligateBean();
                               select = packageBeans.get(i);
                               // Removing the plan and inserting it at index 0 keeps the other
                               // plans in price order behind it. The loop breaks right after, so
                               // the shifted indexes are never read again.
                               packageBeans.remove(i);
                               packageBeans.add(0, select);
                               packageBeans.get(0).setIsselect(true);
                               MyApplication.latitude=packageBeans.get(0).getPlanList().getPrice();
                               MyApplication.packageId = packageBeans.get(0).getPlanList().getPackageID();
                               MyApplication.currentTab = packageBeans.get(0).getPlanList().getPackageCode();
                               MyApplication.planDescribe = Utils.htmlToText(packageBeans.get(0).getPlanList().getDescribe());
                               autoSelected = true;
                           }catch (Exception ex){
                           }
                            break;
                        }
                    }
                }
                packageAdapter.notifyDataSetChanged();
            }
        }, 100);
    }

    /**
     * Shows the given image URLs stacked top to bottom at the x276 width. img must not be null
     * because its size is read directly.
     */
    public void showImageDialog(List<String> img) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        // show() comes before setContentView so the window's content is replaced after the
        // AlertDialog has installed its own. The second show() below re-shows the same dialog.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.shebeixiangqin_a);

        LinearLayout linearLayout = (LinearLayout) window.findViewById(R.id.ll_yhj_shebei_imagelist);
        ImageView iv_yhj_shebei_image = (ImageView) window.findViewById(R.id.iv_yhj_xq_close);
        ScrollView scrollView = (ScrollView) window.findViewById(R.id.sv_yhj_xiangqing);
        View contentView = scrollView.getChildAt(0);

        for (int i = 0; i < img.size(); i++) {
            final ImageView imageView = new ImageView(this);
            final String url = img.get(i);
            // Each URL is first fetched as a bitmap at its original size, only to size its
            // ImageView. The views are added in list order right away and get their layout params
            // as each bitmap arrives.
            Glide.with(this).load(url).asBitmap().error(R.mipmap.img_load_err).centerCrop().into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    int width = getResources().getDimensionPixelSize(R.dimen.x276);
                    // The height keeps the aspect ratio at the fixed width: width 600 with a 1000
                    // × 8000 bitmap gives 4800, which the cap then limits.
                    int height = width * bitmap.getHeight() / bitmap.getWidth();
                    // cap the image height at 4096px
                    if (height > 4096) {
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.x276), 4096);
                        imageView.setLayoutParams(linearParams);
                    } else {
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.x276), height);
                        imageView.setLayoutParams(linearParams);
                    }
                    // The same URL is loaded a second time into the view itself, fitted within the
                    // size just set.
                    Glide.with(ColligateActivity.this).load(url).dontAnimate().fitCenter().into(imageView);

                }
            });

            linearLayout.addView(imageView);
        }

        iv_yhj_shebei_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close image is the only button on the dialog, and it both cancels and
                // dismisses it.
                dialog.cancel();
                dialog.dismiss();
            }
        });

        // Outside taps do not close the dialog, which leaves the close image and the back key as
        // the ways out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The window size is applied after show(), at x276 by y338.
        WindowManager.LayoutParams wpm = dialog.getWindow().getAttributes();
        wpm.width = getResources().getDimensionPixelSize(R.dimen.x276);
        wpm.height = getResources().getDimensionPixelSize(R.dimen.y338);
        dialog.getWindow().setAttributes(wpm);
    }

    /**
     * Returns true when no equipment bean is selected, which includes an empty list. It stops at
     * the first selected bean and returns false.
     */
    private boolean noEquipmentSelected(){
        boolean result=false;
        for(int i=0;i<equipmentBeans.size();i++){
            if(equipmentBeans.get(i).isselect()){
                return result;
            }
        }
        result=true;
        return result;
    }
}
