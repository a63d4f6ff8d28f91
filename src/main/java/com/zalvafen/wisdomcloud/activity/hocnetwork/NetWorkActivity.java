/*
 * Shows a Baidu map at the device's position, finds "小区" POIs within 2000 m and marks those named
 * in the server's house list. In MyLocationListener, the first fix that has a city calls
 * setLocation, which requests the city list, and the very first fix starts the POI search.
 * onNetworkResult matches that list to the current city to set MyApplication.selectedIndex, which
 * loadNearbyNetworks needs, so POIs that arrive earlier wait in pendingPois. requestSource and
 * navigationPending decide what follows a title tap or a marker tap. Results are shared through
 * MyApplication statics and the "config" preferences.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.custom.CustomViewPager;
import com.zalvafen.wisdomcloud.javabeen.CityBean;
import com.zalvafen.wisdomcloud.javabeen.SearchBean;
import com.zalvafen.wisdomcloud.presenter.NetWorkPresenter;
import com.zalvafen.wisdomcloud.presenter.NetWorkPresenterIml;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.view.NetWorkView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 网络体验：在地图上标出附近的小区并查询其网络信息。
 */
public class NetWorkActivity extends BaseActivity implements NetWorkView {
    /**
     * Bound to R.id.bmapView by the view binder; the map itself is driven through baiduMapView,
     * which initMap looks up from the same id.
     */
    MapView mapView;

    VideoView videoView;

    TextView titleFamilyView;

    CustomViewPager comparisonPager;

    LinearLayout pointGroup;

    Button assessmentButton;

    /**
     * Overlay that holds the comparison pager and the assessment button; it starts hidden once
     * "isFisrtShowContrast" is false in "config".
     */
    RelativeLayout comparisonRoot;

    private MapView baiduMapView = null;
    private BaiduMap baiduMap;
    private PoiSearch poiSearch;
    /**
     * Latest fix, set by setLocation and by the first fix; searchPoi reads its coordinates and
     * requestStoragePermission returns it.
     */
    private BDLocation location;
    private NetWorkPresenter presenter;
    /**
     * Title of the last tapped marker, which is the POI name passed to addMarker; used for the
     * "map" search and saved in onNetworkError.
     */
    private String markerTitle;

    // 定位相关
    public LocationClient locationClient = null;
    public BDLocationListener locationListener = new MyLocationListener();
    /**
     * True until the first location arrives; that fix centres the map and starts the POI search
     * once.
     */
    public boolean firstFix = true;
    /**
     * Empty, "map" or "search"; set by a marker tap or a title tap and read in onNetworkResult to
     * choose the follow-up after the city list loads.
     */
    private String requestSource = "";
    /**
     * Cleared by a marker tap and not set back in this class; while true, onNetworkError saves
     * results but does not open QuartersActivity.
     */
    private boolean navigationPending = true;

    /**
     * Community names from every onLocationSelected reply so far; it only grows, so a POI is
     * marked if its name appeared in any earlier reply.
     */
    private HashSet<String> commNames;
    private ArrayList<Integer> selectedIds;
    /**
     * Nearby POIs that arrived before a city id was set; sent once the city list has been matched.
     */
    private List<PoiInfo> pendingPois;

    /**
     * what 0 schedules the comparison overlay to hide in 5 s and records that it has been shown;
     * what 1 removes every pending callback and message, which cancels that hide.
     * PageChangeListener sends 1 while the pager scrolls and 0 on each scroll-state change, so
     * each change posts another delayed hide.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            comparisonRoot.setVisibility(View.GONE);
                            comparisonRoot.setClickable(false);
                            getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("isFisrtShowContrast", false).commit();
                        }
                    }, 5000);
                    break;
                case 1:
                    handler.removeCallbacksAndMessages(null);
                    break;
            }
        }
    };

    /**
     * Guards MyLocationListener so setLocation and the entry statistic run only for the first fix
     * that has a city.
     */
    private boolean locationSet = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network);
        ButterKnife.bind(this);

        // Creates the presenter, a LocationClient that startLocating later replaces, and
        // commNames; it must run before initMap, whose listeners use them.
        requestLocationPermission();

        // 播放音频
        if (MyApplication.isMedioOpen) {
            copyAssetAndPlay(videoView, "ditu.m4a");
        }

        initLists();

        //加载百度地图
        initMap();
    }

    private void initLists() {
        selectedIds = new ArrayList<>();
    }

    private void requestLocationPermission() {
        presenter = new NetWorkPresenterIml();
        locationClient = new LocationClient(getApplicationContext());
        commNames = new HashSet<String>();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        SharedPreferences preferences = getSharedPreferences("config", MODE_PRIVATE);
        // A false flag means the overlay was already dismissed, by the button or by the 5 s timer,
        // so it starts hidden.
        if (!preferences.getBoolean("isFisrtShowContrast", true)) {
            comparisonRoot.setVisibility(View.GONE);
            comparisonRoot.setClickable(false);
        }

        // 将Activity加入堆栈
        MyApplication.activityStack.add(this);

        baiduMapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = baiduMapView.getMap();
        baiduMap.setCompassPosition(new Point(70, 200));
        baiduMap.setMyLocationEnabled(true);

        // 开启定位
        startLocating();
        poiSearch = PoiSearch.newInstance();

        // A marker tap clears navigationPending, keeps the marker's title, recentres the map on
        // the marker and stops location updates. It then reloads the city list with requestSource
        // "map", and onNetworkResult uses the matched city id to search for that community.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                int number = 1000;
                navigationPending = false;

                markerTitle = marker.getTitle();
                LatLng center = marker.getPosition();
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(center));

                for (int i = 0; i < number; i++) {
                    // requestStoragePermission only returns the location field, so this copies the
                    // stored fix into MyApplication.lastLocation, which onNetworkResult needs for
                    // matching.
                    MyApplication.lastLocation = requestStoragePermission();
                    if (MyApplication.lastLocation != null) {
                        break;
                    }
                }
                // Stops the one-second updates, so the my-location dot no longer moves after a
                // marker has been chosen.
                locationClient.stop();
                requestSource = "map";
                MyApplication.lastLocation.getCity();

                presenter.loadNetwork(NetWorkActivity.this, MyApplication.cookie);
                return true;
            }
        });

        OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                List<PoiInfo> poiInfos = poiResult.getAllPoi();
                // A search with no results gives a null list, and nothing is drawn.
                if (poiInfos == null) {
                    return;
                }

                for(int i = 0; i < 2000; i++ ) {
                    if(MyApplication.selectedIndex > 0) {
                        break;
                    }
                }
                // Without a city id the per-POI requests cannot be sent, so the list is kept,
                // replacing any earlier one, until onNetworkResult sets the id and sends it.
                if (MyApplication.selectedIndex < 0) {
                    pendingPois = poiInfos;
                    return;
                }

                loadNearbyNetworks(poiInfos);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        };
        poiSearch.setOnGetPoiSearchResultListener(listener);
    }

    /**
     * Clears all overlays first, so markers from an earlier batch disappear. It then sends one
     * request per POI with the city id as a string and the POI's name. Each reply reaches
     * onLocationSelected with the same PoiInfo and name, and that method decides whether the POI
     * is marked.
     */
    private void loadNearbyNetworks(List<PoiInfo> poiInfos) {
        baiduMap.clear();
        for (final PoiInfo info : poiInfos) {
            // 获取信息列表
            presenter.loadNearbyNetwork(NetWorkActivity.this, MyApplication.selectedIndex + "", info, info.name);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        baiduMapView.onDestroy();
        poiSearch.destroy();
        // 退出页面后取消定位
        locationClient.stop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Umeng session tracking, paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);

        baiduMapView.onResume();
        if(assessmentButton != null) {
            assessmentButton.setClickable(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);

        baiduMapView.onPause();

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // 播放音频
        videoView.start();

        // A negative selectedIndex means no city id is known; the id that onNetworkResult saved
        // under "applationCityId" is restored, with 448 used when nothing was saved.
        if (MyApplication.selectedIndex < 0) {
            MyApplication.selectedIndex = getSharedPreferences("config", MODE_PRIVATE).getInt("applationCityId", 448);
        }

        // Re-enables the title that a tap on it disabled.
        if(titleFamilyView != null) {
            titleFamilyView.setClickable(true);
        }
    }

    /**
     * Searches for keywords within 2000 m of the stored location, so location must already be set.
     * Results arrive in the listener registered in initMap.
     */
    public void searchPoi(String keywords) {
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.keyword(keywords).location(new LatLng(location.getLatitude(), location.getLongitude())).radius(2000);
        poiSearch.searchNearby(option);
    }

    @Override
    public void onNetworkResult(boolean success,String response) {
        if (success) {
            // 当前城市
            if (MyApplication.lastLocation == null) {
                if (titleFamilyView != null) {
                    titleFamilyView.setClickable(true);
                }
                return;
            }
            CityBean cityBean = GsonUtil.fromJson(response, CityBean.class);
            List<CityBean.AllcityBean> allcity = cityBean.getAllcity();
            // Matches by containment in either direction and stops at the first hit across all
            // groups. Example: a located city "Springfield City" and a list name "Springfield"
            // match because the first contains the second. That entry's name becomes districtCode
            // and its cityid becomes selectedIndex.
            matchLocation:
            for (int i = 0; i < allcity.size(); i++) {
                List<CityBean.AllcityBean.CitiesBean> cities = allcity.get(i).getCities();
                if (cities != null && cities.size() > 0) {
                    for (int j = 0; j < cities.size(); j++) {
                        String name = cities.get(j).getName();
                        if (MyApplication.lastLocation != null && MyApplication.lastLocation.getCity() != null
                                && (MyApplication.lastLocation.getCity().contains(name) || name.contains(MyApplication.lastLocation.getCity()))) {
                            MyApplication.districtCode = name;
                            MyApplication.selectedIndex = cities.get(j).getCityid();
                            break matchLocation;
                        }
                    }
                }
            }
            // Only when the location gave no match and no earlier id exists is the same
            // containment test tried against MyApplication.cityCode; this fallback does not change
            // districtCode.
            if (MyApplication.selectedIndex < 0) {
                matchCityCode:
                for (int i = 0; i < allcity.size(); i++) {
                    List<CityBean.AllcityBean.CitiesBean> cities = allcity.get(i).getCities();
                    if (cities == null || cities.size() <= 0) {
                        continue;
                    }
                    for (int j = 0; j < cities.size(); j++) {
                        String name = cities.get(j).getName();
                        if (MyApplication.cityCode.contains(name) || name.contains(MyApplication.cityCode)) {
                            MyApplication.selectedIndex = cities.get(j).getCityid();
                            break matchCityCode;
                        }
                    }
                }
            }

            // Ids of 0 and above are saved so onRestart can restore them.
            if (MyApplication.selectedIndex > -1) {
                SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
                SharedPreferences.Editor edit = config.edit();
                edit.putInt("applationCityId", MyApplication.selectedIndex);
                edit.commit();
            }
            if (pendingPois != null) {
                // The field is cleared before sending, so each stored batch is sent only once.
                List<PoiInfo> pois = pendingPois;
                pendingPois = null;
                loadNearbyNetworks(pois);
            }

            if ("map".equals(requestSource)) {
                // The "map" follow-up searches for the tapped community by name in the matched
                // city.
                presenter.searchNetwork(NetWorkActivity.this, MyApplication.selectedIndex + "", markerTitle);
            }
            if ("search".equals(requestSource)) {
                startActivity(new Intent(NetWorkActivity.this, SearchActivity.class));
            }
        } else if (titleFamilyView != null) {
            titleFamilyView.setClickable(true);
        }
    }

    /**
     * Handles the three clicks routed by the view binder. Back finishes the screen, the title
     * loads the city list to open search, and the assessment button dismisses the comparison
     * overlay.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // 网络体验返回
                finish();
                break;
            case R.id.tv_title_family:
                // Disabled until onRestart, or until the load ends without opening search, so
                // repeated taps do not start several loads.
                titleFamilyView.setClickable(false);
                requestSource = "search";
                Intent searchIntent = new Intent(NetWorkActivity.this, SearchActivity.class);
                for (int i = 0; i < 1000; i++) {
                    // Same copy of the stored fix as in the marker handler, so onNetworkResult can
                    // match a city.
                    MyApplication.lastLocation = requestStoragePermission();
                    if (MyApplication.lastLocation != null) {
                        break;
                    }
                }
                // 请求网络
                presenter.loadNetwork(NetWorkActivity.this, MyApplication.cookie);
                break;
            case R.id.bt_enter_network_assessment:
                // Hides the overlay and stores the flag that initMap checks, so the overlay stays
                // hidden on later visits.
                comparisonRoot.setVisibility(View.GONE);
                comparisonRoot.setClickable(false);
                SharedPreferences sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
                sharedPreferences.edit().putBoolean("isFisrtShowContrast", false).commit();
                break;
        }
    }

    /**
     * The view is inflated without a parent and is never attached, so it is measured with
     * UNSPECIFIED specs, which gives its wrapped size, and laid out at the origin before the
     * drawing cache can hold its pixels.
     */
    public static Bitmap viewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();

        return view.getDrawingCache();
    }

    // 添加标记
    private Marker addMarker(LatLng point, Bitmap bmp, String title){
        // Returns null without adding anything when the map or the point is missing. Anchor (0.5,
        // 1) puts the bottom centre of the icon on the point, and the title is what the marker
        // click handler reads back.
        Marker marker = null;
        if (baiduMap != null && point != null) {
            marker = (Marker) baiduMap.addOverlay(new MarkerOptions().anchor(0.5f, 1f).position(point)
                    .title(title)
                    .icon(BitmapDescriptorFactory.fromBitmap(bmp)));
        }
        return marker;
    }

    // 开启定位
    private void startLocating(){
        // Replaces locationClient with a new client, registers locationListener and starts it. A
        // scan span of 1000 ms asks for a fix every second, "bd09ll" gives coordinates in the
        // map's own system, and address info is requested because the listener waits for a fix
        // that has a city.
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationListener);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    public void onNetworkError(boolean success,String response) {
        if (success) {
            MyApplication.email = response;
            if (!TextUtils.isEmpty(MyApplication.email)) {
                SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
                config.edit().putString("appLationSearchJson", MyApplication.email).commit();
            }

            MyApplication.phone = markerTitle;
            if (!TextUtils.isEmpty(MyApplication.phone)) {
                SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
                config.edit().putString("applationcommName", MyApplication.phone).commit();
            }
            if(!navigationPending) {                                                                                   //统计 点击 小区网络
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 48);
                startActivity(new Intent(NetWorkActivity.this, QuartersActivity.class));
            }
        } else {
            ToastUtil.show(response);
        }
    }

    @Override
    public void onLocationSelected(boolean success, String response,PoiInfo info, String nearbyName) {
        if (success) {
            SearchBean searchBean = GsonUtil.fromJson(response, SearchBean.class);
            List<SearchBean.AllHouseBean> allHouse = searchBean.getAllHouse();
            for (SearchBean.AllHouseBean bean : allHouse) {
                String commName = bean.getCommName();
                commNames.add(commName);
            }

            if (commNames.contains(nearbyName)) {
                // The marker icon is the map_mark layout showing the POI name, turned into a
                // bitmap.
                View view = View.inflate(NetWorkActivity.this, R.layout.map_mark, null);
                TextView nameTextView = (TextView) view.findViewById(R.id.mm_txt_name);
                nameTextView.setText(info.name);
                Bitmap markerIcon = viewToBitmap(view);
                addMarker(info.location, markerIcon, info.name);
            }
        }
    }

    /**
     * Stores the fix here and in MyApplication.lastLocation, then requests the city list;
     * onNetworkResult needs lastLocation, or it only re-enables the title.
     */
    public void setLocation(BDLocation location) {

        this.location = location;
        MyApplication.lastLocation = location;

        presenter.loadNetwork(this, MyApplication.cookie);
    }

    /**
     * Only returns the stored location; the click handlers call it to refresh
     * MyApplication.lastLocation.
     */
    public BDLocation requestStoragePermission() {
        return  location;
    }

    @Override
    public void onNetworkData(boolean success,String response,String apIndex) {
        if (success) {
            SearchBean searchBean = GsonUtil.fromJson(response, SearchBean.class);
            List<SearchBean.AllHouseBean> allHouse = searchBean.getAllHouse();
            if (allHouse.size() > 0 ) {
                SearchBean.AllHouseBean allHouseBean = allHouse.get(0);
                MyApplication.avatarUrl = allHouseBean.getObsPlanId();
                presenter.loadFloorPlan(NetWorkActivity.this, allHouseBean, MyApplication.avatarUrl);
            }

        } else {
            ToastUtil.show(response);
        }
    }

    @Override
    public void onHouseResult(boolean success, String response, SearchBean.AllHouseBean bean) {
        if (success) {
            // 跳转到房屋详情界面
            Intent intent = new Intent(NetWorkActivity.this, DetailHoseActivity.class);
            MyApplication.houseSearchResult = bean;
            MyApplication.nickname = response;
            if (!TextUtils.isEmpty(MyApplication.nickname)) {
                SharedPreferences applationWifi = getSharedPreferences("config", MODE_PRIVATE);
                applationWifi.edit().putString("applationWifi", MyApplication.nickname).commit();
            }
            startActivity(intent);
        } else {
            ToastUtil.show(response);
        }
    }

    // 定位监听
    class MyLocationListener implements BDLocationListener {

        private MyLocationListener() {
        }

        /**
         * Called for each fix until the client is stopped, and overwrites
         * MyApplication.lastLocation every time. setLocation and the entry statistic run once. The
         * fix is shown as the my-location dot, and on the very first fix the map zooms to level 17
         * and starts the nearby search.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            MyApplication.lastLocation = location;

            // onNetworkResult's matching needs a city name, so fixes without one are skipped until
            // a fix has a city.
            if (location != null && MyApplication.lastLocation.getCity() != null && !locationSet) {
                setLocation(location);
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 43);                //统计 进入网络体验
                locationSet = true;
            }

            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            if (location.getLocType() == BDLocation.TypeGpsLocation){
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
            } else if(location.getLocType() == BDLocation.TypeNetWorkLocation){
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }

            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());
            List<Poi> list = location.getPoiList();
            if (list != null) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi= : ");
                    sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                }
            }

            // The accuracy circle and heading come from the fix's radius and direction.
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            if (firstFix) {
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(17.0f);
                // searchPoi reads this field, so it is set before the search even if setLocation
                // has not run yet.
                NetWorkActivity.this.location = location;
                searchPoi("小区");
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                firstFix = false;
            }
        }
    }
}
