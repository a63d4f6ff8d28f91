/*
 * Shows the detail page of a single goods item or a plan in a web view, and a horizontal strip of
 * recommended items below it. The item shown comes from whichever of three shared selections on
 * MyApplication is set. loadDetail builds the page URL, copies a tapped recommendation into the
 * matching shared selection and asks the recommend presenter for related items. The presenter
 * callbacks refill hotGoods on the main thread and refresh the dots and adapter, and tapping a
 * card calls loadDetail again for that card. Buy and promote clicks read the same shared
 * selections to choose the next screen, while a custom chrome client moves full-screen web video
 * into frameLayout and switches orientation.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zalvafen.wisdomcloud.activity.order.GuanzhouActivity;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.goods.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.goods.GiftListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsHotJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListJavabean;
import com.zalvafen.wisdomcloud.javabeen.person.BeanResulSB;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.vip.GoodsI;
import com.zalvafen.wisdomcloud.vip.GoodsP;
import com.zalvafen.wisdomcloud.vip.GoodsV;
import com.zalvafen.wisdomcloud.vip.H5Link;
import com.zalvafen.wisdomcloud.vip.RecommendI;
import com.zalvafen.wisdomcloud.vip.RecommendP;
import com.zalvafen.wisdomcloud.vip.RecommendV;
import com.zalvafen.wisdomcloud.wheel.ScrollWebView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.bumptech.glide.Glide;

/**
 * 套餐/单品 详情；
 */
public class SingleDetailedActivity extends BaseActivity implements GoodsV, RecommendV {

	/**
	 * 商品详情网页；
	 */
	ScrollWebView webView;

	TextView titleView;

	/**
	 * 全屏视频；
	 */
	RelativeLayout frameLayout;

	/**
	 * 购买按钮；
	 */
	TextView buyButton;

	LinearLayout barLayout;

	/**
	 * Page indicators for the recommendation strip: updateDots decides how many are visible from
	 * the list size, and the idle-scroll listener lights the current one.
	 */
	ImageView dot1;
	ImageView dot2;
	ImageView dot3;

	/**
	 * 推荐商品列表；
	 */
	RecyclerView recommendRecycler;

	/**
	 * 推荐商品面板；
	 */
	LinearLayout recommendLayout;

	/**
	 * 推荐面板关闭按钮；
	 */
	ImageView closeButton;

	/**
	 * 打开推荐面板；
	 */
	ImageView openButton;

	/**
	 * 处理网页中视频全屏播放的 WebChromeClient
	 */
	class MyWebChromeClient extends WebChromeClient {

		// 全屏播放时的视频视图
		private View customView;

		/**
		 * Callback received with the full-screen view; it has to be told the view is hidden when
		 * full screen ends.
		 */
		private CustomViewCallback customViewCallback;

		private MyWebChromeClient() {
		}

		/**
		 * Only one full-screen view is held at a time: a second request is declined at once by
		 * reporting it hidden. Otherwise the video view goes into frameLayout, the page is hidden
		 * and landscape is requested, and a landscape configuration makes onConfigurationChanged
		 * switch the window to full screen.
		 */
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			super.onShowCustomView(view, callback);
			if (this.customView != null) {
				callback.onCustomViewHidden();
				return;
			}
			this.customView = view;
			frameLayout.addView(customView);
			this.customViewCallback = callback;
			webView.setVisibility(View.GONE);
			// 切换为横屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		/**
		 * The page is made visible first, so it comes back even when no custom view is held. Then
		 * the view is removed, the callback notified and customView cleared so a later request is
		 * accepted, and portrait is restored.
		 */
		@Override
		public void onHideCustomView() {
			webView.setVisibility(View.VISIBLE);
			if (customView == null) {
				return;
			}
			customView.setVisibility(View.GONE);
			frameLayout.removeView(customView);
			customViewCallback.onCustomViewHidden();
			customView = null;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			super.onHideCustomView();
		}
	}

	/**
	 * 全屏视频；
	 */
	private MyWebChromeClient chromeClient;


	/**
	 * 商品业务逻辑；
	 */
	private GoodsP goodsPresenter = new GoodsI();

	/**
	 * 套餐的订购方式；
	 */
	private String orderType = "0";

	/**
	 * 推荐商品逻辑；
	 */
	private RecommendP recommendPresenter = new RecommendI();
	/**
	 * Backing list of the recommendation adapter; onGiftList and onGoodsList clear and refill it,
	 * and onPageEnd and updateDots read its size.
	 */
	private ArrayList<GoodsHotJavabean.Data> hotGoods = new ArrayList<>();
	private BasicAdapter adapter;
	/**
	 * Always two decimals, so a price of 9.5 is shown as ¥9.50 on a card.
	 */
	private DecimalFormat priceFormat = new DecimalFormat("0.00");

	/***
	 * 推荐面板是否还未自动显示过；
	 */
	private boolean firstLoad = true;

	/**
	 * Written by the scroll listener when scrolling stops, and read by the runnable it posts to
	 * pick which dot to light.
	 */
	private int lastVisiblePosition = 0;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_single_detailed);
		// Fills the view fields through the generated binder; every view used below depends on it,
		// so it must stay right after setContentView.
		ButterKnife.bind(this);
		MyApplication.activityStack.add(this);

		/*************************网页设置*************************/
		WebSettings webSettings = webView.getSettings();
		// Wide viewport together with overview mode makes the page fit the screen width.
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		// 是否保存密码
		webSettings.setSavePassword(false);

		// 开启自动保存表单功能
		webSettings.setSaveFormData(true);

		// 设置是否支持 JavaScript
		webSettings.setJavaScriptEnabled(true);

		// 设置是否支持地理定位
		webSettings.setGeolocationEnabled(true);

		// 设置地理定位的位置
		webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");

		// DOM 存储功能
		webSettings.setDomStorageEnabled(true);

		webView.requestFocus();

		chromeClient = new MyWebChromeClient();
		webView.setWebChromeClient(chromeClient);

		// Any SSL error cancels the load instead of proceeding, so a page with a certificate
		// problem is not shown.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler,
										   SslError error) {
				handler.cancel();
			}
		});

		webView.setListener(new ScrollWebView.OnScrollListener() {
			@Override
			public void onPageEnd() {
				// 首次触发时显示推荐商品面板；
				if (firstLoad && hotGoods.size() > 0) {
					// firstLoad is only cleared here, so the panel opens by itself at most once
					// per activity, even after loadDetail hides it for a new item.
					recommendLayout.setVisibility(View.VISIBLE);
					firstLoad = false;
				}
			}

			@Override
			public void onPageTop() {

			}
		});

		// 加载网页；
		loadDetail();

		/*****************推荐商品*****************/
		recommendRecycler.setLayoutManager(new GridLayoutManager(MyApplication.getAppContext(), 1, GridLayoutManager.HORIZONTAL
				, false));
		// Each card reads its item from hotGoods by position; an image loads only when the item
		// has at least one image URL, and then only the first is used.
		adapter = new BasicAdapter<GoodsHotJavabean.Data>(hotGoods, R.layout.goods_tuijian_item, new BasicAdapter.AdapterListener<GoodsHotJavabean.Data>() {
			@Override
			public void bind(BasicAdapter.MyBaseViewHolder holder, final int position) {
				final GoodsHotJavabean.Data data = hotGoods.get(position);
				if (data != null) {
					RelativeLayout rootLayout = holder.findView(R.id.rl_root);
					TextView price = holder.findView(R.id.tv_goods_single_jine);
					TextView name = holder.findView(R.id.tv_goods_single_text);
					TextView number = holder.findView(R.id.tv_goods_single_renqi);
					ImageView imageView = holder.findView(R.id.iv_goods_single_image);
					if (hotGoods.get(position).getImgUrl().size() > 0) {
						Glide.with(MyApplication.getAppContext()).load("http://www.shop-images.example:8899/surfingHigh/" + hotGoods.get(position).getImgUrl().get(0))
								.placeholder(R.mipmap.img_loading).error(R.mipmap.img_load_err).into(imageView);
					}
					price.setText("¥" + priceFormat.format(hotGoods.get(position).getPrice()));
					name.setText(hotGoods.get(position).getName());
					number.setVisibility(View.INVISIBLE);
					// Tapping a card stores it as hotGoodsData, which loadDetail checks before any
					// other selection, so the page, title and recommendations switch to that item.
					rootLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							MyApplication.hotGoodsData = hotGoods.get(position);
							// 加载新的网页详情；
							loadDetail();
						}
					});
					// Cards get margins by column of three: positions 0, 3, 6 get a wider left
					// margin, 2, 5, 8 a wider right margin, and the rest 10 on both sides. For
					// example, position 4 gives 4 % 3 = 1 and margins 10, 20, 10, 0. All four
					// margins are set for every residue, so a reused holder never keeps an earlier
					// card's margins.
					int i = position % 3;
					if (i == 0) {
						ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
						layoutParams.setMargins(20, 20, 10, 0);
						rootLayout.requestLayout();
					}
					if (i == 1) {
						ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
						layoutParams.setMargins(10, 20, 10, 0);
						rootLayout.requestLayout();
					}
					if (i == 2) {
						ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
						layoutParams.setMargins(10, 20, 20, 0);
						rootLayout.requestLayout();
					}
				}
			}
		});
		// 每次滚动到一页；
		PagerSnapHelper snap = new PagerSnapHelper();
		snap.attachToRecyclerView(recommendRecycler);
		recommendRecycler.setAdapter(adapter);

		recommendRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// 0 is RecyclerView's idle state, so the indicator updates only once scrolling has
				// stopped; the cast holds because the GridLayoutManager set above extends
				// LinearLayoutManager.
				if (newState == 0) {
					LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
					lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
					Utils.postToMainThread(new Runnable() {
						@Override
						public void run() {
							// All three dots are reset to the inactive image before one is lit.
							dot1.setImageResource(R.mipmap.tuijian_dot_2);
							dot2.setImageResource(R.mipmap.tuijian_dot_2);
							dot3.setImageResource(R.mipmap.tuijian_dot_2);
							// The page is taken from the last visible position: below 3 lights the
							// first dot, 3 to 5 the second, and anything else the third. For
							// example, 5 lights dot2 and 8 lights dot3.
							if (lastVisiblePosition < 3) {
								dot1.setImageResource(R.mipmap.tuijian_dot_1);
							} else if (lastVisiblePosition >= 3 && lastVisiblePosition < 6) {
								dot2.setImageResource(R.mipmap.tuijian_dot_1);
							} else {
								dot3.setImageResource(R.mipmap.tuijian_dot_1);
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
	 * 加载套餐/单品详情；
	 */
	private void loadDetail() {
		String url = "";
		// Selection order is: a tapped recommendation in hotGoodsData, then goodsListData, then
		// giftListData. The panel is hidden on each call and only reappears through onPageEnd or
		// the open button.
		recommendLayout.setVisibility(View.GONE);
		if (MyApplication.hotGoodsData != null) {
			// Type "G" marks a single item; any other value, including null, is handled as a plan.
			if (MyApplication.hotGoodsData.getType() != null && MyApplication.hotGoodsData.getType().equals("G")) {
				titleView.setText("单品详情");
				url = H5Link.buildGoodsDetailUrl(MyApplication.hotGoodsData.getId() + "", MyApplication.deviceId);

				// The recommendation is copied into a new goodsListData because the buy and
				// promote branches of onViewClicked read goodsListData, not hotGoodsData.
				MyApplication.goodsListData = new GoodsListJavabean.Data();
				MyApplication.goodsListData.setGdId(MyApplication.hotGoodsData.getId());
				MyApplication.goodsListData.setCityId(MyApplication.hotGoodsData.getCityId());
				MyApplication.goodsListData.setItem_imgs(MyApplication.hotGoodsData.getImgUrl());
				MyApplication.goodsListData.setGdName(MyApplication.hotGoodsData.getName());
				MyApplication.goodsListData.setQr_code(MyApplication.hotGoodsData.getQr_code());
				MyApplication.goodsListData.setGdPrice((float) MyApplication.hotGoodsData.getPrice());
				MyApplication.goodsListData.setGdType(MyApplication.hotGoodsData.getType());

				// 获得推荐的商品
				recommendPresenter.getAdviseList(this, MyApplication.hotGoodsData.getId() + "", MyApplication.deviceId);
			} else {
				titleView.setText("套餐详情");
				// Plans use the plan detail URL and getAdvisePlanList, while single items use the
				// goods detail URL and getAdviseList; both pass the id as a string together with
				// the device id.
				url = H5Link.buildTDetailUrl(MyApplication.hotGoodsData.getId() + "", MyApplication.deviceId);

				// 保存选中的推荐商品；
				MyApplication.giftListData = new GiftListJavabean.Data();
				MyApplication.giftListData.setId(MyApplication.hotGoodsData.getId());
				MyApplication.giftListData.setItem_imgs(MyApplication.hotGoodsData.getImgUrl());
				MyApplication.giftListData.setName(MyApplication.hotGoodsData.getName());
				MyApplication.giftListData.setQr_code(MyApplication.hotGoodsData.getQr_code());
				MyApplication.giftListData.setPrice((float) MyApplication.hotGoodsData.getPrice());
				MyApplication.giftListData.setDescribe(MyApplication.hotGoodsData.getDescribe());
				MyApplication.giftListData.setOrderType(MyApplication.hotGoodsData.getOrderType());
				MyApplication.giftListData.setOrderUrl(MyApplication.hotGoodsData.getOrderUrl());
				// orderType is refreshed here because the plan buy branch of onViewClicked reads
				// this field rather than giftListData.
				orderType = MyApplication.giftListData.getOrderType();
				// 获得推荐的商品
				recommendPresenter.getAdvisePlanList(this, MyApplication.hotGoodsData.getId() + "", MyApplication.deviceId);
			}
		} else if (MyApplication.goodsListData != null) {
			titleView.setText("单品详情");
			url = H5Link.buildGoodsDetailUrl(MyApplication.goodsListData.getGdId() + "", MyApplication.deviceId);

			// 获得推荐的商品
			recommendPresenter.getAdviseList(this, MyApplication.goodsListData.getGdId() + "", MyApplication.deviceId);

			// The buy button is kept only when the item has a QR code, and is hidden otherwise.
			if (MyApplication.goodsListData.getQr_code() != null) {
				buyButton.setText("立即订购");
			} else {
				buyButton.setVisibility(View.GONE);
			}
		} else if (MyApplication.giftListData != null) {
			titleView.setText("套餐详情");

			// 获得推荐的商品
			recommendPresenter.getAdvisePlanList(this, MyApplication.giftListData.getId() + "", MyApplication.deviceId);

			url = H5Link.buildTDetailUrl(MyApplication.giftListData.getId() + "", MyApplication.deviceId);
			orderType = MyApplication.giftListData.getOrderType();
			// equals is called on provinceCode, so it must be non-null whenever a plan is loaded.
			if (MyApplication.provinceCode.equals("新疆")) {
				buyButton.setText("立即订购");
			} else {
				if (MyApplication.giftListData.getOrderType() != null && MyApplication.giftListData.getOrderType().equals("1")) {
					buyButton.setVisibility(View.VISIBLE);
					buyButton.setText("立即订购");
				} else {
					buyButton.setVisibility(View.VISIBLE);
					buyButton.setText("立即订购");
				}
			}
		}
		webView.loadUrl(url);
	}

	/**
	 * Shared handler for the five clicks wired by the binder, dispatched by view id.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_tuijian_close:
				recommendLayout.setVisibility(View.GONE);
				// Closing the panel shows the open button, so the panel can be brought back.
				openButton.setVisibility(View.VISIBLE);
				break;
			case R.id.iv_tuijian_open:
				recommendLayout.setVisibility(View.VISIBLE);
				break;
			case R.id.iv_main_menu:
				finish();
				break;
			case R.id.tv_goods_single_tuiguang:
				// Promotion sends the item with "G" when goodsListData is set, otherwise the plan
				// with "T"; with neither set, nothing is sent.
				if (MyApplication.goodsListData != null) {
					goodsPresenter.extendGoods(this, "G", MyApplication.goodsListData.getGdId() + "", MyApplication.deviceId);
				} else if (MyApplication.giftListData != null) {
					goodsPresenter.extendGoods(this, "T", MyApplication.giftListData.getId() + "", MyApplication.deviceId);
				}
				break;
			case R.id.tv_goods_single_dinggou:
				// Each buy path first requests a face order from the presenter and then starts the
				// next screen at once, without waiting for that request's result.
				if (MyApplication.goodsListData != null) {
					// 先获得面单
					recommendPresenter.getFaceOrder(this, MyApplication.goodsListData.getGdId() + "", MyApplication.deviceId
							, "G");
					// 跳转到购买页面；
					Intent intent2 = new Intent(SingleDetailedActivity.this, GoodsPayAAcitivity.class);
					startActivity(intent2);

				} else {
					// For plans, the province check comes first and always leads to
					// GoodsOrderAcitivity, whatever orderType holds.
					if (MyApplication.provinceCode.equals("新疆")) {
						// 先获得面单
						recommendPresenter.getFaceOrder(this, MyApplication.giftListData.getId() + "", MyApplication.deviceId
								, "T");
						// 跳转到购买页面；
						Intent intent = new Intent(SingleDetailedActivity.this, GoodsOrderAcitivity.class);
						startActivity(intent);
					} else {
						// orderType "1" opens GuanzhouActivity with the plan's order URL under the
						// "URL" extra; any other value, including the default "0", opens
						// GoodsPayAAcitivity.
						if ("1".equals(orderType)) {
							// 先获得面单
							recommendPresenter.getFaceOrder(this, MyApplication.giftListData.getId() + "", MyApplication.deviceId
									, "T");

							Intent intent = new Intent(SingleDetailedActivity.this, GuanzhouActivity.class);
							intent.putExtra("URL", MyApplication.giftListData.getOrderUrl());
							startActivity(intent);
						} else {
							// 先获得面单
							recommendPresenter.getFaceOrder(this, MyApplication.giftListData.getId() + "", MyApplication.deviceId
									, "T");

							Intent intent = new Intent(SingleDetailedActivity.this, GoodsPayAAcitivity.class);
							startActivity(intent);
						}
					}
				}
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// WebView.onResume and onPause resume and pause the page's processing; any exception is
		// only printed and does not stop the lifecycle call.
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
	public void onGiftListChanged(GiftListJavabean giftDetail) {
		// Only error code "0" is handled. The first element of the body data becomes the shared
		// plan selection and orderType, and the buy button is updated on the main thread; an empty
		// data list makes get(0) throw IndexOutOfBoundsException.
		if (giftDetail.getErrorCode().equals("0")) {
			Utils.postToMainThread(new Runnable() {
				@Override
				public void run() {
					new Gson().toJson(giftDetail.getBody().getData().get(0));
					MyApplication.giftListData = new GiftListJavabean.Data();
					MyApplication.giftListData = giftDetail.getBody().getData().get(0);
					orderType = MyApplication.giftListData.getOrderType();
					if (MyApplication.provinceCode.equals("新疆")) {
						buyButton.setText("立即订购");
					} else if (MyApplication.giftListData.getOrderType() != null && MyApplication.giftListData.getOrderType().equals("1")) {
						buyButton.setText("立即订购");
					} else {
						buyButton.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	@Override
	public void onGoodsListChanged(GoodsListJavabean goodsDetail) {
		if (goodsDetail.getErrorCode().equals("0")) {
			Utils.postToMainThread(new Runnable() {
				@Override
				public void run() {
					new Gson().toJson(goodsDetail.getBody().getData().get(0));
					MyApplication.goodsListData = new GoodsListJavabean.Data();
					MyApplication.goodsListData = goodsDetail.getBody().getData().get(0);
					// An item counts as buyable only with a non-null, non-empty QR code; otherwise
					// the buy button is hidden.
					if (MyApplication.goodsListData.getQr_code() != null && !MyApplication.goodsListData.getQr_code().equals("")) {
						buyButton.setText("立即订购");
					} else {
						buyButton.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	@Override
	public void onGiftList(GiftListJavabean giftList) {
		// A null response shows a toast, while a response with a non-zero error code is dropped
		// without any message.
		if (giftList == null) {
			ToastUtil.show("无可用的数据加载！");
			return;
		}
		if (giftList.getErrorCode().equals("0")) {
			Utils.postToMainThread(new Runnable() {
				@Override
				public void run() {
					// The list is cleared before refilling, so each response replaces the cards
					// rather than appending; notifyDataSetChanged below lets the adapter see the
					// new contents.
					hotGoods.clear();
					if (giftList.getBody().getData() != null) {
						for (int i = 0; i < giftList.getBody().getData().size(); i++) {
							GoodsHotJavabean.Data data = new GoodsHotJavabean.Data();
							data.setId(giftList.getBody().getData().get(i).getId());
							data.setImgUrl(giftList.getBody().getData().get(i).getItem_imgs());
							data.setName(giftList.getBody().getData().get(i).getName());
							data.setPrice(giftList.getBody().getData().get(i).getPrice());
							data.setQr_code(giftList.getBody().getData().get(i).getQr_code());
							data.setOrderType(giftList.getBody().getData().get(i).getOrderType());
							data.setOrderUrl(giftList.getBody().getData().get(i).getOrderUrl());
							data.setDescribe(giftList.getBody().getData().get(i).getDescribe());
							// Type "T" makes a later tap on this card go through the plan branch
							// of loadDetail.
							data.setType("T");
							hotGoods.add(data);
						}
						updateDots();

						// The open button appears only when at least one recommendation arrived.
						if (hotGoods.size() > 0) {
							openButton.setVisibility(View.VISIBLE);
						}

						adapter.notifyDataSetChanged();
					} else {
						ToastUtil.show("无可用的数据加载！");
					}
				}
			});
		}
	}

	@Override
	public void onGiftList2(GiftListJavabean giftList) {

	}

	@Override
	public void onHotGoods(GoodsHotJavabean hotGoods) {

	}

	@Override
	public void onGoodsList(final GoodsListJavabean goodsList) {
		if (goodsList == null) {
			ToastUtil.show("无可用的数据加载！");
			return;
		}
		if (goodsList.getErrorCode().equals("0")) {
			Utils.postToMainThread(new Runnable() {
				@Override
				public void run() {
					hotGoods.clear();
					if (goodsList.getBody().getData() != null) {
						for (int i = 0; i < goodsList.getBody().getData().size(); i++) {
							GoodsHotJavabean.Data data = new GoodsHotJavabean.Data();
							data.setId(goodsList.getBody().getData().get(i).getGdId());
							data.setImgUrl(goodsList.getBody().getData().get(i).getItem_imgs());
							data.setName(goodsList.getBody().getData().get(i).getGdName());
							data.setPrice(goodsList.getBody().getData().get(i).getGdPrice());
							data.setQr_code(goodsList.getBody().getData().get(i).getQr_code());
							data.setCityId(goodsList.getBody().getData().get(i).getCityId());
							// Type "G" makes a later tap on this card go through the single-item
							// branch of loadDetail and rebuild goodsListData from it.
							data.setType("G");
							hotGoods.add(data);
						}
						updateDots();

						if (hotGoods.size() > 0) {
							openButton.setVisibility(View.VISIBLE);
						}

						adapter.notifyDataSetChanged();
					} else {
						ToastUtil.show("无可用的数据加载！");
					}
				}
			});
		}
	}

	/**
	 * 更新推荐列表的指示点；
	 */
	private void updateDots() {
		// Dot count follows the number of cards in groups of three: 1 to 3 cards show one dot, 4
		// to 6 show two, and 7 or more show three. For example, 5 cards show dot1 and dot2. With
		// no cards, no branch matches and the dots keep their previous visibility.
		if (hotGoods.size() < 0) {
			dot1.setVisibility(View.GONE);
			dot2.setVisibility(View.GONE);
			dot3.setVisibility(View.GONE);
		} else if (hotGoods.size() > 0 && hotGoods.size() < 4) {
			dot1.setVisibility(View.VISIBLE);
			dot2.setVisibility(View.GONE);
			dot3.setVisibility(View.GONE);
		} else if (hotGoods.size() > 3 && hotGoods.size() < 7) {
			dot1.setVisibility(View.VISIBLE);
			dot2.setVisibility(View.VISIBLE);
			dot3.setVisibility(View.GONE);
		} else if (hotGoods.size() > 6) {
			dot1.setVisibility(View.VISIBLE);
			dot2.setVisibility(View.VISIBLE);
			dot3.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Portrait clears full screen and forces it off, and landscape does the reverse, matching
		// the orientations MyWebChromeClient requests when video enters and leaves full screen.
		switch (newConfig.orientation) {
			case Configuration.ORIENTATION_PORTRAIT:
				getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				break;
			case Configuration.ORIENTATION_LANDSCAPE:
				getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				break;
		}
	}

	@Override
	public void onBeanRemoved(BeanResul beanResul) {

	}

	@Override
	public void onBeanResult(BeanResul beanResult) {

	}

	@Override
	public void onBeanResultCancelled(BeanResul beanResult) {
		// On error code "0", ExtensionActivity opens with the result's TexFId as a string extra;
		// otherwise the result's message is shown as a toast.
		if (beanResult.getErrorCode().equals("0")) {
			// 成功后跳转到推广页面；
			Intent extendIntent = new Intent(MyApplication.getAppContext(), ExtensionActivity.class);
			extendIntent.putExtra("TexFId", beanResult.getTexFId() + "");
			startActivity(extendIntent);

		} else {

			ToastUtil.show(beanResult.getMsg());
		}
	}

	@Override
	public void onBeanResultSB(BeanResulSB beanResultSB) {

	}

	@Override
	public void onBackPressed() {
		// Back first walks the web view's history, so the activity closes only from the first
		// page.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The web view is destroyed after super.onDestroy and must not be used afterwards.
		webView.destroy();
	}

	@Override
	public void onFaceOrder(GoodsListJavabean goodsInfo) {

	}

	@Override
	public void onGoodsListResult(GoodsListJavabean goodsList) {

	}
}
