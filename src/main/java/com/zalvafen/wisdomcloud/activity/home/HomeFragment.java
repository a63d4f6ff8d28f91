/*
 * Home tab fragment: onCreateView inflates the layout, binds views through
 * HomeFragment$$ViewBinder, starts three presenter loads (banner, highlighted news, template
 * goods) and sets up a three-column goods grid whose adapter calls back into bind for each cell.
 * Results return through onBannerLoaded, showResult(NewsJavabean) and onGoods, which hand UI work
 * to Utils.postToMainThread to fill the banner pager, the news flipper and the shared goodsList.
 * handleClick routes the bound shortcut views to other screens after recording a behaviour.
 * onNoticeLoaded either opens a downloaded APK for install or offers a retry dialog that restarts
 * the download through LoadArPresenter; most other interface callbacks are empty.
 */
package com.zalvafen.wisdomcloud.activity.home;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BannerClickActivity;
import com.zalvafen.wisdomcloud.activity.HomeAcitivity;
import com.zalvafen.wisdomcloud.activity.ServicesActivity;
import com.zalvafen.wisdomcloud.activity.discover.DiscoverDetailedActivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsDetailedActivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.NetWorkActivity;
import com.zalvafen.wisdomcloud.activity.news.TileNewsListActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.VR3DActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.custom.CustomViewPager;
import com.zalvafen.wisdomcloud.goldidea.BeanResulObj;
import com.zalvafen.wisdomcloud.javabeen.BannerBean;
import com.zalvafen.wisdomcloud.javabeen.SearchBean;
import com.zalvafen.wisdomcloud.javabeen.goods.ClassifyInfoBean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsDetailBean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListBean;
import com.zalvafen.wisdomcloud.javabeen.news.NewsJavabean;
import com.zalvafen.wisdomcloud.javabeen.news.NotesDetailJavabean;
import com.zalvafen.wisdomcloud.javabeen.news.NotesListJavabean;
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
import com.zalvafen.wisdomcloud.vip.GoodsNewI;
import com.zalvafen.wisdomcloud.vip.GoodsNewP;
import com.zalvafen.wisdomcloud.vip.GoodsNewV;
import com.zalvafen.wisdomcloud.vip.TilitNewI;
import com.zalvafen.wisdomcloud.vip.TilitNewP;
import com.zalvafen.wisdomcloud.vip.TilitNewV;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.bumptech.glide.Glide;

public class HomeFragment extends Fragment implements BasicAdapter.AdapterListener, MainView, GoodsNewV, TilitNewV {

    /**
     * These four views are assigned by ButterKnife.bind in onCreateView and nulled by the binder's
     * unbind; they are package-private so the binder in this package can set them.
     */
    ViewFlipper viewFlipper;
    CustomViewPager customViewPager;
    RecyclerView goodsRecyclerView;
    ScrollView scrollView;
    /**
     * Set from getActivity in onCreateView; used only to switch the host's pager when the goods
     * "more" view is clicked.
     */
    private HomeAcitivity homeActivity;
    /**
     * Stays null until the retry dialog's positive button creates it, which is why onNoticeLoaded
     * checks it before dismissing.
     */
    private CommonProgressDialog progressDialog;
    /**
     * Created lazily on the first retry and reused for later retries.
     */
    private LoadArPresenter arPresenter;
    /**
     * Built with this fragment as its AdapterListener, so every cell is filled by bind(...) below.
     */
    private BasicAdapter<GoodsJavabean.GoodList> goodsAdapter;
    private TilitNewP tilitPresenter = new TilitNewI();
    /**
     * Holds the news items in the same order as the flipper's children, so the displayed child
     * index picks the matching item.
     */
    private ArrayList<NewsJavabean.Data> newsList = new ArrayList<>();
    //首页商品
    private GoodsNewP goodsPresenter = new GoodsNewI();
    private MainPresenter mainPresenter = new MainPresenterImpl();
    /**
     * This exact list instance is handed to the adapter; onGoods refills it in place so the
     * adapter keeps reading the same list.
     */
    private ArrayList<GoodsJavabean.GoodList> goodsList = new ArrayList<>();
    /**
     * Always two decimals, e.g. a price of 12.5 shows as "12.50" and 3 as "3.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.home_frag_home, container,false);
        // Must run before the field accesses below, otherwise goodsRecyclerView and scrollView are
        // still null.
        ButterKnife.bind(this,view);
        homeActivity = (HomeAcitivity) getActivity();
            //banner图
        mainPresenter.loadBanner(this,MyApplication.deviceId);
        //加载资讯
        tilitPresenter.loadHighlightNews(this, "H", "1", "3",MyApplication.deviceId);
        //加载商品
        goodsPresenter.getTemplateGoods(this,MyApplication.loginType);
        // Three columns per row; bind relies on this and uses position % 3 as the column index
        // when setting margins.
        goodsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL,false));
        goodsAdapter = new BasicAdapter<GoodsJavabean.GoodList>(goodsList,R.layout.goods_new_item,this);
        goodsRecyclerView.setAdapter(goodsAdapter);
        // Posted so fullScroll runs on a later pass of the view's message queue, after layout,
        // leaving the page scrolled to its top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Receives clicks from the five listeners set by the binder. Every case except the goods
     * "more" view first records a behaviour with the device id and a case-specific code, then
     * starts the matching activity.
     */
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_home_znzw:
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView,MyApplication.deviceId,1);
                // Clears the shared network fields so NetWorkActivity starts with both of them
                // null.
                MyApplication.networkData = null;
                MyApplication.networkResult = null;
                Intent intent = new Intent(getContext(), NetWorkActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_home_3d:
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView,MyApplication.deviceId,57);
                Intent intent1 = new Intent(getContext(), VR3DActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_home_servicer:
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView,MyApplication.deviceId,60);
                startActivity(new Intent(getContext(),ServicesActivity.class));
                break;
            case R.id.tv_news_more:
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView,MyApplication.deviceId,61);
                startActivity(new Intent(getContext(), TileNewsListActivity.class));
                break;
            case R.id.tv_goods_more:
                // Rather than starting an activity, switches the host activity's pager to page
                // index 1 with a smooth scroll.
                homeActivity.myViewPager.setCurrentItem(1,true);;
                break;
            default:
                break;
        }

    }

    @Override
    public void showResult(final NewsJavabean news) {
        // An error code of "0" means the news arrived; any other code shows the server's message
        // instead.
        if(news.getErrorCode().equals("0")){
            try {
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showNewsFlipper(getContext(),viewFlipper,news);

                    }
                });
            }catch (Exception e){
                ToastUtil.show(e.getMessage());
            }
        }else{
            ToastUtil.show(news.getMsg());
        }

    }

    /**
     * Copies the news items into newsList, sets the in and out animations, inflates one title row
     * per item, adds each row to the flipper and then starts automatic flipping. A title click
     * reads the flipper's currently displayed child index and uses it to pick the item from
     * newsList. For example, with three items showing child 2, the click stores newsList.get(2) in
     * MyApplication.newsData and opens DiscoverDetailedActivity.
     */
    public void showNewsFlipper(Context context,ViewFlipper flipper,NewsJavabean news){
        newsList.clear();
        newsList.addAll(news.getBody().getData());
        flipper.setInAnimation(context, R.anim.noice_in);// 动画效果设置
        flipper.setOutAnimation(context, R.anim.noice_out);
        news.getBody().getData().size();
        for(int i=0;i<newsList.size();i++){
            NewsJavabean.Data meg =news.getBody().getData().get(i);
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();//动态获取布局文件
            // Inflated with no parent because flipper.addView attaches the row afterwards.
            final View imageLayout = inflater.inflate(R.layout.news_home_item, null);
            TextView newsItem = (TextView) imageLayout.findViewById(R.id.tv_home_news_item);//动态绑定控件ID
            newsItem.setText(meg.getNewsTitle());
            newsItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.newsData=newsList.get(viewFlipper.getDisplayedChild());
                    startActivity(new Intent(getContext(),DiscoverDetailedActivity.class));
                }
            });
            flipper.addView(imageLayout);
        }
        flipper.startFlipping();
    }


    @Override
    public void onGoods(final GoodsJavabean goods) {
        // A null result only shows a toast and changes nothing.
        if(goods==null){
            ToastUtil.show("\u65e0\u6cd5\u83b7\u53d6\u6570\u636e\uff01");
            return;
        }
        if(goods.getErrorCode().equals("0")){
            try {
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            // The new items are copied first, then the shared list is cleared and
                            // refilled, and the adapter is notified so the grid redraws. Any
                            // exception here, such as a missing body, is shown as a toast instead
                            // of being thrown.
                            List<GoodsJavabean.GoodList> newGoods = new ArrayList<>(goods.getBody().getData().getGoodList());
                            goodsList.clear();
                            goodsList.addAll(newGoods);
                            goodsAdapter.notifyDataSetChanged();
                        }catch (Exception e){
                            ToastUtil.show(e.getMessage());
                        }
                    }
                });

            }catch (Exception e){
                ToastUtil.show(e.getMessage());
            }
        }else{
            ToastUtil.show(goods.getMsg());
        }

    }

    /**
     * This and the following empty callbacks do nothing in this fragment; only the news, goods,
     * banner and notice callbacks above act on their results.
     */
    @Override
    public void showResult(NotesListJavabean result) {

    }


    @Override
    public void showResult(NotesDetailJavabean result) {

    }

    @Override
    public void showResult(BeanResulObj result) {

    }


    @Override
    public void onClassifyInfo(ClassifyInfoBean bean) {

    }

    @Override
    public void onGoodsList(GoodsListBean bean) {

    }



    @Override
    public void onGoodsDetail(GoodsDetailBean bean) {

    }


    @Override
    public void onCollectionAdded(GoodsJavabean bean) {

    }

    @Override
    public void onCollectionRemoved(GoodsJavabean bean) {

    }
    @Override
    public void onExtended(GoodsJavabean bean) {

    }

    /**
     * Only a successful load changes anything; on failure the banner is left as it was.
     */
    @Override
    public void onBannerLoaded(final boolean success, final String json) {
            if(success){
                Utils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The Handler is created inside the posted runnable, so parsing and banner
                        // setup run 100 ms later on that runnable's looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //Banner
                                BannerBean bannerBean = GsonUtil.fromJson(json, BannerBean.class);
                                ArrayList<String> images = new ArrayList<>();
                                // Any null bean, body or list, or an empty list, skips the banner
                                // setup entirely.
                                if ((bannerBean != null) && (bannerBean.getBody() != null) && (bannerBean.getBody().getList() != null) && (bannerBean.getBody().getList().size() > 0)) {
                                    final List<BannerBean.BodyBean.ListBean> banners = bannerBean.getBody().getList();
                                    for (int i = 0; i < banners.size(); i++) {
                                        // Each photoUrl is appended to a fixed server path, so
                                        // image index i always corresponds to banners index i, and
                                        // the click handler relies on that.
                                        images.add("http://www.app-server.example:8899/surfingHigh/banner/" + banners.get(i).getPhotoUrl());
                                    }
                                    // The URLs must be set before setupBanner builds the pages
                                    // from them.
                                    customViewPager.setImageUrls(images, null,null, null);
                                    customViewPager.setupBanner();
                                    //轮播图监听
                                    customViewPager.setOnImageClickListener(new CustomViewPager.ImageListener() {
                                        @Override
                                        public void onImageClick(int i) {
                                            // Every image click reports a behaviour carrying the
                                            // banner id as text, even when no page is opened
                                            // afterwards.
                                            MyApplication.behaviorPresenter.reportBehavior(MyApplication.behaviorView,MyApplication.deviceId,73,"B",banners.get(i).getId()+"");
                                            // A null url or the literal "app" means no page is
                                            // opened.
                                            if ((banners.get(i).getUrl() != null) && (!banners.get(i).getUrl().equals("app"))) {
                                                String goodsUrl = "";
                                                //类型含2时附加签名参数
                                                if (banners.get(i).getType().indexOf("2") > -1) {
                                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                    String timestamp = df.format(new Date());
                                                    String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
                                                    goodsUrl = "?sign=" + sign + "&timestamp=" + timestamp +
                                                            "&appKey=" + StringUtil.platformName + "&userId=" + MyApplication.loginType;
                                                }
                                                Intent intent = new Intent(getContext(), BannerClickActivity.class);
                                                intent.putExtra("photoClickUrl", banners.get(i).getUrl() + goodsUrl);
                                                startActivity(intent);
                                            }
                                        }

                                        @Override
                                        public void onImageLongClick(int i) {

                                        }
                                    });

                                }
                            }
                        },100);

                    }
                });
            }
    }


    /**
     * On success opens the downloaded APK through installApk. On failure it dismisses any progress
     * dialog and shows the retry dialog.
     */
    @Override
    public void onNoticeLoaded(boolean success, String msg) {
        if (success) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    installApk();
                }
            });
        } else {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    showRetryDialog("\u4e0b\u8f7d\u5931\u8d25\u662f\u5426\u91cd\u65b0\u4e0b\u8f7d");
                }
            });
        }
    }
    /**
     * The file is expected at arClear.apk in the app's external files directory.
     */
    private void installApk() {
        String path = MyApplication.app.getExternalFilesDir(null) + "/arClear.apk";
        Intent intent = new Intent();
        // NEW_TASK is needed because the intent is started from the application context, not from
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT  >= 24) {//判读版本是否在7.0以上
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            Uri apkUri = FileProvider.getUriForFile(MyApplication.app,MyApplication.app.getApplicationContext().getPackageName()+".provider", new File(path));
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ContentResolver cR = MyApplication.app.getContentResolver();
            String mime = cR.getType(apkUri);
            intent.setDataAndType(apkUri, mime);
        } else {
            // On older versions a plain file URI is used, with the MIME type looked up from the
            // file extension.
            intent.setDataAndType(Uri.fromFile(new File(path)), getMimeType(new File(path)));
        }
        try {
            // The catch covers the case where no activity can open the file, and shows a toast
            // instead of crashing.
            MyApplication.app.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MyApplication.app, "\u6ca1\u6709\u627e\u5230\u6253\u5f00\u6b64\u7c7b\u6587\u4ef6\u7684\u7a0b\u5e8f", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Takes the text after the last dot, lowercased: "arClear.apk" gives "apk". A name without a
     * dot uses the whole name, because lastIndexOf returns -1. MimeTypeMap returns null for an
     * unknown extension.
     */
    public String getMimeType(File f) {
        String type = "";
        String fName = f.getName();
        /* 取得扩展名 */
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        //获取MimeType
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        type = mime.getMimeTypeFromExtension(end);
        return type;
    }

    /**
     * The dialog cannot be cancelled, so the user must choose a button. Confirm creates a fresh
     * progress dialog, shows it as downloading and starts downloadAr with this fragment and that
     * dialog; cancel only closes the dialog.
     */
    public void showRetryDialog(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message)
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog = new CommonProgressDialog(getContext());
                        progressDialog.showDownloading();
                        if (arPresenter == null) {
                            arPresenter = new LoadArPresenterImpI();
                        }
                        //重新下载
                        arPresenter.downloadAr(HomeFragment.this, progressDialog);
                    }
                })
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();
    }

    //销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Auto-scroll stops on both stop and destroy and restarts in onResume. The null checks
        // cover a view that was never bound.
        if (customViewPager != null) {
            customViewPager.stopAutoScroll();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        if (customViewPager != null) {
            customViewPager.stopAutoScroll();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (customViewPager != null) {
            customViewPager.startAutoScroll();
        }
    }

    /**
     * Fills one grid cell: loads the image with Glide only when imgName is non-empty, then sets
     * the formatted price and the name.
     */
    @Override
    public void bind(BasicAdapter.MyBaseViewHolder h, final int position) {
        RelativeLayout rlRoot = (RelativeLayout) h.findView(R.id.rl_root);
        TextView tvJiage = (TextView) h.findView(R.id.tv_goods_new_jine);
        TextView tvText = (TextView) h.findView(R.id.tv_goods_new_text);
        ImageView ivImage = (ImageView) h.findView(R.id.iv_goods_new_image);
        //图片
        if (!goodsList.get(position).getImgName().equals("")) {
            Glide
                    .with(getContext())
                    .load(goodsList.get(position).getImgName())
                    .placeholder(R.mipmap.img_loading)
                    .error(R.mipmap.img_load_err)
                    .into(ivImage);
        }
        tvJiage.setText(""+priceFormat.format(goodsList.get(position).getGdPrice()));
        tvText.setText(goodsList.get(position).getGoodName());
        // position % 3 is the column in the three-span grid. Column 0 gets an x9 left and x6 right
        // margin, column 1 gets x6 on both sides and column 2 gets x6 left and x9 right, so the
        // outer edges are wider; top and bottom are 10 px. For example, position 4 falls in column
        // 1.
        if (position%3==0){
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rlRoot.getLayoutParams();
                lp.setMargins(getResources().getDimensionPixelSize(R.dimen.x9),10,//设置左上右下的距离
                                getResources().getDimensionPixelSize(R.dimen.x6),10);
                        rlRoot.requestLayout();
        }
        if (position%3==1){
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rlRoot.getLayoutParams();
            lp.setMargins(getResources().getDimensionPixelSize(R.dimen.x6),10,//设置左上右下的距离
                    getResources().getDimensionPixelSize(R.dimen.x6),10);
            rlRoot.requestLayout();
        }
        if (position%3==2){
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rlRoot.getLayoutParams();
            lp.setMargins(getResources().getDimensionPixelSize(R.dimen.x6),10,//设置左上右下的距离
                    getResources().getDimensionPixelSize(R.dimen.x9),10);
            rlRoot.requestLayout();
        }
        // position is captured as final, so the click opens whichever item this cell was last
        // bound to; the item is stored in MyApplication.goodsList before GoodsDetailedActivity
        // starts.
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.goodsList = goodsList.get(position);
                Intent intent = new Intent(getActivity(), GoodsDetailedActivity.class);
                Bundle bundle = new Bundle();
                // The extra has key "0" with an empty string value.
                bundle.putString("0", "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onHouseSearched(boolean success, String houseId, SearchBean.AllHouseBean houseBean) {

    }

    @Override
    public void onMainDataLoaded(boolean success, String msg, String json) {

    }

    @Override
    public void onHomeLoaded(boolean success, String json) {

    }

    @Override
    public void onVersionChecked(boolean success, String msg) {

    }
}
