/*
 * Shows one goods item as an H5 detail page in a scrolling WebView, with native controls for
 * buying, promoting, sharing to WeChat, favoriting and a horizontal recommendation strip.
 * MyApplication.goodsList, or else the GOODID extra, picks the goods. requestStoragePermission
 * sends the detail and recommendation requests and loads the page, and tapping a recommendation
 * replaces goodsList and runs it again. Presenter callbacks post their view work through
 * Utils.postToMainThread. onGoodsDetail fills goodsDetail, which the buy, promote, share and
 * pay-dialog paths read. The list callbacks refill hotGoods, the list the recommendation adapter
 * draws from.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.inteface.ShopInventoryOrderPresenter;
import com.zalvafen.wisdomcloud.inteface.ShopInventoryOrderPresenterIml;
import com.zalvafen.wisdomcloud.inteface.ShopInventoryOrderView;
import com.zalvafen.wisdomcloud.javabeen.goods.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.goods.ClassifyInfoBean;
import com.zalvafen.wisdomcloud.javabeen.goods.GiftListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsDetailBean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsHotJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListBean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListJavabean;
import com.zalvafen.wisdomcloud.javabeen.person.BeanResulSB;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.utils.ZXingUtils;
import com.zalvafen.wisdomcloud.vip.GoodsI;
import com.zalvafen.wisdomcloud.vip.GoodsNewI;
import com.zalvafen.wisdomcloud.vip.GoodsNewP;
import com.zalvafen.wisdomcloud.vip.GoodsNewV;
import com.zalvafen.wisdomcloud.vip.GoodsP;
import com.zalvafen.wisdomcloud.vip.GoodsV;
import com.zalvafen.wisdomcloud.vip.H5Link;
import com.zalvafen.wisdomcloud.vip.RecommendI;
import com.zalvafen.wisdomcloud.vip.RecommendP;
import com.zalvafen.wisdomcloud.vip.RecommendV;
import com.zalvafen.wisdomcloud.wheel.ScrollWebView;
import com.zalvafen.wisdomcloud.wxapi.WeChatShareUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;

import com.bumptech.glide.Glide;

/***********************************************************
 * Title:      商品详情
 ***********************************************************/

public class GoodsDetailedActivity extends BaseActivity implements ShopInventoryOrderView,GoodsNewV,GoodsV,RecommendV{

    /**
     * This field and the fifteen view fields after it are assigned by the view binder when
     * ButterKnife.bind runs in onCreate. They are null until then and again after the binder's
     * unbind.
     */
    ScrollWebView webView;

    TextView mainTitle;

    RelativeLayout frameLayout;

    TextView buyButton;

    LinearLayout barLayout;

    ImageView recommendDot1;

    ImageView recommendDot2;

    ImageView recommendDot3;

    RecyclerView recommendList;

    LinearLayout recommendLayout;

    ImageView recommendCloseButton;

    ImageView recommendOpenButton;

    RelativeLayout payLayout;

    RelativeLayout promoteLayout;

    TextView brokerageText;

    ImageView favoriteIcon;

   /**
    * Stays null until a successful onGoodsDetail runs its posted runnable. The buy and promote
    * taps check it before use. showPayDialog and the share handler read it directly.
    */
   private GoodsDetailBean.Data goodsDetail;
    private WeChatShareUtil shareUtil;
    private MyWebChromeClient webChromeClient;
    private GoodsP goodsPresenter = new GoodsI();
    /**
     * Compared against the error code in onBeanResultCancelled.
     */
    private String statusCode="0";
    private RecommendP recommendPresenter= new RecommendI();
    private GoodsNewP goodsNewPresenter= new GoodsNewI();
    /**
     * Backing list that the adapter holds. Only main-thread runnables change it: the list
     * callbacks clear and refill it, and onPageEnd reads its size.
     */
    private ArrayList<GoodsHotJavabean.Data> hotGoods = new ArrayList<>();
    private BasicAdapter adapter ;
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * One-shot flag for opening the recommendation panel automatically. The first onPageEnd that
     * finds items shows the panel and clears the flag. Nothing sets it back to true, so later page
     * ends and reloads never reopen the panel on their own.
     */
    private boolean recommendShown = true;
    /**
     * Mirrors the server's favorite state for the current goods. onGoodsDetail and the collection
     * callbacks set it, and the ll_goods_xin tap uses it to choose between add and remove.
     */
    private boolean favorited = false;
    /**
     * Read from the extra keyed "0". Only the value "4" changes anything, by relabelling the buy
     * button.
     */
    private String entryType="";
    /**
     * Written on the scroll thread's idle event and read by the posted runnable that highlights
     * the page dots.
     */
    private int lastVisiblePosition=0;
    private ShopInventoryOrderPresenter orderPresenter = new ShopInventoryOrderPresenterIml();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_detailed);
        // Must come before any bound field is touched. buyButton, webView and recommendList are
        // used a few lines later.
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        // getStringExtra returns null when the extra is absent. The constant-first equals keeps
        // that case false instead of throwing.
        entryType = getIntent().getStringExtra("0");
        if("4".equals(entryType)){
            buyButton.setText("扫码兑换");
        }
        shareUtil = WeChatShareUtil.getInstance(GoodsDetailedActivity.this);
        WebSettings s= webView.getSettings();

        // Wide viewport combined with overview mode lets the page's own viewport width decide
        // scaling, and the page starts zoomed out to fit the screen.
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setSavePassword(false);
        s.setSaveFormData(true);
        s.setJavaScriptEnabled(true);
        s.setGeolocationEnabled(true);
        // The geolocation database path is a fixed absolute path, not one derived from this app's
        // context.
        s.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        s.setDomStorageEnabled(true);
        webView.requestFocus();
        webChromeClient = new MyWebChromeClient();
        webView.setWebChromeClient(webChromeClient);
        // The only WebViewClient override handles SSL errors by cancelling the load. A page with a
        // certificate error is therefore not shown; other loading behaviour is the WebViewClient
        // default.
        webView.setWebViewClient(
                new WebViewClient(){
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        handler.cancel();
                    }
                }
        );

        // onPageEnd is the hook that shows the recommendation panel automatically. onPageTop is
        // left empty.
        webView.setListener(new ScrollWebView.OnScrollListener() {
            @Override
            public void onPageEnd() {
                // Both conditions are needed. Reaching the end before any recommendations have
                // arrived leaves the flag set, so a later page end can still open the panel.
                if(recommendShown&&hotGoods.size()>0){
                    recommendLayout.setVisibility(View.VISIBLE);
                    recommendShown=false;
                }
            }

            @Override
            public void onPageTop() {

            }
        });

        // First load for the goods chosen on entry. It runs before the adapter is created, so the
        // views it touches directly are only recommendLayout and webView.
        requestStoragePermission();
        // A span of 1 with HORIZONTAL orientation gives a single row that scrolls sideways.
        // GridLayoutManager extends LinearLayoutManager, which is why the scroll listener's cast
        // to LinearLayoutManager succeeds.
        GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.getAppContext(),1, GridLayoutManager.HORIZONTAL,false);
        recommendList.setLayoutManager(layoutManager);
        adapter = new BasicAdapter<GoodsHotJavabean.Data>( hotGoods, R.layout.goods_tuijian_item, new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, final int position) {
                // A null entry is skipped entirely, leaving the holder's views as they were.
                if(hotGoods.get(position)!=null){
                    RelativeLayout rlRoot = (RelativeLayout) holder.findView(R.id.rl_root);
                    TextView tvGoodsSingleJine = (TextView) holder.findView(R.id.tv_goods_single_jine);
                    TextView tvGoodsSingleText = (TextView) holder.findView(R.id.tv_goods_single_text);
                    TextView tvGoodsSingleRenqi = (TextView) holder.findView(R.id.tv_goods_single_renqi);
                    ImageView ivGoodsSingleImage = (ImageView) holder.findView(R.id.iv_goods_single_image);
                    // Only the first image URL is loaded. An empty list skips Glide, and the image
                    // view keeps whatever it last showed.
                    if(hotGoods.get( position).getImgUrl().size()>0){
                        Glide.with(MyApplication.getAppContext())
                                .load(hotGoods.get(position).getImgUrl().get(0))
                                .placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(ivGoodsSingleImage);
                    }
                    // priceFormat always prints two decimals. For example, a price of 12.5 is
                    // shown as ¥12.50 and a price of 3 as ¥3.00.
                    tvGoodsSingleJine.setText("¥"+priceFormat.format(hotGoods.get(position).getPrice()));
                    tvGoodsSingleText.setText(hotGoods.get(position).getName());
                    tvGoodsSingleRenqi.setVisibility(View.INVISIBLE);
                    rlRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stores the tapped item in MyApplication.hotGoodsData and makes it
                            // MyApplication.goodsList (shown as the current goods is), which the
                            // reload reads.
                            MyApplication.hotGoodsData = hotGoods.get(position);
                            // The replacement entry carries only the tapped id and the current
                            // expShow. The expShow is copied so the reloaded page URL keeps the
                            // same suffix.
                            GoodsJavabean.GoodList tapped = new GoodsJavabean.GoodList();
                            tapped.setGoodId(hotGoods.get(position).getId());
                            tapped.setExpShow(MyApplication.goodsList.getExpShow());
                            MyApplication.goodsList = tapped;
                            // Reloads everything for the tapped id. The page, detail and
                            // recommendations all come from the new goodsList.
                            requestStoragePermission();
                        }
                    });
                    // Margins depend on the item's place in its group of three, giving 20px on the
                    // group's outer edges and 10px between items. For example, position 4 gives p
                    // = 1, which sets margins 10, 20, 10, 0. Position 5 gives p = 2, which sets
                    // 10, 20, 20, 0.
                    int p = position % 3;
                    if (p == 0){
                        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) rlRoot.getLayoutParams();
                        margin.setMargins(20, 20, 10, 0);
                        rlRoot.requestLayout();
                    }
                    if (p == 1){
                        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) rlRoot.getLayoutParams();
                        margin.setMargins(10, 20, 10, 0);
                        rlRoot.requestLayout();
                    }
                    if (p == 2){
                        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) rlRoot.getLayoutParams();
                        margin.setMargins(10, 20, 20, 0);
                        rlRoot.requestLayout();
                    }
                }
            }
        });
        // Snaps the scroll so that an item settles in place when a fling or drag ends, rather than
        // stopping midway.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recommendList);
        recommendList.setAdapter(adapter);
        recommendList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //获取到最后一条item的position
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    // This block runs only when scrolling has stopped. The last visible position
                    // picks the dot: under 3 lights dot 1, 3 to 5 lights dot 2, and 6 or more
                    // lights dot 3. For example, a last visible position of 4 highlights
                    // recommendDot2.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    Utils.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // All three dots are reset to the unselected image first, so exactly
                            // one ends up highlighted.
                            recommendDot1.setImageResource(R.mipmap.tuijian_dot_2);
                            recommendDot2.setImageResource(R.mipmap.tuijian_dot_2);
                            recommendDot3.setImageResource(R.mipmap.tuijian_dot_2);
                            if(lastVisiblePosition<3){
                                recommendDot1.setImageResource(R.mipmap.tuijian_dot_1);
                            }else if(lastVisiblePosition>=3&&lastVisiblePosition<6){
                                recommendDot2.setImageResource(R.mipmap.tuijian_dot_1);
                            }else{
                                recommendDot3.setImageResource(R.mipmap.tuijian_dot_1);
                            }
                        }
                    });


                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Hides the recommend panel, then requests the native detail data and loads the H5 page for
     * the same goods id. The id comes from MyApplication.goodsList, or else from the GOODID
     * extra (a missing extra concatenates to "null"). The last line appends
     * goodsList.getExpShow() only when goodsList is non-null. The
     * recommendations for the same id fill the recommend panel.
     */
    private void requestStoragePermission() {
        // Hiding the panel here also covers reloads started from a recommendation tap.
        recommendLayout.setVisibility(View.GONE);
        if(MyApplication.goodsList!=null) {
            h5Url= H5Link.buildGoodsDetailUrl(MyApplication.goodsList.getGoodId()+"",MyApplication.deviceId);
            goodsNewPresenter.getGoodsDetail(GoodsDetailedActivity.this, MyApplication.goodsList.getGoodId()+"",MyApplication.deviceId);
            // Recommendations are requested only in this branch. The GOODID path does not request
            // them, so hotGoods keeps whatever it held before.
            recommendPresenter.getAdviseList(GoodsDetailedActivity.this, MyApplication.goodsList.getGoodId()+"",MyApplication.deviceId);
        } else {
            h5Url=H5Link.buildGoodsDetailUrl(getIntent().getStringExtra("GOODID")+"",MyApplication.deviceId);
            goodsNewPresenter.getGoodsDetail(GoodsDetailedActivity.this, getIntent().getStringExtra("GOODID")+"",MyApplication.deviceId);
        }
        webView.loadUrl(MyApplication.goodsList!=null ? h5Url+"&expShow="+MyApplication.goodsList.getExpShow() : h5Url);
    }

    /**
     * Single click target for every listener set by the view binder. It dispatches on the view id,
     * and ids without a case are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_close:					//关闭支付弹框
                payLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_main_menu:						//返回
                finish();
                break;
            case R.id.iv_tuijian_close:					//推荐关闭
                recommendLayout.setVisibility(View.GONE);
                recommendOpenButton.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_tuijian_open:					//推荐开启
                recommendLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_goods_py:
                // The background thread only queues a message. messageHandler was created with the
                // activity on the main thread, so the share itself runs on the main thread with
                // what 0.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        messageHandler.obtainMessage(0).sendToTarget();
                    }
                }).start();
                break;
            case R.id.ll_goods_pyq:
                // Same route as above, with what 1, which shares to the timeline.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        messageHandler.obtainMessage(1).sendToTarget();
                    }
                }).start();
                break;
            case R.id.ll_goods_xin:
                if(!favorited){
                    // The goods id is taken from MyApplication.goodsList. favorited is not flipped
                    // here; it changes only in the success callbacks.
                    goodsNewPresenter.addGoodsCollection(GoodsDetailedActivity.this,MyApplication.goodsList.getGoodId()+"",MyApplication.deviceId);
                }else{
                    goodsNewPresenter.removeGoodsCollection(GoodsDetailedActivity.this,MyApplication.goodsList.getGoodId()+"",MyApplication.deviceId);
                }
                break;
            case R.id.ll_goods_qian:							//支付
                payLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_tuiguang_quxiao:						//取消推广
                promoteLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_goods_single_dinggou:					//下单
                // Both are required because showPayDialog reads goodsDetail, and the share record
                // paths read goodsList.
                if (goodsDetail == null||MyApplication.goodsList==null) {
                    ToastUtil.show("该商品无法购买");
                    return;
                }
                // A have flag of 1 also places an inventory order before the dialog opens. The
                // same flag then picks which QR panel the dialog shows.
                if(goodsDetail.getHaveFlag()==1){
                    orderPresenter.addShopInventoryOrder(this,MyApplication.deviceId,goodsDetail.getGoodId());
                }
                showPayDialog(goodsDetail.getQrUrl(),goodsDetail.getHaveFlag());
                break;
            case R.id.tv_goods_single_tuiguang:					//推广
                // The promote panel opens only after detail data has arrived, since its share
                // actions read goodsDetail.
                if (goodsDetail == null) {
                    ToastUtil.show("该商品无法分享");
                    return;
                }
                promoteLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_goods_qd:
                payLayout.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The WebView is resumed and paused along with the activity so that page timers and media
        // follow the activity's state. The try blocks only log failures.
        MobclickAgent.onResume(this);
        try {
            if (webView != null) {
                webView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        try {
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBeanResult(BeanResul javabean) {

    }
    @Override
    public void onBeanResultCancelled(BeanResul javabean) {
        if(javabean.getErrorCode().equals(statusCode)){

        }
    }

    @Override
    public void onBeanResultSB(BeanResulSB javabean) {

    }

    @Override
    public void onClassifyInfo(ClassifyInfoBean javabean) {

    }

    /**
     * A null result shows a toast. A non-"0" error code is dropped without any message. On success
     * the list is rebuilt on the main thread.
     */
    @Override
    public void onGiftList(final GiftListJavabean javabean) {
        if (javabean == null) {
            ToastUtil.show("无可用的数据加载！");
        } else {
            if (javabean.getErrorCode().equals("0")) {
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the list and notifying the adapter at once keeps the adapter
                        // from binding against positions that no longer exist while the new list
                        // is built.
                        hotGoods.clear();
                        adapter.notifyDataSetChanged();
                        if(javabean.getBody().getData()!=null){
                            for (int i=0;i<javabean.getBody().getData().size();i++){
                                GoodsHotJavabean.Data goodsHotJavabean =new GoodsHotJavabean.Data();
                                goodsHotJavabean.setId(javabean.getBody().getData().get(i).getId());
                                goodsHotJavabean.setImgUrl(javabean.getBody().getData().get(i).getItem_imgs());
                                goodsHotJavabean.setName(javabean.getBody().getData().get(i).getName());
                                goodsHotJavabean.setPrice(javabean.getBody().getData().get(i).getPrice());
                                goodsHotJavabean.setQr_code(javabean.getBody().getData().get(i).getQr_code());
                                goodsHotJavabean.setOrderType(javabean.getBody().getData().get(i).getOrderType());
                                goodsHotJavabean.setOrderUrl(javabean.getBody().getData().get(i).getOrderUrl());
                                goodsHotJavabean.setDescribe(javabean.getBody().getData().get(i).getDescribe());
                                // Entries from this callback are tagged "T", and those from
                                // onGoodsList are tagged "G". The two callbacks also copy
                                // different fields: order type, URL and description here, city id
                                // there.
                                goodsHotJavabean.setType("T");
                                hotGoods.add(goodsHotJavabean);
                            }
                            // Called after the loop, so the dot count matches the new size. The
                            // open button appears only when at least one item arrived.
                            initLists();
                            if(hotGoods.size()>0){
                                recommendOpenButton.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }else{
                            ToastUtil.show("无可用的数据加载！");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onGiftList2(GiftListJavabean javabean) {

    }

    @Override
    public void onGiftListResult(GiftListJavabean javabean) {

    }

    @Override
    public void onHotGoods(final GoodsHotJavabean javabean) {

    }

    @Override
    public void onGoods(final GoodsJavabean javabean) {

    }

    @Override
    public void onGoodsList(GoodsListBean javabean) {

    }

    @Override
    public void onGoodsListChanged(GoodsListJavabean javabean) {

    }

    @Override
    public void onGoodsListResult(final GoodsListJavabean javabean) {

    }

    @Override
    public void onFaceOrder(GoodsListJavabean javabean) {

    }

    /**
     * Same flow as onGiftList, but the source items use the gd-prefixed getters for id, name and
     * price.
     */
    @Override
    public void onGoodsList(final GoodsListJavabean javabean) {//推荐商品
        if (javabean == null) {
            ToastUtil.show("无可用的数据加载！");
        } else {
            if (javabean.getErrorCode().equals("0")) {
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        hotGoods.clear();
                        adapter.notifyDataSetChanged();
                        if(javabean.getBody().getData()!=null){
                            for (int i=0;i<javabean.getBody().getData().size();i++){
                                GoodsHotJavabean.Data goodsHotJavabean =new GoodsHotJavabean.Data();
                                goodsHotJavabean.setId(javabean.getBody().getData().get(i).getGdId());
                                goodsHotJavabean.setImgUrl(javabean.getBody().getData().get(i).getItem_imgs());
                                goodsHotJavabean.setName(javabean.getBody().getData().get(i).getGdName());
                                goodsHotJavabean.setPrice(javabean.getBody().getData().get(i).getGdPrice());
                                goodsHotJavabean.setQr_code(javabean.getBody().getData().get(i).getQr_code());
                                goodsHotJavabean.setCityId(javabean.getBody().getData().get(i).getCityId());
                                goodsHotJavabean.setType("G");
                                hotGoods.add(goodsHotJavabean);
                            }
                            initLists();
                            if(hotGoods.size()>0){
                                recommendOpenButton.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }else{
                            ToastUtil.show("无可用的数据加载！");
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows one dot per page of three items. 1 to 3 items show one dot, 4 to 6 show two, and 7 or
     * more show three. For example, 5 items show recommendDot1 and recommendDot2. These bands
     * match the ranges the scroll listener uses to pick the highlighted dot.
     */
    private void initLists(){
        if(hotGoods.size()<0){
            recommendDot1.setVisibility(View.GONE);
            recommendDot2.setVisibility(View.GONE);
            recommendDot3.setVisibility(View.GONE);
        }else if(hotGoods.size()>0&&hotGoods.size()<4){
            recommendDot1.setVisibility(View.VISIBLE);
            recommendDot2.setVisibility(View.GONE);
            recommendDot3.setVisibility(View.GONE);
        }else if(hotGoods.size()>3&&hotGoods.size()<7){
            recommendDot1.setVisibility(View.VISIBLE);
            recommendDot2.setVisibility(View.VISIBLE);
            recommendDot3.setVisibility(View.GONE);
        }else if(hotGoods.size()>6){
            recommendDot1.setVisibility(View.VISIBLE);
            recommendDot2.setVisibility(View.VISIBLE);
            recommendDot3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only an error code of "0" changes state. In that case favorited is set right away, the icon
     * change is posted to the main thread, and the server's message is toasted. Any other code
     * leaves everything unchanged and shows nothing.
     */
    @Override
    public void onCollectionAdded(GoodsJavabean javabean) {
        if (javabean == null) {
            ToastUtil.show("商品收藏错误！");
        } else {
            if(javabean.getErrorCode().equals("0")){
                favorited = true;
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        favoriteIcon.setImageResource(R.mipmap.yhj_goods_xin_true);
                    }
                });
                ToastUtil.show(javabean.getMsg());
            }
        }
    }

    /**
     * Mirror of onCollectionAdded. Only an error code of "0" clears favorited and swaps in the
     * outline icon.
     */
    @Override
    public void onCollectionRemoved(GoodsJavabean javabean) {
        if (javabean == null) {
            ToastUtil.show("删除收藏错误！");
        } else {
            if(javabean.getErrorCode().equals("0")){
                favorited = false;
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        favoriteIcon.setImageResource(R.mipmap.yhj_goods_xin_false);
                    }
                });
                ToastUtil.show(javabean.getMsg());
            }
        }
    }

    /**
     * goodsDetail is assigned inside the posted runnable, so the buy and promote taps see it only
     * after that runnable has run. An isCollection of 0 means not favorited, and any other value
     * means favorited. The brokerage is shown with two decimals, for example 5 becomes 5.00. An
     * exception inside the runnable is caught and dropped, keeping whatever was set before it.
     */
    @Override
    public void onGoodsDetail(final GoodsDetailBean goodsDetailBean) {
        if (goodsDetailBean == null) {
            ToastUtil.show("加载失败！");
        } else {
            if(goodsDetailBean.getErrorCode().equals("0")){
                try {
                    Utils.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                goodsDetail = goodsDetailBean.getBody().getData();
                                if(goodsDetail.getIsCollection()==0){
                                    favorited = false;
                                    favoriteIcon.setImageResource(R.mipmap.yhj_goods_xin_false);
                                }else{
                                    favorited = true;
                                    favoriteIcon.setImageResource(R.mipmap.yhj_goods_xin_true);
                                }
                                brokerageText.setText(priceFormat.format(goodsDetail.getBrokerage()));
                            }catch (Exception e){

                            }
                        }
                    });
                } catch (final Exception e) {
                    // This catch covers only failures while posting the runnable. Failures inside
                    // it are handled by the inner catch.
                    ToastUtil.show(e.getMessage());
                }
            }else{
                ToastUtil.show(goodsDetailBean.getMsg());
            }
        }
    }

    @Override
    public void onExtended(GoodsJavabean goodsJavabean) {

    }

    @Override
    public void showResult(boolean success, String errmsg) {

    }

    @Override
    public void onBeanRemoved(BeanResul javabean) {

    }

    /**
     * Handles the WebView's full-screen custom view, such as video. The custom view goes into
     * frameLayout in place of the WebView, and the screen switches to landscape. customView being
     * non-null marks that one is showing.
     */
    class MyWebChromeClient extends WebChromeClient {
        private View customView;
        private CustomViewCallback customViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // While one custom view is showing, a second request is refused at once by telling its
            // callback it was hidden.
            if (this.customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            this.customView = view;
            frameLayout.addView(this.customView);
            this.customViewCallback = callback;
            // 设置横屏
            webView.setVisibility(View.GONE);
            // Forcing landscape leads to onConfigurationChanged, which applies the full-screen
            // window flags.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // 还原成竖屏
            webView.setVisibility(View.VISIBLE);
            // The WebView is made visible before the null check, so it reappears even when no
            // custom view was showing.
            if (this.customView == null) {
                return;
            }
            this.customView.setVisibility(View.GONE);
            frameLayout.removeView(this.customView);
            customViewCallback.onCustomViewHidden();
            this.customView = null;

            // The orientation is reset only after the callback has been told, so the page knows
            // the custom view is gone before the screen rotates back.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }


    /**
     * Set by requestStoragePermission before each load. The expShow suffix is added only when the
     * page is loaded.
     */
    private String h5Url = "";
    /**
     * Has no looper argument, so it binds to the thread that creates the activity, which is the
     * main thread. Each case hides the promote panel, shares goodsDetail's QR URL with the goods
     * name as both title and description, and on success records the share through extendGoods.
     * The channel is "wx" for scene 0 and "pyq" for scene 1.
     */
    private Handler messageHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    promoteLayout.setVisibility(View.GONE);
                    boolean result2 = false;
                    if (shareUtil.isTimelineSupported()) {
                        //设置分享参数

                        String title = goodsDetail.getGoodName();
                        // The description argument is also the goods name. The same value is
                        // passed twice.
                        String image =goodsDetail.getGoodName();
                        result2 = shareUtil.shareWebPage(goodsDetail.getQrUrl(), title, BitmapFactory.decodeResource(getResources(), R.mipmap.logo), image, 0);
                    } else {
                        // When timeline sharing is unsupported, the result stays false, so this
                        // toast is followed by the "not detected" one below.
                        ToastUtil.show("手机上微信版本不支持分享到朋友圈");
                    }
                    if (result2) {
                        ToastUtil.show("分享到微信成功！");
                        // Recording the share reads MyApplication.goodsList, not goodsDetail.
                        goodsNewPresenter.extendGoods(GoodsDetailedActivity.this,MyApplication.goodsList.getGoodId()+"","G","wx",MyApplication.deviceId);
                    } else {
                        ToastUtil.show("没有检测到微信");
                    }
                    break;
                case 1:
                    promoteLayout.setVisibility(View.GONE);
                    boolean result3 = false;
                    if (shareUtil.isTimelineSupported()) {
                        //设置分享参数
                        String title = goodsDetail.getGoodName();
                        String image =goodsDetail.getGoodName();
                        result3 = shareUtil.shareWebPage(goodsDetail.getQrUrl(), title, BitmapFactory.decodeResource(getResources(), R.mipmap.logo), image, 1);
                    } else {
                        ToastUtil.show("手机上微信版本不支持分享到朋友圈");
                    }
                    if (result3) {
                        ToastUtil.show("分享到微信朋友圈成功！");
                        goodsNewPresenter.extendGoods(GoodsDetailedActivity.this,MyApplication.goodsList.getGoodId()+"","G","pyq",MyApplication.deviceId);
                    } else {
                        ToastUtil.show("没有检测到微信");
                    }
                    break;
            }
        }

        ;
    };

    /**
     * Runs only for configuration changes the activity is declared to handle itself. Landscape
     * switches the window to full screen and portrait restores it, with each branch clearing the
     * opposite flag first.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //设置横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //设置竖屏 
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history. The activity closes only once the
        // page has nothing to go back to.
        if (webView.canGoBack()) { 
            webView.goBack();
            return; 
        }
        super.onBackPressed();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy. Any page callbacks still pending run
        // against an activity that is already torn down.
        webView.destroy();
    }

    /**
     * Reads goodsDetail directly, so callers must ensure it is non-null, as the buy tap does.
     * qrFlag 0 shows a QR code generated from the detail's QR URL. qrFlag 1 loads the detail's QR
     * image with Glide. Any other value leaves both panels as the layout defines them.
     */
    public void showPayDialog(String qrUrl,int qrFlag){
        final AlertDialog dialog = new AlertDialog.Builder(this,R.style.Base_Dialog_Iphone).create();
        dialog.show();
        // setContentView comes after show because the AlertDialog builds its own content when
        // shown. Calling it afterwards replaces that content with this layout.
        dialog.setContentView(R.layout.goods_detailed_pay);
        RelativeLayout rl_goods_qd =  (RelativeLayout) dialog.findViewById(R.id.rlay_one);
        RelativeLayout ll_goods_qd =   (RelativeLayout) dialog.findViewById(R.id.rlay_two);
        final TextView daodianTextview=  (TextView) dialog.findViewById(R.id.tv_daodain);
        final TextView zaixianTextview =  (TextView) dialog.findViewById(R.id.tv_zaixian);
        final ImageView codeImageView=  (ImageView) dialog.findViewById(R.id.iv_goods_qr);
        final ImageView onlineCodeImageView =  (ImageView) dialog.findViewById(R.id.img_qrc);
        final ImageView closeImageView =  (ImageView) dialog.findViewById(R.id.iv_yhj_xq_close);

        if(qrFlag==0){
            rl_goods_qd.setVisibility(View.VISIBLE);
            ll_goods_qd.setVisibility(View.GONE);
            //二维码生成算法
            Bitmap shareQrText = ZXingUtils.encodeQrCode(goodsDetail.getQrUrl(),getResources().getDimensionPixelSize(R.dimen.y154),getResources().getDimensionPixelSize(R.dimen.y154));
            // The code is generated at the same y154 pixel size on both sides, which makes it
            // square.
            codeImageView.setImageBitmap(shareQrText);
        }else if(qrFlag==1){
            rl_goods_qd.setVisibility(View.GONE);
            ll_goods_qd.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getAppContext())
                    .load(goodsDetail.getQrCode())
                    .error(R.mipmap.img_load_err).centerCrop().into(onlineCodeImageView);
        }
        daodianTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tab loads the remote QR image. The other tab draws the locally generated
                // code into the same onlineCodeImageView, so whichever tab was tapped last decides
                // what it shows.
                daodianTextview.setTextColor(getResources().getColor(R.color.text_bule));
                daodianTextview.setBackgroundColor(getResources().getColor(R.color.color_white));
                zaixianTextview.setTextColor(getResources().getColor(R.color.color_black));
                zaixianTextview.setBackgroundColor(getResources().getColor(R.color.bg_color));
                Glide.with(MyApplication.getAppContext())
                        .load(goodsDetail.getQrCode())
                        .error(R.mipmap.img_load_err).centerCrop().into(onlineCodeImageView);
            }
        });

        zaixianTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zaixianTextview.setTextColor(getResources().getColor(R.color.text_bule));
                zaixianTextview.setBackgroundColor(getResources().getColor(R.color.color_white));
                daodianTextview.setTextColor(getResources().getColor(R.color.color_black));
                daodianTextview.setBackgroundColor(getResources().getColor(R.color.bg_color));
                //二维码生成算法
                Bitmap shareQrText = ZXingUtils.encodeQrCode(goodsDetail.getQrUrl(),getResources().getDimensionPixelSize(R.dimen.y154),getResources().getDimensionPixelSize(R.dimen.y154));
                // The local QR code is regenerated on every tap rather than cached.
                onlineCodeImageView.setImageBitmap(shareQrText);
            }
        });

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel triggers any cancel listener before the dialog closes, and dismiss then
                // closes it, so calling both is harmless.
                dialog.cancel();
                dialog.dismiss();
            }
        });

        // Outside taps are ignored, so the dialog closes only through the close icon or Back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The window size is set after show. Width and height come from the y160 and y230
        // dimension resources.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = this.getResources().getDimensionPixelSize(R.dimen.y160);
        attributes.height = this.getResources().getDimensionPixelSize(R.dimen.y230);
        dialog.getWindow().setAttributes(attributes);
    }
}
