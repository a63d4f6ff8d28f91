/*
 * Shows a house plan on which the user places draggable router icons, uploads their positions and
 * powers for a Wi-Fi coverage assessment, and books a service by phone. onCreate binds the views,
 * builds the presenters and fragments, then fills the header from MyApplication's house search
 * result and, when a cookie exists, asks the presenter for device and package data. The presenter
 * answers through the DetailHoseView callbacks, which store the returned strings in MyApplication
 * and the config prefs, load the heat map and swap the result fragment into the detail frame. The
 * equipment and package tabs swap fragments and slide the detail panel, sharing panelHidden,
 * currentType and selectedType with the animation and the result callback. addRouter, removeRouter
 * and the reset path keep imageRoot's children, routerPowers and iconOffset in step, which
 * initLists relies on when it turns the icons into upload JSON.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.custom.CustomViewPager;
import com.zalvafen.wisdomcloud.fragment.DevicetypeFragment;
import com.zalvafen.wisdomcloud.fragment.PackageFragment;
import com.zalvafen.wisdomcloud.fragment.ResultFragment;
import com.zalvafen.wisdomcloud.javabeen.HotMap;
import com.zalvafen.wisdomcloud.javabeen.ResultBean;
import com.zalvafen.wisdomcloud.presenter.DetailHosePresenter;
import com.zalvafen.wisdomcloud.presenter.DetailHosePresenterImpl;
import com.zalvafen.wisdomcloud.presenter.UploadPresenterImpl;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.DetailHoseView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.Glide;

public class DetailHoseActivity extends BaseActivity implements View.OnTouchListener, DetailHoseView {

    /**
     * Filled on the first touch together with screenWidth and usableHeight, and reused afterwards.
     */
    private DisplayMetrics displayMetrics;
    /**
     * Last raw pointer position, updated after every move so each ACTION_MOVE shifts the view only
     * by the distance since the previous event; onTouch and every router icon's listener share it.
     */
    private float touchDownX = 0;
    private float touchDownY = 0;
    private int screenWidth = 0;
    private int usableHeight = 0;
    /**
     * Cleared once the screen has been measured; both touch handlers check it, so whichever runs
     * first does the measuring.
     */
    private boolean firstTouch = true;
    private float childX;
    private float childY;
    private float childTop;
    private float childLeft;
    private float childRight;
    private float childBottom;
    /**
     * Proposed bounds for the dragged view, computed and clamped in the move handlers before
     * layout is called.
     */
    private int dragLeft;
    private int dragTop;
    private int dragRight;
    private int dragBottom;
    ImageView ivBack;
    TextView titleText;
    ImageView houseImage;
    TextView nameText;
    TextView apartmentText;
    TextView areaText;
    VideoView pinceVideo;
    LinearLayout equipmentRoot;
    FrameLayout detailFrame;
    RelativeLayout imageRoot;
    RelativeLayout dialogRoot;
    EditText phoneEdit;
    EditText telPhoneEdit;
    LinearLayout dialogLayout;
    LinearLayout equipmentLayout;
    LinearLayout packageLayout;
    Button assessmentButton;
    LinearLayout areaRoot;
    TextView contrastText;
    CustomViewPager comparisonPager;
    LinearLayout comparisonPointGroup;
    Button enterAssessmentButton;
    RelativeLayout comparisonRoot;
    private DetailHosePresenter presenter;
    /**
     * True after animatePanel has run an odd number of times; the tab handlers read it to choose
     * between reopening the panel and swapping fragments.
     */
    private boolean panelHidden = false;
    private boolean expandFlag = false;
    private boolean loadFlag = false;
    private boolean resultFlag = false;

    // 组网图标横向偏移量
    private int iconOffset = 0;

    private HashMap<String, String> routerParams;
    private UploadPresenterImpl uploadPresenter;
    /**
     * Power for each router icon, kept at the same index as that icon in imageRoot so that
     * initLists and removeRouter can pair them.
     */
    private ArrayList<Double> routerPowers;
    private PackageFragment packageFragment;
    private DevicetypeFragment deviceFragment;
    private ResultFragment resultFragment;
    /**
     * Name of the fragment placed in the detail frame: Device, Package or result; the tabs compare
     * it to tell whether a collapsed panel already holds their own fragment.
     */
    private String currentType;

    private ArrayList<ResultBean> resultBeans;
    private HashMap<String, String> fragmentInfo;
    LinearLayout operationLayout;

    ImageView equipmentIcon;
    ImageView packageIcon;
    TextView equipmentText;
    TextView packageText;
    LinearLayout homeInformationLayout;
    /**
     * Tab label the assessment was prepared from; the assessment click reads it for the extra
     * package report, onHouseDeleted passes it to the result fragment, and reset empties it.
     */
    private String selectedType;

    private ArrayList<Integer> pointIndexes;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_hose);
        ButterKnife.bind(this);

        // initObjects must run before initDisplay, which already calls presenter and hands
        // pointIndexes to the pager; both depend on the views ButterKnife has just bound.
        initObjects();

        initDisplay();

    }

    private void initDisplay() {

        MyApplication.activityStack.add(this);

        // The contrast text and the comparison overlay start hidden, and the overlay is also made
        // non-clickable so it does not take taps.
        contrastText.setVisibility(View.INVISIBLE);
        hideComparisonRoot();

        // The plan image fills the screen width at a 4:3 ratio, so a 1080 px wide screen gives
        // 1080 x 810; this local variable shadows the field, which stays 0 until the first touch.
        int screenWidth = ScreenUtils.getScreenWidth(DetailHoseActivity.this);
        ViewGroup.LayoutParams layoutParams = houseImage.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth * 3 / 4;
        houseImage.setLayoutParams(layoutParams);

        // The audio asset plays only while MyApplication.isMedioOpen is set.
        if (MyApplication.isMedioOpen) {
            copyAssetAndPlay(pinceVideo, "pince.m4a");
        }

        titleText.setText("智能组网评估");
        String jianzhu = "";
        // Without a search result, the header texts and the image keep what the layout defines.
        if (MyApplication.houseSearchResult != null) {
            nameText.setText(MyApplication.houseSearchResult.getCommName());
            apartmentText.setText(MyApplication.houseSearchResult.getSpecName());
            // The area is cut, not rounded, to at most two decimals through its string form:
            // 85.456 splits into 85 and 456 and gives 85.45, while 120.0 stays 120.0; an area of 0
            // leaves the text empty.
            double area = MyApplication.houseSearchResult.getArea();
            if (area != 0) {
                String[] split = (area + "").split("\\.");
                if (split != null && split.length > 1) {
                    if (split[1].length() == 0) {
                        jianzhu = split[0];
                    } else if (split[1].length() == 1) {
                        jianzhu = split[0] + "." + split[1].substring(0, 1);
                    } else {
                        jianzhu = split[0] + "." + split[1].substring(0, 2);
                    }
                }
            }

            // The first label shows getSrcArea as returned, and the second shows the cut area.
            areaText.setText("建住面积 :" + MyApplication.houseSearchResult.getSrcArea() + "㎡" + "使用面积 :" + jianzhu + "㎡");
            // A non-empty MyApplication.nickname is loaded as the image source in place of the
            // search result's pictures; Glide shows the loading placeholder meanwhile and the
            // error image if loading fails.
            if (!TextUtils.isEmpty(MyApplication.nickname)) {
                Glide.with(this).load(MyApplication.nickname).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(houseImage);
            } else {
                Glide.with(this).load(MyApplication.houseSearchResult.getPics()).placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(houseImage);
            }
        }
        // Both requests need a cookie; their answers arrive in onHouseLoaded and onHouseSaved,
        // which fill cardNo and orderNo for the tabs.
        if (MyApplication.cookie != null) {
            presenter.loadDeviceTypes(this, MyApplication.deviceId);
            presenter.loadPlanEquipment(this, MyApplication.deviceId);
        }

        // The pager is set up with the still-empty pointIndexes list and with round play turned
        // off.
        comparisonPager.setImageResIds(pointIndexes, null, comparisonPointGroup, null);
        comparisonPager.setRoundPlay(false);
        comparisonPager.setupBanner();
    }

    private void initObjects() {

        routerParams = new HashMap<>();
        uploadPresenter = new UploadPresenterImpl();
        routerPowers = new ArrayList<>();
        packageFragment = new PackageFragment();
        deviceFragment = new DevicetypeFragment();
        resultFragment = new ResultFragment();
        resultBeans = new ArrayList<>();
        fragmentInfo = new HashMap<>();
        presenter = new DetailHosePresenterImpl();
        pointIndexes = new ArrayList<>();
    }

    /**
     * Single click entry for every view wired in the ViewBinder, told apart by id; an id without a
     * case reaches the default branch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_assessment:
                // An assessment needs at least one placed icon; the button stays unclickable until
                // onHouseDeleted reports the upload result, so a second upload cannot start
                // meanwhile.
                if (routerPowers.size() > 0) {
                    assessmentButton.setClickable(false);
                    MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 49);
                    // 选择套餐时额外上报用户标识
                    if (selectedType.equals("套餐") && !MyApplication.packageId.equals("")) {
                        MyApplication.behaviorPresenter.reportBehavior(MyApplication.behaviorView, MyApplication.deviceId, 49,
                                "T", MyApplication.packageId);
                    }
                    // initLists turns the visible icons into the routers JSON, which is uploaded
                    // with the plan id of the house search result.
                    String jsonString = initLists();
                    presenter.uploadWifiCoverage(this, MyApplication.houseSearchResult.getObsPlanId(),
                            jsonString);
                } else {
                    ToastUtil.show("您还没有布放评估设备！");
                }
                break;
            case R.id.bt_enter_network_assessment:
                hideComparisonRoot();
                break;
            case R.id.ll_detail_euipment:
                // Records tab 0, which submitPhoneNumber later sends with a reservation.
                MyApplication.currentTab = 0;
                operationLayout.setVisibility(View.VISIBLE);// 点击设备显示tab
                if (MyApplication.cookie != null) {
                    packageLayout.setClickable(true);
                    equipmentLayout.setClickable(false);
                    // The device fragment opens only after onHouseLoaded has stored data in
                    // cardNo; otherwise the request is sent again and the user must tap once more
                    // after it returns.
                    if (!TextUtils.isEmpty(MyApplication.cardNo)) {
                        // With the panel collapsed, a tap on the tab whose fragment is already
                        // shown only reopens the panel; a tap on the other tab swaps fragments
                        // while the panel stays collapsed.
                        if (panelHidden) { // 面板已收回时点击
                            if (currentType.equals("Device")) {
                                animatePanel();
                                return;
                            } else {
                                equipmentLayout.setClickable(true);
                                packageLayout.setClickable(true);
                            }
                        } else { // 展开的时候点击触发动画
                            // animatePanel toggles, so from the open state this tap collapses the
                            // panel, and the device fragment then replaces the current one.
                            animatePanel();
                            equipmentIcon.setImageResource(R.mipmap.equipment_open);
                            packageIcon.setImageResource(R.mipmap.package_close);
                            equipmentText.setTextColor(getResources().getColor(R.color.color_select));
                            packageText.setTextColor(getResources().getColor(R.color.color_air_clean_title));
                        }
                        // currentType is set before the swap, so a later tap on this tab with the
                        // panel collapsed only reopens it.
                        currentType = "Device";
                        this.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_detail,
                                deviceFragment).commit();
                        fragmentInfo.put("FragmentName", "Device");

                        selectedType = "设备";
                        homeInformationLayout.setVisibility(View.INVISIBLE);
                    } else { // 尚无设备数据，重新请求
                        presenter.loadDeviceTypes(this, MyApplication.deviceId);
                    }
                }
                break;
            case R.id.ll_detail_package:
                // Removes every router icon from imageRoot and clears routerPowers.
                requestStoragePermission();
                // The operation tab row appears on the package tab only for that one province
                // code, while the equipment tab always shows it.
                if (MyApplication.provinceCode.equals("新疆")) {
                    operationLayout.setVisibility(View.VISIBLE);// 点击套餐显示tab
                }
                if (MyApplication.cookie != null) {
                    equipmentLayout.setClickable(true);
                    packageLayout.setClickable(false);
                    // Mirrors the equipment tab, but is gated on orderNo, which onHouseSaved
                    // fills.
                    if (!TextUtils.isEmpty(MyApplication.orderNo)) {
                        //触发动画
                        if (panelHidden) { // 面板已收回时点击
                            if (currentType.equals("Package")) {
                                animatePanel();
                                return;
                            } else {
                                equipmentLayout.setClickable(true);
                                packageLayout.setClickable(true);
                            }
                        } else {
                            animatePanel();
                            equipmentIcon.setImageResource(R.mipmap.equipment_close);
                            packageIcon.setImageResource(R.mipmap.package_open);
                            equipmentText.setTextColor(getResources().getColor(R.color.color_air_clean_title));
                            packageText.setTextColor(getResources().getColor(R.color.color_select));
                        }

                        currentType = "Package";
                        // The fragment swap, selectedType and the home information change run
                        // later on the main thread, while currentType is already Package by the
                        // time this handler returns.
                        Utils.postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                DetailHoseActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id
                                                .framelayout_detail,
                                        packageFragment).commit();
                                fragmentInfo.put("FragmentName", "Package");

                                selectedType = "套餐";
                                homeInformationLayout.setVisibility(View.INVISIBLE);
                            }
                        });
                    } else { // 尚无套餐数据，重新请求
                        presenter.loadPlanEquipment(this, MyApplication.deviceId);
                    }
                }
                break;
            // Shows the area and equipment views again, clears icons, powers and fragment state
            // through resetAssessment, and empties selectedType, so the extra package report in
            // the assessment branch no longer fires.
            case R.id.bt_resert:
                // 重新评估
                areaRoot.setVisibility(View.VISIBLE);// 显示区域信息
                equipmentRoot.setVisibility(View.VISIBLE);// 显示组网工具信息
                resetAssessment();
                equipmentRoot.setVisibility(View.VISIBLE);// 显示设备信息
                selectedType = "";// 重置选择为空
                homeInformationLayout.setVisibility(View.VISIBLE);
                areaText.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_del_ash:
                phoneEdit.setText("");// 清空数据
                break;
            case R.id.iv_del_ash1:
                telPhoneEdit.setText("");// 清空数据
                break;
            case R.id.bt_sure:

                submitPhoneNumber();

                break;
            case R.id.bt_cancel:
                // Only the mobile number is cleared here; the broadband number keeps its text.
                phoneEdit.setText("");// 清空数据
                dialogLayout.setVisibility(View.GONE);// 隐藏对话框界面
                dialogRoot.setVisibility(View.GONE);
                dialogRoot.setClickable(false);
                break;
            default:
                break;
        }
    }

    /**
     * Used by initDisplay and by the enter-assessment button; making the overlay non-clickable as
     * well keeps the gone overlay out of touch handling.
     */
    private void hideComparisonRoot() {
        comparisonRoot.setVisibility(View.GONE);
        comparisonRoot.setClickable(false);
    }

    /**
     * Order: reload the base image, reset the offset so the next icon starts at left 300, remove
     * icons and their powers, then let each fragment reset its own state.
     */
    private void resetAssessment() {
        // Reloading the plan image replaces any heat map that onHouseDeleted put into houseImage.
        requestLocationPermission();
        iconOffset = 0;
        requestStoragePermission();

        // 清除本次测试的结果
        if (resultFragment != null) {
            resultFragment.clearResults();
        }
        // 恢复所有设备状态
        if (packageFragment != null) {
            packageFragment.restoreEquips();
        }

        if (deviceFragment != null) {
            deviceFragment.resetSelection();
        }
    }

    /**
     * Slides the detail frame's content by animating its top padding, and flips panelHidden on
     * every call.
     */
    private void animatePanel() {
        //将属性设置为高度
        final ValueAnimator animator = new ValueAnimator();
        // With a 600 px frame, an open panel animates the padding from 600 down to 0 and a
        // collapsed one from 0 up to 600, over 1000 ms.
        int currentHeight = detailFrame.getHeight();
        // The state is read here and flipped before start, so a caller that checks panelHidden
        // right after this call already sees the new state.
        if (!panelHidden) {//如果为展开，则点击时收回
            animator.setIntValues(currentHeight, 0);
        } else { //为收回时则展开
            animator.setIntValues(0, currentHeight);
            homeInformationLayout.setVisibility(View.VISIBLE);
        }
        // 在动画执行过程中修改高度，UI上就会出现视觉变化
        panelHidden = !panelHidden;
        //修改高度值的监听器
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // 获取界面中设置的高度值
                int height = (int) valueAnimator.getAnimatedValue();
                // 设置到主界面上
                detailFrame.setPadding(0, height, 0, 0);
            }
        });
        // 监听动画执行过程
        animator.addListener(new Animator.AnimatorListener() {
            // Controls stay locked for the whole animation and are unlocked at its end, which also
            // makes both tabs clickable again, whatever the tab handler set just before calling
            // animatePanel.
            @Override
            public void onAnimationStart(Animator animator) {
                equipmentRoot.setEnabled(false);// 设置为false则整个layout无法点击
                assessmentButton.setEnabled(false);
                equipmentLayout.setClickable(false);
                packageLayout.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                equipmentRoot.setEnabled(true);
                assessmentButton.setEnabled(true);
                // 动画结束
                equipmentLayout.setEnabled(true);
                equipmentLayout.setClickable(true);
                packageLayout.setEnabled(true);
                packageLayout.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setDuration(1000);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    /**
     * Re-enables both tabs; on success the returned string goes into MyApplication.cardNo, which
     * the equipment tab checks, and a non-empty one is saved in the config prefs under a key
     * prefixed by deviceId.
     */
    @Override
    public void onHouseLoaded(boolean ifSuccess, String json) {
        equipmentLayout.setClickable(true);
        packageLayout.setClickable(true);
        if (ifSuccess) {
            MyApplication.cardNo = json;
            if (!TextUtils.isEmpty(MyApplication.cardNo)) {
                // commit writes to storage synchronously, unlike apply.
                getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString
                        (MyApplication.deviceId + "applationDeviceTypeEquipmentJson", MyApplication.cardNo).commit();
            }
        } else { // 进行网络请求失败
            ToastUtil.show("网络未获取设备信息，请稍后在试");
        }
    }

    /**
     * Same pattern for package data: it is kept in MyApplication.orderNo for the package tab and
     * saved under its own key.
     */
    @Override
    public void onHouseSaved(boolean ifSuccess, String json) {
        packageLayout.setClickable(true);
        equipmentLayout.setClickable(true);
        if (ifSuccess) {
            MyApplication.orderNo = json;
            if (!TextUtils.isEmpty(MyApplication.orderNo)) {
                getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString
                        (MyApplication.deviceId + "applationDeviecTypePackageJson", MyApplication.orderNo).commit();
            }
        } else { // 进行网络请求失败
            ToastUtil.show("网络未获取套餐信息");
        }
    }

    // 预约结果回调
    @Override
    public void onHouseUpdated(boolean ifSuccess, String msg) {
        // On success it records behaviour 50 and shows a confirmation; otherwise it shows the
        // returned message, and in both cases the dialog is hidden 100 ms later.
        if (ifSuccess) {

            MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 50);
            ToastUtil.show("您已成功预约本业务，客服人员会引导您进行办理，请稍后！");
        } else {
            ToastUtil.show(msg);
        }
        Utils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                // The Handler is created inside the main-thread runnable, so it binds to the main
                // looper and the delayed hide runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        dialogLayout.setVisibility(View.GONE);// 隐藏对话框界面
                        dialogRoot.setVisibility(View.GONE);
                        dialogRoot.setClickable(false);
                    }
                }, 100);
            }
        });
    }

    //组网评估结果回调
    @Override
    public void onHouseDeleted(final boolean ifSuccess, final String json) {
        // The assessment button and both tabs are re-enabled first, on success and failure alike,
        // so a new assessment can be started.
        assessmentButton.setClickable(true);
        equipmentLayout.setClickable(true);
        packageLayout.setClickable(true);
        if (ifSuccess) {//获取图片，以及处理组网评估结果，
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Parsing and every UI step share one try block on the main thread; a
                        // result that fails to parse makes the toast show the exception message
                        // and leaves the remaining steps undone.
                        HotMap hotMap = GsonUtil.fromJson(json, HotMap.class);
                        // 加载热力图
                        Glide.with(DetailHoseActivity.this).load(hotMap.getWifiMap()).placeholder(R.mipmap
                                .img_loading).error(R.mipmap.img_load_err).into(houseImage);

                        // commit only schedules the replace, so the setType call below may reach
                        // the result fragment before it is attached.
                        DetailHoseActivity.this.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.framelayout_detail, resultFragment).commit();
                        areaRoot.setVisibility(View.VISIBLE);//显示区域信息
                        MyApplication.balance = hotMap.getReliableRate();//显示网络的强度
                        currentType = "result";
                        fragmentInfo.put("FragmentName", "result");
                        // 将数据设置到评估结果fragment的界面中
                        resultFragment.setType(selectedType);
                    } catch (Exception e) {
                        ToastUtil.show(e.getMessage());
                    }
                }
            });
        } else {
            // On failure the result fragment's data is cleared and the message carried in json is
            // shown.
            if (resultFragment != null) {
                resultFragment.clearResults();
            }
            ToastUtil.show(json);
        }
    }

    @Override
    public void onHouseStatusChanged(boolean ifSuccess, String result) {

    }

    @Override
    public void onHouseFailed(boolean ifSuccess, String msg) {

    }

    /**
     * removeRule needs API 17, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Measured once: screen width bounds the horizontal drag, and usableHeight works out to
        // the screen height minus the content view's top, for example 1920 - 200 = 1720.
        if (firstTouch) {
            displayMetrics = getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;

            Rect frame = new Rect();
            Window window = getWindow();
            houseImage.getWindowVisibleDisplayFrame(frame);
            int statusBarHeight = frame.top;
            int contentTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
            int titleBarHeight = contentTop - statusBarHeight;
            int screenHeight = displayMetrics.heightPixels;
            usableHeight = screenHeight - (statusBarHeight + titleBarHeight);
            firstTouch = false;
        }

        switch (event.getAction()) {
            // 手指点击屏幕
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                break;
            // 手指在屏幕上移动
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getRawX();
                float moveY = event.getRawY();
                // Raw screen coordinates are used so that the view's own movement does not feed
                // back into the distance.
                float distanceX = moveX - touchDownX;
                float distanceY = moveY - touchDownY;

                dragLeft = (int) (v.getLeft() + distanceX);
                dragTop = (int) (v.getTop() + distanceY);
                dragRight = (int) (v.getRight() + distanceX);
                dragBottom = (int) (v.getBottom() + distanceY);

                System.out.println("left" + dragLeft);
                System.out.println("top" + dragTop);
                System.out.println("right" + dragRight);
                System.out.println("bottom" + dragBottom);

                System.out.println("distanceX" + distanceX);
                System.out.println("distanceY" + distanceY);

                // Horizontal clamping keeps the view's width: with screenWidth 1080, a 100 px wide
                // view dragged to right 1100 ends up at 980 to 1080.
                if (dragLeft < 0) {
                    dragLeft = 0;
                    dragRight = v.getWidth();
                }

                if (dragRight > screenWidth) {
                    dragRight = screenWidth;
                    dragLeft = screenWidth - v.getWidth();
                }

                // A top edge above the view's parent is pinned to 0, keeping the height.
                if (dragTop < 0) {
                    dragTop = 0;
                    dragBottom = dragTop + v.getHeight();
                }

                if (dragBottom < 0) {
                    dragBottom = 0;
                    dragTop = houseImage.getHeight() - v.getHeight();
                }

                // layout moves the view at once; the margins copied below carry the position into
                // the layout params, and dropping CENTER_IN_PARENT keeps a later layout pass from
                // centring it again.
                houseImage.setVisibility(View.VISIBLE);
                v.layout(dragLeft, dragTop, dragRight, dragBottom);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                layoutParams.leftMargin = v.getLeft();
                layoutParams.rightMargin = v.getRight();
                layoutParams.topMargin = v.getTop();
                layoutParams.bottomMargin = v.getBottom();
                layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);

                // The reference point moves with the view, so the next move event applies only its
                // own increment.
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                break;
            // 手指离开屏幕
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning false leaves the event to the view's own handling after the drag code.
        return false;
    }

    /**
     * Restarts the video view and, when nickname or deviceId is empty, restores it from the config
     * prefs, falling back to the current value if the key is missing.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        pinceVideo.start();
        if (TextUtils.isEmpty(MyApplication.nickname)) {
            MyApplication.nickname = getSharedPreferences("config", Context.MODE_PRIVATE).getString
                    ("applationWifi",
                            MyApplication.nickname);
        }
        if (TextUtils.isEmpty(MyApplication.deviceId)) {
            MyApplication.deviceId = getSharedPreferences("config", Context.MODE_PRIVATE).getString
                    ("applationUserId",
                            MyApplication.deviceId);
        }
    }

    /**
     * Removes the router icons from imageRoot, and their powers with them.
     */
    public void requestStoragePermission() {
        imageRoot.removeAllViews();
        routerPowers.clear();
    }

    /**
     * Builds {"routers":[...]} with one object per visible icon: x and y are the icon centre as a
     * fraction of imageRoot's width and height, and power is the routerPowers entry at the icon's
     * index. With imageRoot at 1000 x 800 and a 100 x 80 icon at left 300, top 250, x is 0.35 and
     * y is 0.3625.
     */
    public String initLists() {
        String jsonString = "";
        try {
            // Hidden icons are skipped, and so is an icon with no power at its index; when no
            // entries are made the method returns an empty string.
            for (int i = 0; i < imageRoot.getChildCount(); i++) {
                ImageView imgChild = (ImageView) imageRoot.getChildAt(i);
                if (imgChild.getVisibility() == View.VISIBLE) {
                    //得到相对坐标
                    childX = imgChild.getX();
                    childY = imgChild.getY();

                    childTop = imgChild.getTop();
                    childLeft = imgChild.getLeft();
                    childRight = imgChild.getRight();
                    childBottom = imgChild.getBottom();

                    // routerParams is reused, so each entry overwrites x, y and power and is
                    // serialized before the next icon changes it.
                    routerParams.put("x", "" + (childLeft + imgChild.getWidth() / 2f) / imageRoot.getWidth());
                    routerParams.put("y", "" + (childTop + imgChild.getHeight() / 2f) / imageRoot.getHeight());
                    if (routerPowers.size() > i)
                        routerParams.put("power", "" + String.valueOf(routerPowers.get(i)));
                    else
                        continue;
                    jsonString += GsonUtil.toJson(routerParams) + ",";
                }
            }
        } catch (Exception e) {
            // Any exception, such as a child that is not an ImageView, ends the loop; the entries
            // built so far are still wrapped and returned.
            ToastUtil.show(e.getMessage());
        }
        // The trailing comma is cut before wrapping, so two entries {a},{b}, become
        // {"routers":[{a},{b}]}.
        if (!jsonString.equals("")) {
            jsonString = "{\"routers\":[" + jsonString.substring(0, jsonString.length() - 1) + "]}";
        }
        return jsonString;
    }


    /**
     * Loads the image at MyApplication.nickname into houseImage with the usual placeholder and
     * error images; resetAssessment uses it to bring the plan back after a heat map.
     */
    public void requestLocationPermission() {
        Glide.with(this).load(MyApplication.nickname).placeholder(R.mipmap
                .img_loading).error(R.mipmap.img_load_err).into(houseImage);
    }


    /**
     * Adds a draggable icon and its power, and returns the icon. The power's index must match the
     * icon's child index for initLists.
     */
    public View addRouter(int mRouterIndex, double powerInDBM) {
        // 根据类型创建可拖动的路由图标
        ImageView imageView = createRouterIcon(mRouterIndex);
        // The drag listener is set before the icon joins imageRoot, and the power is appended
        // right after it, so both land at the same index.
        setupDrag(imageView);
        imageRoot.addView(imageView);
        routerPowers.add(powerInDBM);
        return imageView;
    }

    /**
     * Picks the image by router type 0 to 5, and any other type leaves the ImageView without an
     * image. Each new icon starts 250 px from the top and 100 px right of the previous one: after
     * a reset the first sits at left 300, the third at 500, and iconOffset is then 300.
     */
    private ImageView createRouterIcon(int routerType) {
        ImageView imageView = new ImageView(this);

        switch (routerType) {
            case 0:
                imageView.setImageResource(R.mipmap.luyouicon);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.luyouone);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.luyoutwo);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.luyouthree);
                break;
            case 4:
                imageView.setImageResource(R.mipmap.luyoufour);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.luyoufive);
                break;
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int baseLeft = 300;
        layoutParams.setMargins(baseLeft + iconOffset, 250, 0, 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        iconOffset = iconOffset + 100;
        return imageView;
    }

    /**
     * Lets an icon be dragged within the screen width and imageRoot's height, sharing the touch
     * fields and the one-time measurement with onTouch.
     */
    private void setupDrag(final ImageView imageView) {
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (firstTouch) {
                    displayMetrics = getResources().getDisplayMetrics();
                    screenWidth = displayMetrics.widthPixels;
                    Rect frame = new Rect();
                    Window window = getWindow();
                    imageRoot.getWindowVisibleDisplayFrame(frame);
                    int statusBarHeight = frame.top;
                    int contentTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
                    int titleBarHeight = contentTop - statusBarHeight;
                    int screenHeight = displayMetrics.heightPixels;
                    usableHeight = screenHeight - (statusBarHeight + titleBarHeight);
                    firstTouch = false;
                }
                float distanceX;
                float distanceY;
                switch (event.getAction()) {
                    // 手指点击屏幕
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getRawX();
                        touchDownY = event.getRawY();
                        break;
                    // 手指在屏幕上移动
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getRawX();
                        float moveY = event.getRawY();
                        distanceX = moveX - touchDownX;
                        distanceY = moveY - touchDownY;

                        dragLeft = (int) (v.getLeft() + distanceX);
                        dragTop = (int) (v.getTop() + distanceY);
                        dragRight = (int) (v.getRight() + distanceX);
                        dragBottom = (int) (v.getBottom() + distanceY);

                        System.out.println("left" + dragLeft);
                        System.out.println("top" + dragTop);
                        System.out.println("right" + dragRight);
                        System.out.println("bottom" + dragBottom);

                        if (dragLeft < 0) {
                            dragLeft = 0;
                            dragRight = v.getWidth();
                        }

                        if (dragRight > screenWidth) {
                            dragRight = screenWidth;
                            dragLeft = screenWidth - v.getWidth();
                        }

                        if (dragTop < 0) {
                            dragTop = 0;
                            dragBottom = dragTop + v.getHeight();
                        }

                        // Unlike onTouch, the bottom is clamped to imageRoot: with imageRoot 800
                        // px high, an 80 px icon dragged to bottom 850 sits at 720 to 800.
                        if (dragBottom > imageRoot.getHeight()) {
                            dragBottom = imageRoot.getHeight();
                            dragTop = dragBottom - v.getHeight();
                        }

                        // layout only moves the icon until the parent lays out again.
                        imageView.layout(dragLeft, dragTop, dragRight, dragBottom);
                        touchDownX = event.getRawX();
                        touchDownY = event.getRawY();
                        break;
                    // 手指离开屏幕
                    case MotionEvent.ACTION_UP:
                        // Storing the final left and top as margins keeps the position across
                        // later layout passes, and initLists reads that position.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout
                                .LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.leftMargin = imageView.getLeft();
                        params.topMargin = imageView.getTop();
                        params.setMargins(imageView.getLeft(), imageView.getTop(), 0, 0);
                        imageView.setLayoutParams(params);
                        break;
                }
                // Returning true keeps the whole gesture inside this listener.
                return true;
            }
        });
    }

    /**
     * Returns the activity's own list, not a copy, so callers read and change the same results.
     */
    public List<ResultBean> getResultBeans() {
        return resultBeans;
    }

    public void clearResultBeans() {
        resultBeans.clear();
    }

    /**
     * The broadband number is required and gets focus when empty; the mobile number is optional
     * but, if given, must have exactly 11 characters, so a 10-digit entry is refused, and only the
     * length is checked.
     */
    private void submitPhoneNumber() {
        String phoneString = phoneEdit.getText().toString().trim();
        String wifiphoneString = telPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(wifiphoneString)) {
            ToastUtil.show("请先输入宽带号码");
            telPhoneEdit.requestFocus();
            return;
        }
        //判断是否是手机号码
        if (!TextUtils.isEmpty(phoneString) && phoneString.length() != 11) {
            ToastUtil.show("请输入11位的手机号码");
            phoneEdit.requestFocus();
            return;
        }
        // Both branches send currentTab, since the else branch runs only when it is 0; the answer
        // comes back through onHouseUpdated.
        if (MyApplication.currentTab != 0) {
            presenter.submitReservation(this, MyApplication.deviceId, phoneString, wifiphoneString, 4, MyApplication
                    .currentTab);
        } else {
            presenter.submitReservation(this, MyApplication.deviceId, phoneString, wifiphoneString, 4, 0);
        }
    }

    /**
     * Removes the given icon and the power at its index, and steps the offset back 100. An icon no
     * longer on the plan, or none, is left alone.
     */
    public void removeRouter(View router) {
        int index = imageRoot.indexOfChild(router);
        if (index < 0) {
            return;
        }
        imageRoot.removeViewAt(index);
        // With an int argument, ArrayList.remove takes the by-index overload, so the power at the
        // icon's position is removed rather than a value equal to it.
        if (index < routerPowers.size()) {
            routerPowers.remove(index);
        }
        // Stepping the offset back lets the next new icon start one slot further left.
        iconOffset = iconOffset - 100;
    }
    /**
     * Umeng's MobclickAgent expects onResume and onPause to be paired per activity so it can track
     * the visit.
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
