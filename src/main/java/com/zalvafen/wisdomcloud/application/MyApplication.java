/*
 * Holds app-wide state in public static fields that screens read and write directly: user profile
 * and login data, location, the selected order, cached page data and region codes. onCreate fills
 * the parts that need a Context. It reads the media flag from the "config" preferences, creates
 * the main-thread Handler, and stores the application as app and appContext. It then creates the
 * order list and activity set, initialises AppException and then the Umeng SDKs. Fields assigned
 * only in onCreate, such as orderList, activityStack, mainHandler and app, stay null until the
 * Application has been created.
 */
package com.zalvafen.wisdomcloud.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.activity.BehaviorActivity;
import com.zalvafen.wisdomcloud.javabeen.LoadBean;
import com.zalvafen.wisdomcloud.javabeen.NonGeneratedOrderBean;
import com.zalvafen.wisdomcloud.javabeen.PackageBean;
import com.zalvafen.wisdomcloud.javabeen.SearchBean;
import com.zalvafen.wisdomcloud.javabeen.goods.ExchangeGoodsListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GiftListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsHotJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListJavabean;
import com.zalvafen.wisdomcloud.javabeen.nengliang.SuCaiBean;
import com.zalvafen.wisdomcloud.javabeen.news.NewsJavabean;
import com.zalvafen.wisdomcloud.javabeen.pad.ColligateBean;
import com.zalvafen.wisdomcloud.javabeen.pad.PadPlantPageBean;
import com.zalvafen.wisdomcloud.javabeen.pad.UserCardInfoBean;
import com.zalvafen.wisdomcloud.presenter.BehaviorPresenterIml;
import com.zalvafen.wisdomcloud.view.BehaviorView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {

    /**
     * A HashSet, so each activity is held once and no order is kept; null until onCreate runs.
     */
    public static HashSet<BaseActivity> activityStack;
    public static Handler mainHandler;

    public static Context app;//全局上下文
    public static LocationClient locationClient;
    public static BDLocation lastLocation;
    public static double latitude;
    public static double longitude;
    public static double accuracy;
    public static String userCity;


    /**
     * These identifiers start as empty strings rather than null, so string calls on them work
     * before they are assigned.
     */
    public static String deviceId = "";
    public static String cookie = "";
    public static String planDescribe;
    public static String pushToken;
    public static String channelId = "";

    public static String schoolId = "";

    public static int selectedIndex = -1;
    public static int requestCode = 991;

    public static String phone = "";
    public static String email = "";
    public static String nickname = "";
    public static String avatarUrl = "";
    public static String realName = "";
    public static String idCard = "";

    public static double balance;//余额
    public static String cardNo = "";
    public static String orderNo = "";

    public static SearchBean.AllHouseBean houseSearchResult;

    public static PackageBean packageBean = new PackageBean();
    public static ArrayList<NonGeneratedOrderBean> orderList;
    public static boolean isMedioOpen = true;
    /**
     * Typed as HashMap but backed by a LinkedHashMap, so iteration returns entries in insertion
     * order.
     */
    public static HashMap<String, String> paramMap = new LinkedHashMap<>();
    private static Context appContext;

    public static BehaviorView behaviorView = new BehaviorActivity();
    public static BehaviorPresenterIml behaviorPresenter = new BehaviorPresenterIml();


    public static String cityCode = "";
    public static String districtCode = "";
    public static String provinceCode = "";
    public static ArrayList<ColligateBean> colligateList = new ArrayList<ColligateBean>();
    public static ArrayList<ColligateBean> colligateSelectedList = new ArrayList<ColligateBean>();


   public static  String userName;
    public static String packageId = "";   // the planner's chosen package
    public  static GoodsListJavabean.Data goodsListData;
    public static GoodsJavabean.GoodList goodsList;
    public static SuCaiBean.Data materialData;
    public static GiftListJavabean.Data giftListData;
    public static GoodsHotJavabean.Data hotGoodsData;
    public static UserCardInfoBean.Data userCardInfo;
    public static NonGeneratedOrderBean currentOrder;

    public static int currentTab = 0;
    public static PadPlantPageBean.PlanList plantPlan = new PadPlantPageBean.PlanList();

    public static NewsJavabean.Data newsData = new NewsJavabean.Data();

    public static ExchangeGoodsListJavabean.Data exchangeGoodsData = new ExchangeGoodsListJavabean.Data();;
    public static LoadBean loadBean = new LoadBean();;

    //保存登陆方式
    public static String loginType = "";

    // 登录返回的信息
    public static String loadBeanJson;
    public static String timeStamp;
    public static String cityName;

    // 组网页的数据，进入组网页前清空
    public static String networkData;
    public static String networkResult;

    @Override
    public void onCreate() {
        super.onCreate();

        SharedPreferences preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        // The stored key is isOpenMedio; when it was never saved the flag becomes false, replacing
        // the field's initial true.
        isMedioOpen = preferences.getBoolean("isOpenMedio", false);
        // A no-argument Handler binds to the looper of the current thread; Application.onCreate
        // runs on the main thread, so work posted to mainHandler runs there.
        mainHandler = new Handler();
        app = this;
        orderList = new ArrayList<NonGeneratedOrderBean>();
        activityStack = new HashSet<>();

        appContext = this.getApplicationContext();
        // Initialised once per process with the application context, before any activity is
        // created.
        AppException.getInstance().init(appContext);

        // Umeng common init comes before MobclickAgent is configured on the next line; key,
        // channel and push secret are passed as null here.
        UMConfigure.init(app, null, null, 1, null);

        MobclickAgent.setScenarioType(app, MobclickAgent.EScenarioType.E_UM_NORMAL);

    }


    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
