/*
 * Shows one house with its picture, a quality rating, a row of main plans and a row of extra
 * plans. It keeps a running price and item total for whatever is selected. onCreate binds the
 * views, builds a SmartDrawSzHot drawing helper, fills the house header and parses cached plan
 * JSON into two bean lists. After a short delay it builds both horizontal lists. Every selection
 * change goes through smartDraw and then initLists, which recomputes the totals the pay button
 * forwards. Much state is shared through static MyApplication fields, including the current plan,
 * its price, its description and the saved JSON strings the presenter callbacks write.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.ColligateCaBean;
import com.zalvafen.wisdomcloud.javabeen.HotMap;
import com.zalvafen.wisdomcloud.javabeen.ResultBean;
import com.zalvafen.wisdomcloud.javabeen.pad.ColligateBean;
import com.zalvafen.wisdomcloud.javabeen.pad.PadPlantPageBean;
import com.zalvafen.wisdomcloud.presenter.DetailHosePresenter;
import com.zalvafen.wisdomcloud.presenter.DetailHosePresenterImpl;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.DetailHoseView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.Glide;

public class ColligateSzActivity extends BaseActivity implements DetailHoseView {

    /**
     * These fields are not private because the view binder assigns them directly. They stay null
     * until ButterKnife.bind runs in onCreate.
     */
    ImageView mIvHouse;
    TextView mTvName;
    TextView mTvApartment;
    RelativeLayout mRlImageRoot;

    TextView tv_pad_assessment;
    Button bt_pad_pay;
    TextView tv_yhj_zje;
    TextView tv_yhj_zsl;
    RelativeLayout rl_yhj_hejilan;
    RelativeLayout rl_yhj_shoushi;
    ImageView iv_yhj_shoushi;
    RelativeLayout rl_house_shebei;
    ImageView iv_house_shebei;
    RecyclerView mRecyclerviewPro;
    TextView proDesc;
    TextView orderProName;
    ImageView ivPro;
    TextView ivProNum;
    TextView iv_pro_servernum;

    RecyclerView recyclerview_pro1_sb;
    TextView pro_desc_sb;
    TextView order_ProName_sb;
    ImageView iv_pro_sb;
    TextView iv_pro_num_sb;
    TextView proOddNum;
    TextView proAdd;
    TextView proSub;
    TextView iv_pro_servernum_sb;
    /**
     * Both adapters are created only in the delayed setup. Anything that calls
     * notifyDataSetChanged on them before then would hit null.
     */
    private BasicAdapter proAdapter;
    private BasicAdapter subAdapter;
    /**
     * Holds the selection model: the single main plan, the list items and the per-plan counts of
     * extra plans. initLists and the pay button both read that selection back through
     * getColligateBean().
     */
    public SmartDrawSzHot smartDraw;
    private DetailHosePresenter presenter;
    private String selectedType;

    private HashMap<String, String> paramMap;
    private ArrayList<ResultBean> resultList;
    /**
     * Main plans, tagged "T", sorted by ascending price in loadPlanData. The matching plan may
     * then be moved to index 0 by autoSelectPlan.
     */
    private ArrayList<ColligateBean> colligateBeans = new ArrayList<>();
    /**
     * Extra plans, tagged "B", kept in the JSON order. Index i here must match index i of
     * planLists, and of smartDraw's plan lists, because the extra-plan adapter reads counts from
     * smartDraw by the same position.
     */
    private ArrayList<ColligateBean> subBeans = new ArrayList<>();
    public boolean isRefreshing = false;
    private List<PadPlantPageBean.PlanList> planLists = new ArrayList<>();
    private List<ColligateCaBean> caBeans = new ArrayList<>();
    private boolean isSelectedPlan = false;

    VideoView mVideoviewPince;

    @Override
    public void onHouseUpdated(boolean success, String message) {

    }

    /**
     * On success the message is the plan-list JSON. It is stored in MyApplication.orderNo and,
     * when non-empty, persisted under deviceId plus a fixed suffix; loadPlanData reads the same
     * key when orderNo is empty.
     */
    @Override
    public void onHouseSaved(boolean success, String message) {
        if (success) {

            MyApplication.orderNo = message;
            if (!TextUtils.isEmpty(MyApplication.orderNo)) {
                // commit() writes synchronously on the calling thread, so the value is on disk
                // before this callback returns.
                getSharedPreferences("config", MODE_PRIVATE).edit().putString(MyApplication.deviceId + "applationDeviecTypePackageJson", (MyApplication.orderNo)).commit();
            }
        } else {
            ToastUtil.show("\u7f51\u7edc\u672a\u83b7\u53d6\u5957\u9910\u4fe1\u606f");
        }
    }

    /**
     * Same pattern as onHouseSaved, but for the equipment JSON held in MyApplication.cardNo, under
     * a different key suffix in the same "config" preferences.
     */
    @Override
    public void onHouseLoaded(boolean success, String message) {
        if (success) {
            MyApplication.cardNo = message;
            if (!TextUtils.isEmpty(MyApplication.cardNo)) {
                getSharedPreferences("config", MODE_PRIVATE).edit().putString(MyApplication.deviceId + "applationDeviceTypeEquipmentJson", (MyApplication.cardNo)).commit();
            }
        } else {
            ToastUtil.show("\u7f51\u7edc\u672a\u83b7\u53d6\u8bbe\u5907\u4fe1\u606f\uff0c\u8bf7\u7a0d\u540e\u5728\u8bd5");
        }
    }

    /**
     * On success the message is HotMap JSON. Its map image replaces the house picture, and its
     * reliable rate drives the coloured rating label. On failure the message itself is shown as a
     * toast.
     */
    @Override
    public void onHouseDeleted(boolean success, final String message) {
        if (success) {

            // Moves the view work to the main thread, since the callback may arrive on another
            // thread and Glide and setText must run on the main thread.
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        HotMap hotMap = GsonUtil.fromJson(message, HotMap.class);
                        Glide.with(ColligateSzActivity.this)
                                .load(hotMap.getWifiMap())
                                .dontAnimate()
                                .placeholder(R.mipmap.img_loading)
                                .error(R.mipmap.img_load_err)
                                .into(mIvHouse);
                        // The rate is expected as a fraction from 0 to 1. The three bands below do
                        // not overlap, so at most one branch sets the label; a NaN rate matches
                        // none of them and leaves the label unchanged.
                        MyApplication.balance = hotMap.getReliableRate();
                        if (MyApplication.balance < 0.6) {
                            tv_pad_assessment.setTextColor(getResources().getColor(R.color.cha));
                            // The percentage is truncated, not rounded. A rate of 0.75 falls in
                            // the middle band and shows 75; a rate of 0.599 falls in this lowest
                            // band and shows 59.
                            tv_pad_assessment.setText("\u5dee(" + (int) (MyApplication.balance * 100.0) + "%)");
                        }
                        if (MyApplication.balance >= 0.6 && MyApplication.balance < 0.8) {
                            tv_pad_assessment.setTextColor(getResources().getColor(R.color.color_unpay_text));
                            tv_pad_assessment.setText("\u826f(" + (int) (MyApplication.balance * 100.0) + "%)");
                        }
                        if (MyApplication.balance >= 0.8) {
                            tv_pad_assessment.setTextColor(getResources().getColor(R.color.viewfinder_laser));
                            tv_pad_assessment.setText("\u4f18(" + (int) (MyApplication.balance * 100.0) + "%)");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(e.getMessage());
                    }

                }
            });
        } else {
            ToastUtil.show(message);
        }
    }

    @Override
    public void onHouseStatusChanged(boolean success, String message) {

    }

    @Override
    public void onHouseFailed(boolean success, String message) {

    }

    /**
     * Order matters here. Views must be bound before initData hands mRlImageRoot and mIvHouse to
     * SmartDrawSzHot. Plan data must be loaded before the delayed recycler setup reads
     * colligateBeans and subBeans.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hose_detail3);
        ButterKnife.bind(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // initData has to run before requestLocationPermission, because the latter calls
        // loadPlanData, whose results setupSubRecycler passes into smartDraw.
        initData();
        requestLocationPermission();

        // The recyclers are built 100 ms later. autoSelectPlan schedules its own 100 ms task
        // earlier, from inside requestLocationPermission.
        Utils.postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {

                setupProRecycler();
                setupSubRecycler();

            }
        }, 100);
    }


    /**
     * Despite its name it asks for no permission. It registers the activity in activityStack,
     * sizes and fills the house header, then loads and preselects plan data.
     */
    private void requestLocationPermission() {
        MyApplication.activityStack.add(ColligateSzActivity.this);


        int screenWidth = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams lp = mIvHouse.getLayoutParams();
        lp.width = screenWidth;
        // The header image takes the full screen width and a 4:3 height; a 1080-pixel-wide screen
        // gives a 1080 x 810 image.
        lp.height = screenWidth * 3 / 4;
        mIvHouse.setLayoutParams(lp);

        if (MyApplication.houseSearchResult != null) {
            // When the community name contains this fixed text, a fixed label is shown in its
            // place; otherwise the community name is shown as is.
            if (MyApplication.houseSearchResult.getCommName().contains("\u7518\u8083\u6807\u51c6\u6237\u578b\u56fe\u5e93")) {
                mTvName.setText("\u6807\u51c6\u6237\u578b");
            } else {
                mTvName.setText(MyApplication.houseSearchResult.getCommName());
            }

            // The area is cast to int, so a value such as 89.6 is shown as 89.
            mTvApartment.setText(MyApplication.houseSearchResult.getSpecName() + "(" + (int) MyApplication.houseSearchResult.getSrcArea() + "\u33a1)");
            // A non-empty MyApplication.nickname is used as the image source and takes precedence
            // over the search result's pictures. requestStoragePermission reloads the same source.
            if (!TextUtils.isEmpty(MyApplication.nickname)) {
                Glide.with(this)
                        .load(MyApplication.nickname)
                        .placeholder(R.mipmap.img_loading)
                        .error(R.mipmap.img_load_err)
                        .into(mIvHouse);

            } else {
                Glide.with(this)
                        .load(MyApplication.houseSearchResult.getPics())
                        .placeholder(R.mipmap.img_loading)
                        .error(R.mipmap.img_load_err)
                        .into(mIvHouse);
            }
        }

        // loadPlanData throws if no plan JSON is cached, because it dereferences the parsed bean
        // directly. autoSelectPlan relies on colligateBeans being filled here before its delayed
        // task runs.
        loadPlanData();
        autoSelectPlan();


    }

    /**
     * Resets the request map and result list and creates the presenter. Because smartDraw receives
     * view references, this must run after ButterKnife.bind.
     */
    private void initData() {
        paramMap = new HashMap<>();
        resultList = new ArrayList<>();
        presenter = new DetailHosePresenterImpl();
        smartDraw = new SmartDrawSzHot(ColligateSzActivity.this, mRlImageRoot, mIvHouse, presenter);
    }

    private float touchStartX = 0;
    private float touchStartY = 0;
    private int firstIndex = 0;
    private int secondIndex = 0;

    private boolean isFirstLoad = true;

    /**
     * Single handler for all seven bound click ids, dispatched by view id. Ids without a case,
     * such as the shebei panel, fall through to default.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            // The close button and the icon are a toggle pair: each hides one of iv_house_shebei
            // and rl_house_shebei and shows the other.
            case R.id.bt_close:
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        iv_house_shebei.setVisibility(View.VISIBLE);
                        rl_house_shebei.setVisibility(View.GONE);
                    }
                });

                break;
            case R.id.bt_pad_pay:
                // Payment goes ahead only when a main plan is applied or at least one list item
                // exists. With neither, the tap does nothing. The size check runs only when
                // getPlanList() is null.
                if (smartDraw.getColligateBean().getPlanList() != null || smartDraw.getColligateBean().getListBean().size() > 0) {
                    MyApplication.colligateList = colligateBeans;


                    // A plan with id 0 is cleared before moving on, so the next screen sees no
                    // plan rather than that one.
                    if (MyApplication.plantPlan != null && MyApplication.plantPlan.getId() == 0) {
                        MyApplication.plantPlan = null;
                    }
                    Intent intent = new Intent(this, SmartNewPaySzActivity.class);
                    // The extras carry the displayed total count and total amount as strings,
                    // exactly as initLists last formatted them.
                    intent.putExtra("ZSL", tv_yhj_zsl.getText().toString());
                    intent.putExtra("ZJE", tv_yhj_zje.getText().toString());
                    startActivity(intent);
                }

                break;
            case R.id.iv_house_shebei:
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        iv_house_shebei.setVisibility(View.GONE);
                        rl_house_shebei.setVisibility(View.VISIBLE);
                    }
                });
                break;
            // selectedIndex stays -1 until an extra plan is tapped, so add does nothing before
            // that. Otherwise the shown count rises by one and addSubItem records one more unit in
            // smartDraw.
            case R.id.iv_pro_add:
                if (selectedIndex >= 0) {
                    proOddNum.setText((Integer.parseInt(proOddNum.getText().toString()) + 1) + "");
                    addSubItem(1);
                }
                break;
            // Subtract is guarded by the displayed count, not by selectedIndex. It removes one
            // unit of the plan at selectedIndex, and parseInt throws if the label is not a plain
            // integer.
            case R.id.iv_pro_sub:
                if (Integer.parseInt(proOddNum.getText().toString()) > 0) {
                    proOddNum.setText((Integer.parseInt(proOddNum.getText().toString()) - 1) + "");
                    removeSubItem(selectedIndex);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds one more of the currently selected extra plan; always adds a single unit.
     */
    private void addSubItem(Integer count) {
        if (selectedIndex >= 0) {
            // Reports behaviour code 79 with type "T" and the plan id, then adds one unit. The
            // adapter refresh updates the count badges, and initLists recomputes the totals.
            PadPlantPageBean.PlanList planList = subBeans.get(selectedIndex).getPlanList();
            selectedType = "\u5957\u9910";
            MyApplication.behaviorPresenter.reportBehavior(MyApplication.behaviorView, MyApplication.deviceId, 79,
                    "T", subBeans.get(selectedIndex).getPlanList().getId() + "");
            smartDraw.addPlanEquips(planList, 1);

            subAdapter.notifyDataSetChanged();
            initLists();
        }
    }

    /**
     * Mirrors addSubItem without the behaviour report: removes one unit of the chosen extra plan
     * from smartDraw, then refreshes the badges and totals.
     */
    private void removeSubItem(Integer selectedIndex) {
        PadPlantPageBean.PlanList planList = subBeans.get(selectedIndex).getPlanList();
        smartDraw.removePlanEquips(planList, 1);
        subAdapter.notifyDataSetChanged();
        initLists();
    }

    /**
     * Despite its name it requests nothing. It reloads the nickname image into the header, and the
     * main-plan list calls it to restore the picture after a plan is deselected.
     */
    public void requestStoragePermission() {
        Glide.with(this)
                .load(MyApplication.nickname)
                .placeholder(R.mipmap.img_loading)
                .error(R.mipmap.img_load_err)
                .into(mIvHouse);
    }

    /**
     * Restarts the video when the activity comes back to the foreground. It refills nickname and
     * deviceId from preferences only when they are empty, using the current value as the default
     * if the key is absent.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mVideoviewPince.start();
        if (TextUtils.isEmpty(MyApplication.nickname)) {
            MyApplication.nickname = getSharedPreferences("config", MODE_PRIVATE).getString("applationWifi", MyApplication.nickname);
        }
        if (TextUtils.isEmpty(MyApplication.deviceId)) {
            MyApplication.deviceId = getSharedPreferences("config", MODE_PRIVATE).getString("applationUserId", MyApplication.deviceId);
        }
    }

    /**
     * Sums up price, item count and equipment count of everything selected and shows the totals.
     */
    public void initLists() {

        // Example: one list item at price 50 and number 2, a main plan at price 300 with 4 equips,
        // and one extra plan at price 80 with count 2 and 3 equips. That gives money
        // 100+300+160=560, count 2+1+2=5 and equips 0+4+6=10.
        int totalCount = 0;
        double totalMoney = 0;
        int calcNumber = 0;
        // List items add to money and count but not to the equip total, which is built only from
        // plans.
        if (smartDraw.getColligateBean().getListBean() != null) {
            for (int i = 0; i < smartDraw.getColligateBean().getListBean().size(); i++) {

                totalMoney += smartDraw.getColligateBean().getListBean().get(i).getPrice() * smartDraw.getColligateBean().getListBean().get(i).getNumber();
                totalCount += smartDraw.getColligateBean().getListBean().get(i).getNumber();

            }

        }


        // A main plan counts as exactly one item, whatever its price or equips.
        if (smartDraw.getColligateBean().getPlanList() != null) {
            totalMoney += smartDraw.getColligateBean().getPlanList().getPrice();
            totalCount += 1;
            calcNumber += smartDraw.getColligateBean().getPlanList().getEquips().size();
        }

        if (smartDraw.getColligateBean().getPlanLists() != null) {
            for (int i = 0; i < smartDraw.getColligateBean().getPlanLists().size(); i++) {
                totalMoney += smartDraw.getColligateBean().getPlanLists().get(i).getPrice() * smartDraw.getColligateBean().getPlanLists().get(i).getCount();
                totalCount += smartDraw.getColligateBean().getPlanLists().get(i).getCount();
                calcNumber += (smartDraw.getColligateBean().getPlanLists().get(i).getEquips().size() * smartDraw.getColligateBean().getPlanLists().get(i).getCount());
            }
        }

        // The global latitude is overwritten with the full total here, replacing any single plan
        // price the selection handlers stored just before calling this.
        MyApplication.latitude = totalMoney;
        MyApplication.longitude = totalCount;

        tv_yhj_zsl.setText(totalCount + "");

        // The amount is truncated for display, so 99.9 shows as 99. The pay button forwards this
        // text unchanged.
        tv_yhj_zje.setText((int) totalMoney + "");

        MyApplication.accuracy = calcNumber;

    }

    public String houseHint = "";

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume and pause to the analytics agent so it can time this screen; the two
        // calls must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Preselects the first "T" plan, in current list order, whose inclusive [areaMin, areaMax]
     * holds srcArea; area 90 fits 60–120. Without a houseSearchResult nothing is preselected.
     */
    private void setupProRecycler() {
        // The list is recreated empty; the preselection below reads only colligateBeans and the
        // search result.
        resultList = new ArrayList<>();
        // Makes the long description scrollable inside its fixed-size TextView.
        proDesc.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (colligateBeans.size() > 0) {
            for (int i = 0; i < colligateBeans.size(); i++) {
                ColligateBean colligateBean = colligateBeans.get(i);
                // Every main bean must carry a plan list; a null one would throw here before the
                // area check.
                int areaMax = colligateBean.getPlanList().getAreaMax();
                int areaMin = colligateBean.getPlanList().getAreaMin();
                // preselect the first plan whose area range fits the house
                if (MyApplication.houseSearchResult != null && MyApplication.houseSearchResult.getSrcArea() <= areaMax && MyApplication.houseSearchResult.getSrcArea() >= areaMin) {
                    orderProName.setText(colligateBeans.get(i).getPlanList().getName());
                    if (colligateBeans.get(i).getPlanList().getDescribe().length() > 0) {
                        proDesc.setText(StringUtil.stripTags(colligateBeans.get(i).getPlanList().getDescribe()));
                    }
                    if (colligateBeans.get(i).getPlanList().getItem_images().size() > 0) {
                        Glide.with(this).load(colligateBeans.get(i).getPlanList().getItem_images().get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.adv).into(ivPro);
                    }

                    proDesc.setText(StringUtil.stripTags(colligateBeans.get(i).getPlanList().getDescribe()));
                    // The equip count and the service count get fixed suffix strings appended,
                    // while the description has its HTML tags stripped first.
                    ivProNum.setText(colligateBeans.get(i).getPlanList().getEquips().size() + "\u4e2a");
                    iv_pro_servernum.setText(colligateBeans.get(i).getPlanList().getNumber() + "\u6b21");
                    List<String> images = colligateBeans.get(i).getPlanList().getItem_images();
                    if (images.size() > 0) {
                        Glide.with(this).load(images.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.adv).into(ivPro);
                    }
                    // Behaviour code 79 with type "T" is reported whenever a main plan becomes
                    // selected, whether by this preselection or by a tap.
                    MyApplication.behaviorPresenter.reportBehavior(MyApplication.behaviorView, MyApplication.deviceId, 79, "T", colligateBeans.get(i).getPlanList().getId() + "");
                    selectedType = "\u5957\u9910";
                    // Clears every "T" flag before setting the chosen one, so at most one main
                    // plan shows as selected.
                    for (int k = 0; k < colligateBeans.size(); k++) {
                        if (colligateBeans.get(k).getType().equals("T")) {
                            colligateBeans.get(k).setIsselect(false);
                        }
                    }
                    // The chosen plan becomes the global current plan; latitude gets its price
                    // until initLists replaces it with the full total.
                    MyApplication.plantPlan = colligateBeans.get(i).getPlanList();
                    MyApplication.latitude = colligateBeans.get(i).getPlanList().getPrice();
                    // planDescribe gets the plan description as text, with a line break before each
                    // occurrence of the marker string.
                    MyApplication.planDescribe = Utils.htmlToText((colligateBeans.get(i).getPlanList().getDescribe())).replaceAll("\u670d\u52a1", "\n\u670d\u52a1");
                    colligateBeans.get(i).setIsselect(true);
                    // Applying the plan to smartDraw before initLists is required, because
                    // initLists reads the plan back from smartDraw to price it.
                    smartDraw.applyPlanList(colligateBeans.get(i).getPlanList());
                    initLists();
                    break;

                }

            }
        }

        // Built with the application context and a horizontal layout. The adapter shares the
        // colligateBeans list itself, so the reordering and flag changes above show after a
        // refresh.
        mRecyclerviewPro.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        proAdapter = new BasicAdapter<ColligateBean>(colligateBeans, R.layout.item_recyclerview_pro_rep, new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, final int position) {

                // bind runs for each visible row. position is captured as final and reused by the
                // row's click listener, which is why every refresh goes through
                // notifyDataSetChanged to rebind the listeners.
                View view = holder.itemView.findViewById(R.id.layout_recy);
                TextView tv_pro = (TextView) holder.itemView.findViewById(R.id.tv_pro);
                tv_pro.setText(colligateBeans.get(position).getPlanList().getName() + "");


                if (colligateBeans.get(position).getType().equals("T")) {
                    final PadPlantPageBean.PlanList planLists = colligateBeans.get(position).getPlanList();

                    // Styling follows only the isselect flag. The selected row also writes its
                    // name into the shared header each time it is bound.
                    if (colligateBeans.get(position).isselect()) {
                        view.setBackgroundResource(R.drawable.shape_gradient_pro_selected);
                        tv_pro.setTextColor(Color.parseColor("#ffffffff"));
                        orderProName.setText(colligateBeans.get(position).getPlanList().getName());
                    } else {
                        tv_pro.setTextColor(Color.parseColor("#FF23A4FF"));
                        view.setBackgroundResource(R.drawable.border_style_circle_pro);
                    }
                    tv_pro.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (colligateBeans.get(position).isselect()) {
                                // tapping the selected plan deselects it
                                colligateBeans.get(position).setIsselect(false);
                                // Deselecting removes the plan from smartDraw and zeroes the
                                // global plan and price. The header picture is reloaded and the
                                // totals are recomputed without the plan.
                                smartDraw.clearPlanList();
                                MyApplication.plantPlan = null;
                                MyApplication.latitude = 0;
                                requestStoragePermission();
                                initLists();
                            } else {
                                // Selecting a new plan follows the same steps as the preselection
                                // above: report, clear all "T" flags, fill the detail views,
                                // update the globals, apply to smartDraw, and recompute.
                                MyApplication.behaviorPresenter.reportBehavior(MyApplication.behaviorView, MyApplication.deviceId, 79, "T", colligateBeans.get(position).getPlanList().getId() + "");
                                selectedType = "\u5957\u9910";
                                for (int k = 0; k < colligateBeans.size(); k++) {
                                    if (colligateBeans.get(k).getType().equals("T")) {
                                        colligateBeans.get(k).setIsselect(false);
                                    }
                                }
                                proDesc.setText(StringUtil.stripTags(colligateBeans.get(position).getPlanList().getDescribe()));
                                ivProNum.setText(colligateBeans.get(position).getPlanList().getEquips().size() + "\u4e2a");
                                iv_pro_servernum.setText(colligateBeans.get(position).getPlanList().getNumber() + "\u6b21");
                                List<String> images = colligateBeans.get(position).getPlanList().getItem_images();
                                if (images.size() > 0) {
                                    Glide.with(ColligateSzActivity.this).load(images.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.adv).into(ivPro);

                                }
                                MyApplication.plantPlan = colligateBeans.get(position).getPlanList();
                                MyApplication.latitude = colligateBeans.get(position).getPlanList().getPrice();
                                MyApplication.planDescribe = Utils.htmlToText((colligateBeans.get(position).getPlanList().getDescribe())).replaceAll("\u670d\u52a1", "\n\u670d\u52a1");
                                colligateBeans.get(position).setIsselect(true);
                                smartDraw.applyPlanList(planLists);
                                initLists();
                            }
                            // Rebinding every row applies the new flag styles, both for the tapped
                            // row and for the row that lost selection.
                            proAdapter.notifyDataSetChanged();

                        }
                    });
                }
            }
        });
        mRecyclerviewPro.setAdapter(proAdapter);
    }

    /**
     * Index of the chosen extra plan in subBeans, or -1 when none has been tapped. The add and
     * subtract buttons read it.
     */
    public Integer selectedIndex = -1;

    private void setupSubRecycler() {
        // Hands the extra plans to smartDraw before the adapter exists, because bind reads the
        // per-plan counts from smartDraw's plan lists by row position.
        smartDraw.loadPlanLists(planLists);
        resultList = new ArrayList<>();
        pro_desc_sb.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The header initially shows the first extra plan's name, description and image, but that
        // plan is not marked selected and selectedIndex stays -1.
        if (subBeans.size() > 0) {
            order_ProName_sb.setText(subBeans.get(0).getPlanList().getName());
            if (subBeans.get(0).getPlanList().getDescribe().length() > 0) {
                pro_desc_sb.setText(StringUtil.stripTags(subBeans.get(0).getPlanList().getDescribe()));
            }
            if (subBeans.get(0).getPlanList().getItem_images().size() > 0) {
                Glide.with(this).load(subBeans.get(0).getPlanList().getItem_images().get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.adv).into(iv_pro_sb);
            }
        }

        recyclerview_pro1_sb.setLayoutManager(new LinearLayoutManager(ColligateSzActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // Shares subBeans with the adapter. Row position doubles as the index into smartDraw's
        // plan lists, so both lists must keep the same order and length.
        subAdapter = new BasicAdapter<ColligateBean>(subBeans, R.layout.item_recyclerview_pro_sub, new BasicAdapter.AdapterListener() {

            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, final int position) {

                // The count badge is shown only while the stored count for this row is above zero;
                // for example, a count of 3 shows "3" and a count of 0 hides the badge.
                View view = holder.itemView.findViewById(R.id.layout_recy);
                LinearLayout ll_sc_count = (LinearLayout) holder.itemView.findViewById(R.id.ll_sc_count);
                TextView tv_sc_count = (TextView) holder.itemView.findViewById(R.id.tv_sc_count);
                // badge with the number of units of this plan already added
                if (smartDraw.getColligateBean().getPlanLists().get(position).getCount() > 0) {
                    tv_sc_count.setText(smartDraw.getColligateBean().getPlanLists().get(position).getCount() + "");
                    ll_sc_count.setVisibility(View.VISIBLE);
                } else {
                    ll_sc_count.setVisibility(View.GONE);
                }


                final TextView tv_pro = (TextView) holder.itemView.findViewById(R.id.tv_pro);
                tv_pro.setText(subBeans.get(position).getPlanList().getName() + "");


                // Only "B" rows get the selected and unselected styling. A selected row also
                // pushes its first image into ivPro, the shared product picture view.
                if (subBeans.get(position).getType().equals("B")) {
                    final PadPlantPageBean.PlanList planLists = subBeans.get(position).getPlanList();

                    if (subBeans.get(position).isselect()) {
                        view.setBackgroundResource(R.drawable.shape_gradient_pro_selected);
                        tv_pro.setTextColor(Color.parseColor("#ffffffff"));

                        List<String> images = subBeans.get(position).getPlanList().getItem_images();
                        if (images.size() > 0) {
                            Glide.with(ColligateSzActivity.this).load(images.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.adv).into(ivPro);
                        }
                    } else {
                        tv_pro.setTextColor(Color.parseColor("#FF23A4FF"));
                        view.setBackgroundResource(R.drawable.border_style_circle_pro);
                    }


                }
                // Every row gets a listener, but it acts only when the row is not already
                // selected. Tapping the current extra plan again just refreshes the list.
                tv_pro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!subBeans.get(position).isselect()) {
                            pro_desc_sb.setText(StringUtil.stripTags(subBeans.get(position).getPlanList().getDescribe()));
                            order_ProName_sb.setText(subBeans.get(position).getPlanList().getName());
                            iv_pro_num_sb.setText(subBeans.get(position).getPlanList().getEquips().size() + "\u4e2a");
                            iv_pro_servernum_sb.setText(subBeans.get(position).getPlanList().getNumber() + "\u6b21");

                            List<String> images = subBeans.get(position).getPlanList().getItem_images();
                            if (images.size() > 0) {
                                Glide.with(ColligateSzActivity.this).load(images.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.adv).into(ivPro);

                            }
                            // This colour is temporary: the notifyDataSetChanged below rebinds the
                            // row as selected, which sets white text.
                            tv_pro.setTextColor(Color.parseColor("#FF23A4FF"));

                            selectedIndex = position;
                            // The step counter starts from the count already held for this plan,
                            // so add and subtract continue from the stored value.
                            proOddNum.setText(smartDraw.getColligateBean().getPlanLists().get(position).getCount() + "");


                            // Single selection among extra plans: all "B" flags are cleared before
                            // the tapped one is set.
                            for (int k = 0; k < subBeans.size(); k++) {
                                if (subBeans.get(k).getType().equals("B")) {
                                    subBeans.get(k).setIsselect(false);
                                }
                            }

                            MyApplication.plantPlan = subBeans.get(position).getPlanList();
                            // The price is added to latitude here, but initLists, called just
                            // after, replaces latitude with the full recomputed total.
                            MyApplication.latitude += subBeans.get(position).getPlanList().getPrice();
                            MyApplication.planDescribe = Utils.htmlToText((subBeans.get(position).getPlanList().getDescribe())).replaceAll("\u670d\u52a1", "\n\u670d\u52a1");
                            subBeans.get(position).setIsselect(true);

                            initLists();
                        }
                        subAdapter.notifyDataSetChanged();

                    }
                });

            }
        });
        recyclerview_pro1_sb.setAdapter(subAdapter);
    }

    /**
     * Builds both plan lists from one cached JSON: plans whose types equal 1 become "T" beans in
     * colligateBeans and also "B" beans in subBeans, planLists and caBeans.
     */
    private void loadPlanData() {

        // Falls back to the preference key written by onHouseSaved. With nothing stored, the empty
        // string is parsed, and the body dereference below fails.
        if (TextUtils.isEmpty(MyApplication.orderNo)) {
            MyApplication.orderNo = getSharedPreferences("config", MODE_PRIVATE).getString(MyApplication.deviceId + "applationDeviecTypePackageJson", "");
        }
        PadPlantPageBean padPlantPageBean = GsonUtil.fromJson(MyApplication.orderNo, PadPlantPageBean.class);


        for (int i = 0; i < padPlantPageBean.getBody().getPlanList().size(); i++) {
            if (padPlantPageBean.getBody().getPlanList().get(i).getTypes() == 1) {
                ColligateBean colligateBean = new ColligateBean();
                colligateBean.setType("T");
                colligateBean.setPlanList(padPlantPageBean.getBody().getPlanList().get(i));
                colligateBean.setIsselect(false);
                colligateBeans.add(colligateBean);
                ColligateCaBean colligateBean2 = new ColligateCaBean();
                colligateBean.setPlanList(padPlantPageBean.getBody().getPlanList().get(i));
                colligateBean2.setNum(0);
            }

        }
        // sort plans by ascending price
        for (int i = 0; i < colligateBeans.size(); i++) {
            // Each pass moves the cheapest remaining plan to index i. Prices 300, 100, 200 become
            // 100, 300, 200 after i=0, then 100, 200, 300 after i=1.
            for (int j = i; j < colligateBeans.size(); j++) {
                if (colligateBeans.get(i).getPlanList().getPrice() > colligateBeans.get(j).getPlanList().getPrice()) {
                    Collections.swap(colligateBeans, i, j);
                }
            }
        }

        // Cleared so planLists matches subBeans one for one. This second loop reads the JSON
        // order, not the sorted colligateBeans order.
        planLists.clear();
        for (int i = 0; i < padPlantPageBean.getBody().getPlanList().size(); i++) {
            if (padPlantPageBean.getBody().getPlanList().get(i).getTypes() == 1) {

                planLists.add(padPlantPageBean.getBody().getPlanList().get(i));

                ColligateBean colligateBean = new ColligateBean();
                colligateBean.setType("B");
                colligateBean.setPlanList(padPlantPageBean.getBody().getPlanList().get(i));
                colligateBean.setIsselect(false);
                subBeans.add(colligateBean);

                // One counter bean with num 0 is kept per extra plan, in the same order as
                // subBeans.
                ColligateCaBean colligateBean2 = new ColligateCaBean();
                colligateBean.setPlanList(padPlantPageBean.getBody().getPlanList().get(i));
                colligateBean2.setNum(0);
                caBeans.add(colligateBean2);

            }

        }
    }


    /**
     * Moves the plan matching the house area to the front and selects it.
     */
    private void autoSelectPlan() {

        // Runs on a Handler for the creating thread's looper, 100 ms later. It moves the first "T"
        // plan whose inclusive area range holds the house area to the front and flags it. Applying
        // that plan to smartDraw and the totals happens in setupProRecycler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (colligateBeans != null && colligateBeans.size() > 0) {
                    for (int i = 0; i < colligateBeans.size(); i++) {

                        // A bean qualifies only if it is a main plan, a search result exists, and
                        // areaMin is at most srcArea and srcArea is at most areaMax; for example,
                        // area 90 fits 60 to 120.
                        boolean isin = colligateBeans.get(i).getType().equals("T") && MyApplication.houseSearchResult != null && (MyApplication.houseSearchResult.getSrcArea() >= colligateBeans.get(i).getPlanList().getAreaMin() && MyApplication.houseSearchResult.getSrcArea() <= colligateBeans.get(i).getPlanList().getAreaMax() ? true : false);
                        if (isin) {
                            try {
                                ColligateBean colligateBean = new ColligateBean();
                                colligateBean = colligateBeans.get(i);

                                // Remove then insert at 0 keeps the order of the others: A, B, C
                                // with B matching becomes B, A, C.
                                colligateBeans.remove(i);
                                colligateBeans.add(0, colligateBean);
                                colligateBeans.get(0).setIsselect(true);
                                // The price, package id, package code and description of the moved
                                // plan become the global current values.
                                MyApplication.latitude = colligateBeans.get(0).getPlanList().getPrice();
                                MyApplication.packageId = colligateBeans.get(0).getPlanList().getPackageID();
                                MyApplication.currentTab = colligateBeans.get(0).getPlanList().getPackageCode();
                                MyApplication.planDescribe = Utils.htmlToText((colligateBeans.get(0).getPlanList().getDescribe()));
                                // Returns after the first match, so at most one plan is moved and
                                // flagged.
                                return;
                            } catch (Exception e) {
                                return;
                            }
                        }


                    }
                }
            }
        }, 100);
    }

}
