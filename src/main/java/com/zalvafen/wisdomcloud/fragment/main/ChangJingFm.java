/*
 * Scene screen with a horizontal list of scene types above a pull-to-refresh list of scenes.
 * initData requests the types and sets up both adapters. When the types arrive, the first becomes
 * selectedTypeId and its scenes are requested. Tapping a type, or pulling to refresh after a
 * two-second delay, requests scenes for the chosen type, and each successful response replaces the
 * scene list. Clicking a scene's img_movie view plays its video in a full-screen dialog.
 */
package com.zalvafen.wisdomcloud.fragment.main;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.adapter.ChangJingAdapter;
import com.zalvafen.wisdomcloud.adapter.TypeNameAdapter;
import com.zalvafen.wisdomcloud.fragment.base.BaseAbsFragment;
import com.zalvafen.wisdomcloud.javabeen.main.ChangJingBean;
import com.zalvafen.wisdomcloud.javabeen.main.ChangJingTypeBean;
import com.zalvafen.wisdomcloud.okhttp.CallBackUtil;
import com.zalvafen.wisdomcloud.okhttp.OkhttpUtil;
import com.zalvafen.wisdomcloud.widgets.HorizontalListView;
import com.zalvafen.wisdomcloud.widgets.MyProgressBar;
import com.zalvafen.wisdomcloud.widgets.XListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import com.google.gson.Gson;
import unnamed.LayoutId;
import unnamed.ViewId;

/**
 * typeList and sceneList are used in initData, so the ViewId binding through BaseAbsFragment's
 * injector must already be done when onActivityCreated runs the hooks.
 */
@LayoutId(value = R.layout.fm_main_changjing)
public class ChangJingFm extends BaseAbsFragment implements View.OnClickListener,XListView.IXListViewListener {

    @ViewId(value = R.id.list_type)
    private HorizontalListView typeList;//场景分类列表

    @ViewId(value = R.id.list_changjing)
    private XListView sceneList;//场景资源列表

    /**
     * Replaced by a new dialog on each requestScenes call; it is shown only while requestCount is
     * still 1.
     */
    private MyProgressBar progressBar;

    private ChangJingAdapter sceneAdapter;

    private TypeNameAdapter typeAdapter;

    /**
     * Starts at 1 and grows with each type tap, so the progress dialog appears only for requests
     * made before the first tap, including refreshes.
     */
    private int requestCount = 1;//请求场景接口次数计数
    /**
     * Reset to 1 by onRefresh; a non-empty scene response clears the list first when it is 1.
     */
    private int pageNumber = 1;//当前获取的页数

    /**
     * Both lists start empty and are handed to the adapters in initData before any response, so
     * those first addItems calls add nothing.
     */
    private List<ChangJingTypeBean.BodyBean.DataBean> typeData = new ArrayList<>();//场景分类列表数据源
    private List<ChangJingBean.BodyBean.DataBean> sceneData = new ArrayList<>();//场景资源列表数据源

    /**
     * Empty until the type list loads, so a refresh before then requests scenes with an empty type
     * id.
     */
    private String selectedTypeId = "";//选中的场景分类id
    /**
     * 实现刷新
     */
    private Handler reloadHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

        }

    };

    @Override
    public void initData() {
        super.initData();

        // Sent first, but its callback clears and refills typeAdapter and then requests the first
        // type's scenes, so the adapters created below are what the response fills.
        requestSceneTypes();
        typeAdapter = new TypeNameAdapter(activity);
        typeList.setAdapter(typeAdapter);
        typeAdapter.addItems(typeData);
        typeAdapter.notifyDataSetChanged();

        sceneAdapter = new ChangJingAdapter(activity);
        sceneAdapter.addItems(sceneData);
        sceneList.setAdapter(sceneAdapter);
        sceneAdapter.notifyDataSetChanged();
    }

    /**
     * 请求场景分类列表
     */
    private void requestSceneTypes() {
       // Asks for page 1 with up to 20 types and an empty name filter; no later page is requested.
       Map<String, String> params = new HashMap<>();
        params.put("sceneName","");
        params.put("pageNumber","1");
        params.put("pageSize","20");

       // Signed POST. A failure leaves the type list as it was and only adds a toast for socket
       // errors.
       OkhttpUtil.postSigned("http://www.server.example:8899/api/scene/getSceneList", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // 网络错误
                Log.e("请求失败", e.toString());

                String message = e.toString();
                // The check searches the exception's text, so a java.net.SocketTimeoutException
                // shows the toast, while an UnknownHostException, whose text lacks both names, is
                // only logged.
                if (message.contains("java.net.SocketException") || message.contains("java.net.SocketTimeoutException")) {
                    showToast("服务器连接失败！");
                }
            }

            @Override
            public void onSuccess(String response) {
                Log.i("ChangJingFm", "场景分类列表请求成功:" + response);
                Gson jParser = new Gson();
                try {
                    ChangJingTypeBean bean = jParser.fromJson(response, ChangJingTypeBean.class);
                    //正常
                    if (bean.getSuccess() == 200) {
                        // Success needs success 200, errorCode "0" and a non-empty list. The first
                        // type then becomes the selection, so its scenes load without a tap.
                        if (bean.getErrorCode().equals("0") && bean.getBody().getData().size() > 0) {
                            if (bean.getBody().getData().size() > 0) {
                                typeData = bean.getBody().getData();
                                typeAdapter.clear();
                                typeAdapter.addItems(bean.getBody().getData());
                                typeAdapter.notifyDataSetChanged();
                                // Appending "" turns the id into text whatever its type; for
                                // example, 3 becomes "3".
                                selectedTypeId = bean.getBody().getData().get(0).getSceneTypeId() + "";
                                requestScenes(selectedTypeId);
                            }

                        } else {
                            // A non-"0" errorCode or an empty list shows the server message and
                            // keeps the previous types.
                            showToast(bean.getMsg());
                            typeAdapter.notifyDataSetChanged();
                        }
                    }
                    //系统异常
                    else {
                        // Any success value other than 200 also only shows the message, with the
                        // old types kept.
                        showToast(bean.getMsg());
                        typeAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Parse errors and null fields, such as a missing body, are only logged: no
                    // toast and no scene request follow.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 根据场景类型获取场景详情
     */
    private void requestScenes(String typeId) {
        Map params = new HashMap<>();
        params.put("sceneTypeId", "" + typeId);

        // A dialog is created even when the check below does not show it.
        progressBar = MyProgressBar.create(getActivity());
        if (requestCount == 1) {
            progressBar.show();
        }

        OkhttpUtil.postSigned("http://www.server.example:8899/api/scene/getSceneDetailBySceneId", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // 网络错误
                Log.e("请求失败", e.toString());

                // isShowing is checked because the dialog was never shown once requestCount passed
                // 1.
                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }

                // On failure the list is emptied and load-more turned off, so a previous type's
                // scenes do not stay under the new selection.
                sceneList.setPullLoadEnable(false);
                sceneAdapter.clear();
                sceneAdapter.notifyDataSetChanged();

                String message = e.toString();
                if (message.contains("java.net.SocketException") || message.contains("java.net.SocketTimeoutException")) {
                    showToast("服务器连接失败！");
                }
                sceneList.setPullLoadEnable(false);
            }

            @Override
            public void onSuccess(String response) {
                Log.i("ChangJingFm", "场景信息请求成功:" + response);
                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }
                Gson jParser = new Gson();
                try {
                    ChangJingBean bean = jParser.fromJson(response, ChangJingBean.class);
                    //正常
                    if (bean.getSuccess() == 200) {
                        if (bean.getErrorCode().equals("0")) {
                            if (bean.getBody().getData().size() > 0) {
                                if (bean.getBody().getData().get(0).getImagesOfScene().size() > 0) {
                                    if (pageNumber == 1) {
                                        sceneAdapter.clear();
                                    }
                                    //分页数据加载完成
                                    if (bean.getBody().getData().get(0).getImagesOfScene().size() < 20) {
                                        sceneList.setPullLoadEnable(false);
                                    }
                                    // The list is replaced rather than appended, whatever
                                    // pageNumber is. If the first item has no images, the list
                                    // is emptied.
                                    sceneAdapter.clear();
                                    sceneAdapter.addItems(bean.getBody().getData());
                                    sceneAdapter.notifyDataSetChanged();
                                } else {
                                    sceneAdapter.clear();
                                    sceneAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // Empty data turns load-more off, shows the server message and
                                // empties the list; a non-"0" errorCode below is handled the same
                                // way.
                                sceneList.setPullLoadEnable(false);
                                showToast(bean.getMsg());
                                sceneAdapter.clear();
                                sceneAdapter.notifyDataSetChanged();
                            }
                        } else {
                            sceneList.setPullLoadEnable(false);
                            showToast("" + bean.getMsg());
                            sceneAdapter.clear();
                            sceneAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // Catches parse errors and null fields alike; for example, a missing body
                    // throws on getBody().getData(), and the list is emptied with a parse-failure
                    // toast.
                    e.printStackTrace();
                    sceneList.setPullLoadEnable(false);
                    sceneAdapter.clear();
                    sceneAdapter.notifyDataSetChanged();
                    showToast("数据解析失败！");
                }
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // BaseAbsFragment runs initListeners after initData, so sceneAdapter already exists here.
        sceneAdapter.setOnClickListener(this);
        sceneList.setDividerHeight(0);
        // Load-more starts off; only onRefresh turns it on, and short pages, errors and failures
        // turn it off again.
        sceneList.setPullLoadEnable(false);//关闭上拉加载
        sceneList.setXListViewListener(this);
        sceneList.setRefreshTime(getCurrentTime());
        typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter via getItemAtPosition, and the tapped position
                // is stored in typeAdapter before the views are redrawn.
                ChangJingTypeBean.BodyBean.DataBean item = (ChangJingTypeBean.BodyBean.DataBean) typeList.getItemAtPosition(position);
                typeAdapter.setSelectedPosition(position);
                typeAdapter.notifyDataSetInvalidated();

                selectedTypeId = item.getSceneTypeId() + "";
                // Counting the tap stops this and every later request from showing the progress
                // dialog.
                requestCount++;

                requestScenes(selectedTypeId);
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Plays url in a dialog that fills the screen, with no dimming and full brightness. The media
     * controller is attached but hidden, so the close icon is the only control, and touches
     * outside do not cancel the dialog.
     */
    public void playVideo(String url) {
        //自定义dialog
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.dialog).create();
        // Shown first so the dialog's window exists; setContentView on that window then replaces
        // AlertDialog's built-in content with dialog_video.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window .setContentView(R.layout.dialog_video);

        ImageView close = (ImageView) window.findViewById(R.id.iv_yhj_xq_close);
       VideoView videoView = (VideoView) window.findViewById(R.id.video_view);

        MediaController mediacontroller = new MediaController(getActivity());
        mediacontroller.setVisibility(View.GONE);
        Uri video = Uri.parse(url);
        videoView.setVideoURI(video);
        videoView.setMediaController(mediacontroller);
        videoView.seekTo(0);
        videoView.requestFocus();
        videoView.start();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                alertDialog.dismiss();

            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // Size, brightness and dim are set on the live window attributes after show(), making the
        // dialog cover the whole screen.
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.screenBrightness = 1.0f;
        alertDialog.getWindow().setDimAmount(0f);
        alertDialog.getWindow().setAttributes(params);
    }

    @Override
    public void onViewClicked(View v) {
        super.onViewClicked(v);
        switch (v.getId()) {
            case R.id.img_movie:
                // The scene DataBean is read from the clicked view's tag, so the adapter must tag
                // img_movie with that type; a null tag or a null video does nothing.
                ChangJingBean.BodyBean.DataBean data = (ChangJingBean.BodyBean.DataBean) v.getTag();
                if (data != null) {
                    if (data.getVideoOfScene() != null) {
                        if (data.getVideoOfScene() != null) {
                            playVideo(data.getVideoOfScene());//播放视频
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // reloadHandler handles no messages itself and is used only to delay the reload by 2000 ms.
        reloadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 2000 ms after the pull: resets the page, turns load-more on and requests
                // the selected type again. finishLoading then stops the refresh header at once,
                // not when the response arrives.
                pageNumber = 1;
                sceneList.setPullLoadEnable(true);
                requestScenes(selectedTypeId);
                sceneAdapter.notifyDataSetInvalidated();
                finishLoading();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Stops both the refresh and the load-more indicators and stamps the header with the current
     * time.
     */
    private void finishLoading() {
        sceneList.stopRefresh();
        sceneList.stopLoadMore();
        sceneList.setRefreshTime(getCurrentTime());
    }

    /**
     * Calendar.MONTH is 0-based, hence the +1. Fields are not zero-padded, so hour 9 and minute 7
     * appear as "9:7".
     */
    public static String getCurrentTime() {
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        String date = month + "-" + day + " " + hour + ":" + minute;
        return date;
    }

}
