/*
 * Shows two switchable lists on one screen: material posts, each with an image strip and a share
 * button, and study items that open a detail screen. onCreateView binds the views, asks the
 * presenter for both lists and builds their adapters. The presenter answers through showMaterial
 * and showStudy, which refill the backing lists and refresh the adapters. A share click stores the
 * chosen item in MyApplication.materialData and sends a message to messageHandler, which shares to
 * WeChat and then reports the forward to the presenter. onTabClicked toggles which list's layout
 * is visible.
 */
package com.zalvafen.wisdomcloud.activity.home;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.discover.DiscDetailActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.nengliang.SuCaiBean;
import com.zalvafen.wisdomcloud.javabeen.nengliang.XueXiBean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.NengLiangI;
import com.zalvafen.wisdomcloud.vip.NengLiangP;
import com.zalvafen.wisdomcloud.vip.NengLiangV;
import com.zalvafen.wisdomcloud.wxapi.WeChatShareUtil;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

/**
 * 发现
 */
public class DiscFragment extends Fragment implements NengLiangV {
    /**
     * Assigned by DiscFragment$$ViewBinder during ButterKnife.bind and set back to null by its
     * unbind, so they are only usable between those calls.
     */
    RecyclerView sucaiList;
    RecyclerView xuexiList;
    TextView xuexiTab;
    TextView sucaiTab;
    LinearLayout xuexiLayout;
    LinearLayout sucaiLayout;
    /**
     * The adapters hold these lists by reference. showMaterial and showStudy change their contents
     * in place rather than replacing the lists, so the adapters keep seeing the current data.
     */
    private ArrayList<SuCaiBean.Data> sucaiData = new ArrayList<>();
    private ArrayList<XueXiBean.Data> xuexiData = new ArrayList<>();
    /**
     * Each call passes this fragment as the view, so results come back through the NengLiangV
     * callbacks.
     */
    private NengLiangP presenter = new NengLiangI();
    private BasicAdapter<XueXiBean.Data> xuexiAdapter;
    private WeChatShareUtil shareUtil;
    private String shareUrl;

    /**
     * Handles messages on the looper of the thread that created the fragment, even though the
     * share click sends from a background thread. Both cases share the item in
     * MyApplication.materialData through shareWebPage, with a final argument equal to the case
     * number. Case 0 uses shareUrl as the link, and case 1 uses the item's own URL.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    boolean flag = false;
                    if (shareUtil.isTimelineSupported()) {
                        flag = shareUtil.shareWebPage(shareUrl, MyApplication.materialData.getSourceMateDesc(), BitmapFactory.decodeResource(getResources(), R.mipmap.logo), MyApplication.materialData.getSourceMateDesc(), 0);
                    } else {
                        ToastUtil.show("手机上微信版本不支持分享到朋友圈");
                    }
                    // flag stays false when timeline sharing is unsupported or when shareWebPage
                    // returns false. Only a true result records the forward through keyForward,
                    // which receives the item id as a string and the login type.
                    if (!flag)
                        ToastUtil.show("没有检测到微信");
                    else {
                        ToastUtil.show("分享到微信成功！");
                        presenter.keyForward(DiscFragment.this, MyApplication.materialData.getSourceMateId() + "", MyApplication.loginType);
                    }
                    break;
                case 1:
                    flag = false;
                    if (shareUtil.isTimelineSupported()) {
                        flag = shareUtil.shareWebPage(MyApplication.materialData.getSourceMateUrl(), MyApplication.materialData.getSourceMateDesc(), BitmapFactory.decodeResource(getResources(), R.mipmap.logo), MyApplication.materialData.getSourceMateDesc(), 1);
                    } else {
                        ToastUtil.show("手机上微信版本不支持分享到朋友圈");
                    }
                    if (!flag)
                        ToastUtil.show("没有检测到微信");
                    else {
                        ToastUtil.show("分享到微信朋友圈成功！");
                        presenter.keyForward(DiscFragment.this, MyApplication.materialData.getSourceMateId() + "", MyApplication.loginType);
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.home_frag_disc1, container, false);
        ButterKnife.bind(this, inflate);
        // The handler reads shareUtil, so it must be set here before any share button can be
        // pressed.
        shareUtil = WeChatShareUtil.getInstance(getContext());
        // Both lists are requested each time the view is created, and their results arrive through
        // showMaterial and showStudy.
        presenter.getSourceCircleList(this, MyApplication.loginType);
        presenter.getStudyCircleList(this, MyApplication.loginType);
        initSucaiList();
        initXuexiList();
        return inflate;
    }

    private void initSucaiList() {
        // A span count of 1 with orientation 1 (vertical) gives a single-column vertical list.
        sucaiList.setLayoutManager(new GridLayoutManager(getContext(), 1, 1, false));
        sucaiAdapter = new BasicAdapter<SuCaiBean.Data>(sucaiData, R.layout.disc1_list_item, new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, int position) {
                final SuCaiBean.Data data = sucaiData.get(position);
                TextView text = (TextView) holder.findView(R.id.tv_sucai_text);
                TextView remark = (TextView) holder.findView(R.id.tv_sucai_remark);
                TextView num = (TextView) holder.findView(R.id.tv_sucai_suliang);
                TextView url = (TextView) holder.findView(R.id.tv_sucai_url);
                RecyclerView images = (RecyclerView) holder.findView(R.id.rv_sucai_imags);
                Button share = (Button) holder.findView(R.id.bt_share);
                // Orientation 0 makes a horizontal single-row strip. A new layout manager and
                // adapter are built on every bind, so a recycled row shows only the current item's
                // images.
                images.setLayoutManager(new GridLayoutManager(getContext(), 1, 0, false));
                // Puts the image URLs into a new list for the inner adapter; because the list is
                // raw, each entry is cast to String when it is loaded.
                final ArrayList imageList = new ArrayList();
                imageList.addAll(data.getSourceMateImg());
                images.setAdapter(new BasicAdapter<String>(imageList, R.layout.disc1_item_item, new BasicAdapter.AdapterListener() {
                    @Override
                    public void bind(BasicAdapter.MyBaseViewHolder holder, int position) {
                        ImageView image = (ImageView) holder.findView(R.id.iv_itme_image);
                        // If an image fails to load, img_load_err is shown instead.
                        Glide.with(getContext()).load((String) imageList.get(position)).error(R.mipmap.img_load_err).into(image);
                    }
                }));
                text.setText(Utils.htmlToText(data.getSourceMateDesc()));
                remark.setText(data.getSourceMateRemark());
                num.setText(data.getSourceMateZfNum() + "人已转发");
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This must happen before the message is sent, because handleMessage reads
                        // the item to share from materialData, not from the message.
                        MyApplication.materialData = data;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message msg = messageHandler.obtainMessage(1);
                                msg.sendToTarget();
                            }
                        }).start();
                    }
                });
            }
        });
        sucaiList.setAdapter(sucaiAdapter);
    }

    private void initXuexiList() {
        xuexiList.setLayoutManager(new GridLayoutManager(getContext(), 1, 1, false));
        xuexiAdapter = new BasicAdapter<XueXiBean.Data>(xuexiData, R.layout.disc2_list_item, new BasicAdapter.AdapterListener() {
            @Override
            public void bind(BasicAdapter.MyBaseViewHolder holder, int position) {
                final XueXiBean.Data data = xuexiData.get(position);
                RelativeLayout layout = (RelativeLayout) holder.findView(R.id.rl_xuexi);
                TextView text = (TextView) holder.findView(R.id.tv_xuexi_text);
                TextView shuliang = (TextView) holder.findView(R.id.tv_xuexi_shuliang);
                ImageView image = (ImageView) holder.findView(R.id.iv_xuexi_image);
                text.setText(data.getStudyTitle());
                Glide.with(getContext()).load(data.getStudyImg()).error(R.mipmap.img_load_err).into(image);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), DiscDetailActivity.class);
                        // The detail screen receives the study id as a String extra under the key
                        // "Id".
                        intent.putExtra("Id", data.getStudyId() + "");
                        startActivity(intent);
                    }
                });
            }
        });
        xuexiList.setAdapter(xuexiAdapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void showMaterial(final SuCaiBean bean) {
        // A null result only shows a toast. A result whose error code is not "0" is ignored
        // without a message, and the list keeps its old rows.
        if (bean == null) {
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        if (bean.getErrorCode().equals("0")) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing first makes each result replace the list: with 5 old rows and 3 new
                    // items, the list ends with 3. If the body has no data, the list stays empty,
                    // and notifyDataSetChanged still runs so old rows disappear before the toast.
                    sucaiData.clear();
                    if (bean.getBody().getData() != null) {
                        for (int i = 0; i < bean.getBody().getData().size(); i++) {
                            sucaiData.add(bean.getBody().getData().get(i));
                        }
                        sucaiAdapter.notifyDataSetChanged();
                    } else {
                        sucaiAdapter.notifyDataSetChanged();
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });
        }
    }

    /**
     * Created in initSucaiList and used by showMaterial to refresh the list after sucaiData
     * changes.
     */
    private BasicAdapter<SuCaiBean.Data> sucaiAdapter;

    @Override
    public void showMaterialDetail(SuCaiBean bean) {
    }

    @Override
    public void showStudy(final XueXiBean bean) {
        // Follows the same flow as showMaterial, for xuexiData and xuexiAdapter.
        if (bean == null) {
            ToastUtil.show("无可用的数据加载！");
            return;
        }
        if (bean.getErrorCode().equals("0")) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    xuexiData.clear();
                    if (bean.getBody().getData() != null) {
                        for (int i = 0; i < bean.getBody().getData().size(); i++) {
                            xuexiData.add(bean.getBody().getData().get(i));
                        }
                        xuexiAdapter.notifyDataSetChanged();
                    } else {
                        xuexiAdapter.notifyDataSetChanged();
                        ToastUtil.show("无可用的数据加载！");
                    }
                }
            });
        }
    }

    public void onTabClicked(View view) {
        // Ids other than the two tab containers change nothing. Each case shows its own layout and
        // sets the other to GONE so it takes no space. It also gives its own tab the highlight
        // colour and background and resets the other tab to grey with no background.
        switch (view.getId()) {
            case R.id.ll_integral_sucai:
                sucaiLayout.setVisibility(View.VISIBLE);
                xuexiLayout.setVisibility(View.GONE);
                sucaiTab.setTextColor(Color.parseColor("#2CC1FF"));
                xuexiTab.setTextColor(Color.parseColor("#777777"));
                sucaiTab.setBackgroundResource(R.drawable.my_order_select_bg);
                xuexiTab.setBackground(null);
                break;
            case R.id.ll_integral_xuexi:
                sucaiLayout.setVisibility(View.GONE);
                xuexiLayout.setVisibility(View.VISIBLE);
                sucaiTab.setTextColor(Color.parseColor("#777777"));
                xuexiTab.setTextColor(Color.parseColor("#2CC1FF"));
                sucaiTab.setBackground(null);
                xuexiTab.setBackgroundResource(R.drawable.my_order_select_bg);
                break;
        }
    }
}
