/*
 * Runs the home screen. On creation it binds the layout views, restores the media switch state and
 * reads the login data that the application object holds as JSON. It then fills the side drawer
 * with the user name, location, points, days, a sign-in button and an eight-item menu, and asks
 * the presenter for banner images. The presenter answers through the MainView callbacks, which
 * update views, open follow-up screens or show messages. Many tap handlers disable their view
 * before starting work, and onRestart, a later callback or a rebind of the menu row makes it
 * tappable again. A preferences file named config keeps the media, news and order flags, the saved
 * login JSON and the checkbox flag across launches.
 */
package com.zalvafen.wisdomcloud.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.hocnetwork.DetailHoseActivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.NetWorkActivity;
import com.zalvafen.wisdomcloud.activity.news.NewsActivity;
import com.zalvafen.wisdomcloud.activity.order.OrderInformationActivity;
import com.zalvafen.wisdomcloud.activity.setting.ReservePackageActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.CameraActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.EnvironmentalActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.FurnShingActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.LightingActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.ThreeShowActivity;
import com.zalvafen.wisdomcloud.adapter.FinalListViewAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.ar_clear.LoadAr;
import com.zalvafen.wisdomcloud.custom.CustomViewPager;
import com.zalvafen.wisdomcloud.javabeen.BannerBean;
import com.zalvafen.wisdomcloud.javabeen.LoadBean;
import com.zalvafen.wisdomcloud.javabeen.MainBean;
import com.zalvafen.wisdomcloud.javabeen.SearchBean;
import com.zalvafen.wisdomcloud.javabeen.SignBean;
import com.zalvafen.wisdomcloud.presenter.LoadArPresenter;
import com.zalvafen.wisdomcloud.presenter.LoadArPresenterImpI;
import com.zalvafen.wisdomcloud.presenter.MainPresenter;
import com.zalvafen.wisdomcloud.presenter.MainPresenterImpl;
import com.zalvafen.wisdomcloud.progressdialog.CommonProgressDialog;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.MainView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.bumptech.glide.Glide;

/**
 * Acts as the row binder for the drawer menu adapter through bind, and as the view that the
 * presenter reports results to.
 */
public class MainActivity extends BaseActivity implements FinalListViewAdapter.AdapterListener, MainView {


    /**
     * These fields are set by MainActivity$$ViewBinder during ButterKnife.bind in onCreate and
     * cleared again by its unbind. onRestart and the lifecycle methods check them for null before
     * use.
     */
    NavigationView navigationView;
    DrawerLayout drawerLayout;
    FrameLayout flMain;
    ImageView ivMainMenu;
    ImageView ivMainnServicer;
    TextView tvWisdomTitle;
    RelativeLayout rlMainNetwork;
    TextView tvHigthClearTitle;
    RelativeLayout rlMainHeightClear;
    LinearLayout llMainRoom;
    LinearLayout llMainEnvironmental;
    LinearLayout llMainCamera;
    LinearLayout llMainLamp;
    ImageView ivMedio;
    TextView tvMedioText;
    CustomViewPager bannerViewPager;
    CustomViewPager experienceViewPager;
    LinearLayout llCenterPoint;

    private TextView tvSlidLocation;
    private ImageView ivSign;
    private ListView lvMainList;
    /**
     * initMenu replaces this with eight titles. Their order fixes the meaning of each position in
     * bind, so inserting or moving an entry changes which click case runs for which row.
     */
    private String[] menuTitles = new String[8];

    /**
     * Must match menuTitles in length, because initMenu reads both arrays with the same index.
     */
    private int[] menuIcons = new int[8];

    private ArrayList<MainBean> menuItems;

    private MainPresenter presenter;
    private LoadBean loadBean;
    private LoadArPresenter loadArPresenter;
    private CommonProgressDialog progressDialog;
    private TextView tvIncrease;

    /**
     * Mirrors the isClickNews preference. When false, row 6 shows the unread message icon.
     */
    private boolean newsClicked;
    private LinearLayout arItemLayout;
    private LinearLayout packageItemLayout;
    /**
     * Mirrors the isClickOrderInformation preference. When true, row 7 shows
     * order_message_unclick; when false it shows order_message_click.
     */
    private boolean orderClicked;
    private FinalListViewAdapter<MainBean> menuAdapter;
    private String wifiName = "";
    private ArrayList<String> bannerUrls;
    private ArrayList<Integer> experienceImages;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binder looks up every view
        // in this layout and throws if one is absent.
        setContentView(R.layout.activity_main);
        //绑定activity
        ButterKnife.bind(this);
        // Creates the lists and the presenter before anything reads them.
        // requestLocationPermission calls presenter.loadBanner and fills experienceImages, and
        // initMenu appends to menuItems.
        initLists();
        SharedPreferences preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        //读取媒体开关状态
        MyApplication.isMedioOpen = preferences.getBoolean("isOpenMedio", true);
        // The saved flag defaults to true, so the switch views are changed only when a false value
        // was stored by requestStoragePermission.
        if (!MyApplication.isMedioOpen) {
            ivMedio.setImageResource(R.mipmap.close);//打开的图片设置为关闭的状态图片
            tvMedioText.setText("关");//将开关旁边的文字固定为关
        }
        //加载配置、banner和侧滑栏信息
        requestLocationPermission();
        // Must run after requestLocationPermission. That method sets MyApplication.provinceCode,
        // which chooses the titles, and assigns lvMainList, which receives the adapter.
        initMenu();
    }

    /**
     * Called once from onCreate; each list starts empty.
     */
    private void initLists() {
        menuItems = new ArrayList<>();
        bannerUrls = new ArrayList<>();
        experienceImages = new ArrayList<>();
        presenter = new MainPresenterImpl();
    }


    /**
     * Despite its name, this method reads the two click flags and registers this activity in
     * MyApplication.activityStack so that logout can finish it. It also starts the banner request
     * and, when login JSON is present, fills the drawer header and wires the sign-in button. Last,
     * it sets up the experience pager.
     */
    private void requestLocationPermission() {
        newsClicked = getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isClickNews", false);
        // Here a missing isClickOrderInformation counts as true. onResume reads the same key with
        // a default of false and overwrites this value.
        orderClicked = getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isClickOrderInformation", true);
        //将当前的activity保存到全局集合中方便以后的关闭
        MyApplication.activityStack.add(this);
        //从服务器获取数据,加载banner的轮播
        presenter.loadBanner(this, MyApplication.deviceId);
        //找到navigationview中滑动的listview
        lvMainList = (ListView) navigationView.findViewById(R.id.lv_main_list);
        // ivSign, tvSlidLocation and tvIncrease are assigned only inside this branch. The sign-in
        // callback that later uses ivSign and tvIncrease can only be triggered through the
        // listener set here.
        if (!TextUtils.isEmpty(MyApplication.loadBeanJson)) {
            // Saving the JSON lets onRestart restore MyApplication.loadBeanJson from
            // applicationLoadBean when it is empty.
            getSharedPreferences("config", Context.MODE_PRIVATE)
                    .edit().putString("applicationLoadBean", MyApplication.loadBeanJson).commit();
            loadBean = GsonUtil.fromJson(MyApplication.loadBeanJson, LoadBean.class);
            MyApplication.cityName = loadBean.getBody().getCityName();
            // provinceCode takes the parent organization name. initMenu and the row click cases
            // compare it with a fixed province name.
            MyApplication.provinceCode = loadBean.getBody().getParentOrgName();
            //找到drawerlayout中的textview
            tvSlidLocation = (TextView) drawerLayout.findViewById(R.id.tv_main_slid_location);

            tvIncrease = (TextView) drawerLayout.findViewById(R.id.tv_increase);
            //找到navigationview中的使用者名称
            TextView tvUserName = (TextView) navigationView.findViewById(R.id.tv_userName);
            TextView tvDay = (TextView) navigationView.findViewById(R.id.tv_day);
            tvUserName.setText(MyApplication.userName);
            if (loadBean != null) {
                tvSlidLocation.setText(loadBean.getBody().getOrgName());
                // Points and days get their unit characters appended; for example, an increase of
                // 5 is shown as 5分.
                tvIncrease.setText(loadBean.getBody().getIncrease() + "分");
                tvDay.setText(loadBean.getBody().getNumber() + "天");
            }
            ivSign = (ImageView) navigationView.findViewById(R.id.iv_sign);
            ivSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button is disabled before the request so repeated taps cannot send
                    // several sign-ins. onHomeLoaded re-enables it only on failure. The timestamp
                    // uses the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone.
                    ivSign.setClickable(false);
                    //从服务端获取数据(签到)
                    presenter.signIn(MainActivity.this, "签到", loadBean.getBody().getHallUserId(),
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                }
            });
        }
        // The experience pager shows a single local image with its indicator in llCenterPoint and
        // round play turned off. Both of its listeners do nothing, so taps on it have no effect.
        experienceImages.add(R.mipmap.room);
        experienceViewPager.setImageResIds(experienceImages, null, llCenterPoint, null);
        experienceViewPager.setRoundPlay(false);
        experienceViewPager.setupBanner();
        experienceViewPager.setOnImageClickListener(new CustomViewPager.ImageListener() {
            @Override
            public void onImageClick(int imagePosition) {

            }

            @Override
            public void onImageLongClick(int position) {

            }
        });
    }

    private void initMenu() {
        //如果是新疆的  设置条目的标题和图标
        if ("新疆".equals(MyApplication.provinceCode)) {
            // Both branches use the same eight icons and differ only in the eighth title. Each
            // index of menuTitles needs a matching menuIcons entry, or the loop below throws
            // ArrayIndexOutOfBoundsException.
            menuTitles = new String[]{"AR扫一扫", "3D演示厅", "本地套餐", "修改密码", "切换用户", "退出登录", "消息中心", "订单信息"};
            menuIcons = new int[]{R.mipmap.scan, R.mipmap.show3d, R.mipmap.location, R.mipmap.modify_pwd,
                    R.mipmap.change_user, R.mipmap.exit, R.mipmap.message_round, R.mipmap.order_message_click};
        } else {
            //不等于新疆
            menuTitles = new String[]{"AR扫一扫", "3D演示厅", "本地套餐", "修改密码", "切换用户", "退出登录", "消息中心", "我的预约"};
            menuIcons = new int[]{R.mipmap.scan, R.mipmap.show3d, R.mipmap.location, R.mipmap.modify_pwd,
                    R.mipmap.change_user, R.mipmap.exit, R.mipmap.message_round, R.mipmap.order_message_click};
        }
        for (int i = 0; i < menuTitles.length; i++) {
            // Each MainBean pairs an icon resource with a title, and bind reads them back by
            // position.
            menuItems.add(new MainBean(menuIcons[i], menuTitles[i]));
        }
        // 使用自定义适配器
        menuAdapter = new FinalListViewAdapter<>(menuItems, R.layout.listview_main_item, this);
        // lvMainList was found in requestLocationPermission, which is why initMenu has to run
        // after it.
        lvMainList.setAdapter(menuAdapter);
    }


    /**
     * FinalListViewAdapter calls this for each row with that row's position, and rows may be
     * rebound on notifyDataSetChanged. So every visual state is set explicitly here; for example,
     * the grey label is hidden first and shown again only for position 2.
     */
    @Override
    public void bind(FinalListViewAdapter.MyFinalViewholder viewholder, final int position) {
        final LinearLayout itemLayout = (LinearLayout) viewholder.findView(R.id.ll_listview_item);
        final ImageView ivSlidIcon = (ImageView) viewholder.findView(R.id.iv_slid_icon);
        TextView tvSlidTitle = (TextView) viewholder.findView(R.id.tv_slid_title);
        final TextView tvMenuAsh = (TextView) viewholder.findView(R.id.tv_menu_ash);
        tvMenuAsh.setVisibility(View.GONE);
        //加载listview的图标和设置标题
        Glide.with(this).load(menuItems.get(position).icon).into(ivSlidIcon);
        tvSlidTitle.setText(menuItems.get(position).title);
        if(position==2){
            tvMenuAsh.setVisibility(View.VISIBLE);
        }
        // Rows 6 and 7 replace the icon loaded above with one that depends on a flag. For example,
        // newsClicked false shows message_round_not_checked. Row 7 maps the other way round:
        // orderClicked true shows order_message_unclick.
        if (position == 6) {
            //如果消息被点击过
            if (newsClicked) {
                Glide.with(this).load(R.mipmap.message_round).into(ivSlidIcon);
            } else {
                Glide.with(this).load(R.mipmap.message_round_not_checked).into(ivSlidIcon);
            }
        } else if (position == 7) {
            if (orderClicked) {
                Glide.with(this).load(R.mipmap.order_message_unclick).into(ivSlidIcon);
            } else {
                Glide.with(this).load(R.mipmap.order_message_click).into(ivSlidIcon);
            }
        } else {
            Glide.with(this).load(menuItems.get(position).icon).into(ivSlidIcon);
        }
        // A new listener is attached on every bind. setOnClickListener also makes the view
        // clickable again, so a row disabled by a tap becomes tappable once the menu is refreshed,
        // as onResume does.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cases follow the row order built in initMenu, not the titles.
                switch (position) {
                    case 0:
                        //跳转到AR识别应用
                        MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 56);
                        // Keeping this row lets onRestart and the retry dialog's cancel button
                        // re-enable it after the AR launch or download attempt.
                        arItemLayout = itemLayout;
                        itemLayout.setClickable(false);
                        LoadAr loadAr = new LoadAr(getApplicationContext(), MainActivity.this);
                        loadAr.launchPackage("com.lanzhou1.artest");
                        break;
                    case 1:
                        //跳转到3D展示厅
                        MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 57);
                        startActivity(new Intent(MainActivity.this, ThreeShowActivity.class));
                        break;
                    // This row acts only for the matching province. It disables itself and
                    // searches houses, sending the selected index as a string (index 3 is sent as
                    // "3"). onMainDataLoaded and onHouseSearched re-enable the row. For other
                    // provinces the tap does nothing.
                    case 2:
                        if ("新疆".equals(MyApplication.provinceCode)) {
                            packageItemLayout = itemLayout;
                            itemLayout.setClickable(false);
                            presenter.searchHouses(MainActivity.this, "" + MyApplication.selectedIndex, "统一标准户型");

                        }
                        break;
                    case 7:
                        // For the matching province this row is the order query. It marks the
                        // preference as clicked, disables the row and sends a request carrying the
                        // timestamp and the MD5 of StringUtil.signKey followed by that timestamp.
                        // The reply arrives in onVersionChecked.
                        if ("新疆".equals(MyApplication.provinceCode)) {
                            //更新是否点击过我的预约
                            getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("isClickOrderInformation", true).commit();
                            itemLayout.setClickable(false);
                            String timeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                            String value = Utils.md5(StringUtil.signKey + timeString);
                            presenter.queryOrder(MainActivity.this, timeString, value, MyApplication.deviceId);
                        } else {
                            //跳转到订购套餐
                            startActivity(new Intent(MainActivity.this, ReservePackageActivity.class));
                        }
                        break;
                    case 3:
                        //跳转打开修改密码页面
                        Intent pwdIntent = new Intent(MainActivity.this, UpdataPwdActivity.class);
                        startActivity(pwdIntent);
                        break;
                    // Switching user and logging out behave the same way. Both clear
                    // checkBoxIsChecked, finish every registered activity including this one,
                    // empty the stack and then open LoadActivity.
                    case 4:
                    case 5:
                        getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("checkBoxIsChecked", false).commit();
                        for (BaseActivity activity : MyApplication.activityStack) {
                            activity.finish();
                        }
                        // This activity has only been asked to finish, so it can still start
                        // LoadActivity below.
                        MyApplication.activityStack.clear();
                        //跳转到登入页面
                        startActivity(new Intent(MainActivity.this, LoadActivity.class));
                        break;
                    case 6:
                        itemLayout.setClickable(false);
                        // commit returns true when the write succeeds, so newsClicked becomes true
                        // only then. The refresh then swaps row 6 to the read icon.
                        newsClicked = getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("isClickNews", true).commit();
                        menuAdapter.notifyDataSetChanged();
                        startActivity(new Intent(MainActivity.this, NewsActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Handles taps routed here by the view binder. Each navigating case disables its view first,
     * so a second tap cannot open the screen twice, and onRestart makes it tappable again. The
     * menu button is never disabled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                //点击侧滑按钮
                drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.iv_mainn_servicer:
                //客服统计
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 60);
                ivMainnServicer.setClickable(false);
                //如果点击了客户按钮,跳转到客户界面
                startActivity(new Intent(this, ServicesActivity.class));
                break;
            case R.id.Rl_main_network:
                //跳转到家庭网络
                rlMainNetwork.setClickable(false);
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 1);
                startActivity(new Intent(this, NetWorkActivity.class));
                break;
            // This case only disables the view, which stays unclickable until onRestart.
            case R.id.rl_main_height_clear:
                //高清
                rlMainHeightClear.setClickable(false);
                break;
            case R.id.ll_main_room:
                llMainRoom.setClickable(false);
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 3);
                startActivity(new Intent(this, FurnShingActivity.class));
                break;
            case R.id.ll_main_environmental:
                llMainEnvironmental.setClickable(false);
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 40);
                //跳转到环境中心
                startActivity(new Intent(this, EnvironmentalActivity.class));
                break;
            case R.id.ll_main_camera:
                llMainCamera.setClickable(false);
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 41);
                //跳转到摄像头
                startActivity(new Intent(this, CameraActivity.class));
                break;
            case R.id.ll_main_lamp:
                llMainLamp.setClickable(false);
                //灯
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 42);
                startActivity(new Intent(this, LightingActivity.class));
                break;
        }
    }

    //签到请求返回的结果
    @Override
    public void onHomeLoaded(final boolean result, final String json) {
        // Handles the result of the sign-in request. On success, the view updates are posted to
        // the main thread: the button stays disabled and shows the signed image, and the drawer's
        // point total is replaced with the value from the reply. On failure, json holds the
        // message to show and the button becomes tappable for a retry.
        if (result) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    ivSign.setClickable(false);
                    ivSign.setImageResource(R.mipmap.signed);
                    SignBean signBean = GsonUtil.fromJson(json, SignBean.class);
                    tvIncrease.setText(signBean.getBody().getIncrease() + "分");
                    ToastUtil.show(signBean.getMsg());
                }
            });
        } else {
            ivSign.setClickable(true);
            ToastUtil.show(json);
        }
    }

    //banner图片轮播请求返回的结果
    @Override
    public void onBannerLoaded(final boolean result, final String json) {
        // Handles the result of the banner request; a failed request is ignored. On success, a
        // Handler created inside the posted runnable binds to that runnable's thread and runs the
        // parsing there 100 ms later.
        if (result) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    //延迟100毫秒后加载banner
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BannerBean bannerBean = GsonUtil.fromJson(json, BannerBean.class);
                            // Each level is checked, so a missing body, a missing list or an empty
                            // list leaves the banner untouched.
                            if (bannerBean != null) {
                                if (bannerBean.getBody() != null) {
                                    if (bannerBean.getBody().getList() != null) {
                                        if (bannerBean.getBody().getList().size() > 0) {
                                            final List<BannerBean.BodyBean.ListBean> list = bannerBean.getBody().getList();
                                            for (int i = 0; i < list.size(); i++) {
                                                // Each photoUrl is appended to a fixed server
                                                // prefix. bannerUrls keeps the order of list, which
                                                // lets imagePosition index list directly in the
                                                // click handler.
                                                bannerUrls.add("http://www.images.example:8899/surfingHigh/banner/" + list.get(i).getPhotoUrl());
                                            }
                                            bannerViewPager.setImageUrls(bannerUrls, null, null, null);
                                            bannerViewPager.setupBanner();
                                            bannerViewPager.setOnImageClickListener(new CustomViewPager.ImageListener() {
                                                @Override
                                                public void onImageClick(int imagePosition) {
                                                    // A null url or the literal value app opens nothing.
                                                    // Any other url goes to BannerClickActivity as the
                                                    // photoClickUrl extra.
                                                    if (list.get(imagePosition).getUrl() != null) {
                                                        if (!list.get(imagePosition).getUrl().equals("app")) {
                                                            Intent intent = new Intent(MainActivity.this, BannerClickActivity.class);
                                                            intent.putExtra("photoClickUrl", list.get(imagePosition).getUrl());
                                                            startActivity(intent);
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onImageLongClick(int position) {

                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    }, 100);
                }
            });
        }
    }


    /**
     * Handles the result of searchHouses from menu row 2, and uses only the first house. Its
     * obsPlanId is stored as MyApplication.avatarUrl and passed with the house to loadFloorPlan,
     * whose answer comes to onHouseSearched, so the package row stays disabled until then. An
     * empty list or a failed request re-enables the row at once, and on failure json is the
     * message shown.
     */
    @Override
    public void onMainDataLoaded(boolean result, final String json, String extra) {
        if (result) {
            //解析获取到的数据
            SearchBean searchBean = GsonUtil.fromJson(json, SearchBean.class);
            List<SearchBean.AllHouseBean> allHouse = searchBean.getAllHouse();
            if (allHouse.size() > 0) {
                SearchBean.AllHouseBean house = allHouse.get(0);
                MyApplication.avatarUrl = house.getObsPlanId();
                //从服务器获取户型图
                presenter.loadFloorPlan(this, house, MyApplication.avatarUrl);
            } else {
                packageItemLayout.setClickable(true);
            }
        } else {
            ToastUtil.show(json);
            packageItemLayout.setClickable(true);
        }
    }

    /**
     * Handles the result of loadFloorPlan. On success, the house and the second argument are
     * stored in MyApplication before DetailHoseActivity starts, and a non-empty name is also saved
     * under applationWifi. On failure, the same argument carries the error text instead. The
     * package row is re-enabled in both cases.
     */
    @Override
    public void onHouseSearched(boolean result, String wifiName, SearchBean.AllHouseBean house) {
        if (result) {
            Intent intent = new Intent(this, DetailHoseActivity.class);
            MyApplication.houseSearchResult = house;
            MyApplication.nickname = wifiName;
            if (!TextUtils.isEmpty(MyApplication.nickname)) {
                getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                        .putString("applationWifi", MyApplication.nickname).commit();
            }
            startActivity(intent);
        } else {
            ToastUtil.show(wifiName);
        }
        packageItemLayout.setClickable(true);
    }

    //获取apk安装包返回的结果
    @Override
    public void onNoticeLoaded(boolean result, String json) {
        // On success the downloaded file is installed. On failure the progress dialog is closed if
        // one exists and the user is asked again, so each failed attempt offers another retry.
        if (result) {
            //下载后进行安装
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    installApk();
                }
            });
        } else {
            //下载失败.弹窗提示
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    showRetryDialog("下载失败是否重新下载");
                }
            });

        }
    }

    //订单查询返回的结果
    @Override
    public void onVersionChecked(boolean b, final String json) {
        // Handles the result of the order query sent by menu row 7. Success resets the stored flag
        // and orderClicked to false, so row 7 shows order_message_click, then passes the raw reply
        // to OrderInformationActivity as queryOrderJson. Failure shows json as a message.
        if (b) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("isClickOrderInformation", false).commit();
                    orderClicked = false;
                    menuAdapter.notifyDataSetChanged();
                    Intent intent = new Intent(MainActivity.this, OrderInformationActivity.class);
                    intent.putExtra("queryOrderJson", json);
                    startActivity(intent);
                }
            });
        } else {
            ToastUtil.show(json);
        }
    }


    /**
     * Opens arClear.apk from the app's external files directory with a view intent. From API 24 a
     * file Uri would raise FileUriExposedException, so the code uses a FileProvider content Uri
     * and grants read permission to the receiving app. Older versions use the file Uri with a MIME
     * type taken from the file extension.
     */
    private void installApk() {
        String path = MyApplication.app.getExternalFilesDir(null) + "/arClear.apk";
        Intent intent = new Intent();
        //执行动作
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority is the package name plus .provider. It must equal the provider's
            // authorities value in the manifest, or getUriForFile throws IllegalArgumentException.
            Uri apkUri = FileProvider.getUriForFile(MyApplication.app, MyApplication.app.getApplicationContext().getPackageName() + ".provider", new File(path));//在AndroidManifest中的android:authorities值
            //Granting Temporary Permissions to a URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, MyApplication.app.getContentResolver().getType(apkUri));
        } else {
            intent.setDataAndType(Uri.fromFile(new File(path)), getMimeType(new File(path)));
        }
        // If no app can handle the intent, startActivity throws and a toast is shown instead.
        try {
            MyApplication.app.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MyApplication.app, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据文件后缀名获得对应的MIME类型。
     *
     * @param file 需要判断类型的文件
     */
    public String getMimeType(File file) {
        // The part after the last dot is lowercased and looked up, so arClear.apk gives apk. A
        // name with no dot passes the whole name, since lastIndexOf returns -1. MimeTypeMap
        // returns null for an unknown extension, and that null is returned as is.
        String mimeType = "";
        String path = file.getName();
        // 取得扩展名
        String end = path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase();
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
        return mimeType;
    }

    /**
     * Despite its name, this method toggles the media switch. The image and text show the new
     * state first (when the switch is open they change to close and 关). Then the flag is flipped
     * and saved under isOpenMedio, which onCreate reads on the next start.
     */
    public void requestStoragePermission() {
        if (MyApplication.isMedioOpen) {
            ivMedio.setImageResource(R.mipmap.close);
            tvMedioText.setText("关");
        } else {
            ivMedio.setImageResource(R.mipmap.open);
            tvMedioText.setText("开");
        }
        MyApplication.isMedioOpen = !MyApplication.isMedioOpen;
        //更新开关
        getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("isOpenMedio", MyApplication.isMedioOpen).commit();
    }


    /**
     * Runs when the user comes back to this activity. If MyApplication.loadBeanJson is empty, it
     * is restored from saved preferences. The home views and the AR row that taps disabled are
     * made clickable again. arItemLayout stays null until the AR row is first tapped, hence its
     * check.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (TextUtils.isEmpty(MyApplication.loadBeanJson)) {
            MyApplication.loadBeanJson = getSharedPreferences("config", Context.MODE_PRIVATE).getString("applicationLoadBean", "");
        }
        if (rlMainNetwork != null) {
            rlMainNetwork.setClickable(true);
        }
        if (rlMainHeightClear != null) {
            rlMainHeightClear.setClickable(true);
        }
        if (llMainRoom != null) {
            llMainRoom.setClickable(true);
        }
        if (llMainEnvironmental != null) {
            llMainEnvironmental.setClickable(true);
        }
        if (llMainCamera != null) {
            llMainCamera.setClickable(true);
        }
        if (llMainLamp != null) {
            llMainLamp.setClickable(true);
        }
        if (arItemLayout != null) {
            arItemLayout.setClickable(true);
        }
        if (ivMainnServicer != null) {
            ivMainnServicer.setClickable(true);
        }
    }

    /**
     * Also stops auto scrolling when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerViewPager != null) {
            bannerViewPager.stopAutoScroll();
        }
    }

    /**
     * Auto scrolling stops whenever the activity leaves the screen, and onResume starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (bannerViewPager != null) {
            bannerViewPager.stopAutoScroll();
        }
    }

    /**
     * Restarts banner scrolling and re-reads the order flag, this time with a default of false. It
     * then rebinds the menu so row 7's icon matches and rows disabled by a tap become clickable
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerViewPager != null) {
            bannerViewPager.startAutoScroll();
        }
        if (menuAdapter != null) {
            orderClicked = getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isClickOrderInformation", false);
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a non-cancelable question, so the user must pick a button. Confirm opens a new
     * progress dialog and asks loadArPresenter, created on first use, to download the AR package.
     * Cancel closes the dialog and re-enables the AR row, which relies on arItemLayout having been
     * set by a tap on menu row 0.
     */
    public void showRetryDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //下载进度框设置
                        progressDialog = new CommonProgressDialog(MainActivity.this);
                        progressDialog.showDownloading();
                        if (loadArPresenter == null) {
                            loadArPresenter = new LoadArPresenterImpI();
                        }
                        loadArPresenter.downloadAr(MainActivity.this, progressDialog);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        arItemLayout.setClickable(true);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }
}
