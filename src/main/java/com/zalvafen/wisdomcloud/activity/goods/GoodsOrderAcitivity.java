/*
 * Lets the user buy one selected item, taken from whichever of MyApplication's goodsListData,
 * giftListData or plantPlan is set, and fills the inner GoodsOrder from it on create. The minus
 * and plus buttons keep the quantity in tvGoodsOrderNum and refresh count and total. The pay tap
 * validates the phone number, completes the order, submits it through the goods presenter and then
 * branches: single goods open GoodsPayAcitivity, the Xinjiang path queries customer data, fills
 * MyApplication.currentOrder and requests a QR code, and order type "1" loads user info and opens
 * GuanzhouActivity with a signed URL.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.activity.order.GuanzhouActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.LoadBean;
import com.zalvafen.wisdomcloud.javabeen.NonGeneratedOrderBean;
import com.zalvafen.wisdomcloud.javabeen.OrderProductBean;
import com.zalvafen.wisdomcloud.javabeen.goods.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.goods.GiftListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsHotJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListJavabean;
import com.zalvafen.wisdomcloud.javabeen.person.BeanResulSB;
import com.zalvafen.wisdomcloud.javabeen.person.UserInfoBean;
import com.zalvafen.wisdomcloud.javabeen.xinjiang.CustomerInformationBean;
import com.zalvafen.wisdomcloud.javabeen.xinjiang.PROD;
import com.zalvafen.wisdomcloud.presenter.InputInformationPresenter;
import com.zalvafen.wisdomcloud.presenter.InputInformationPresenterImpl;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.ConfirmationInformationView;
import com.zalvafen.wisdomcloud.view.InputinformationView;
import com.zalvafen.wisdomcloud.vip.GoodsI;
import com.zalvafen.wisdomcloud.vip.GoodsP;
import com.zalvafen.wisdomcloud.vip.GoodsV;
import com.zalvafen.wisdomcloud.vip.UserInfoI;
import com.zalvafen.wisdomcloud.vip.UserInfoP;
import com.zalvafen.wisdomcloud.vip.UserInfoV;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import com.bumptech.glide.Glide;

/**
 * Acts as the callback view for four presenter interfaces; of the callbacks, only showUserInfo,
 * onBeanRemoved, onCustomerInfoLoaded and onInfoVerified have bodies.
 */
public class GoodsOrderAcitivity extends BaseActivity implements ConfirmationInformationView, InputinformationView, GoodsV, UserInfoV {


    TextView tvGoodsOrderText;
    TextView tvGoodsOrderText2;
    /**
     * Holds the current quantity as text and is the only store of the count between taps; both
     * quantity buttons reparse it with Integer.parseInt.
     */
    TextView tvGoodsOrderNum;
    TextView discountText;
    TextView totalPriceText;
    TextView totalCountText;
    TextView priceText;
    ImageView goodsImage;
    TextView unitText;
    EditText phoneEdit;
    /**
     * Disabled when pay is tapped so the order is not submitted twice, and re-enabled by the
     * branch that ends the flow.
     */
    TextView payButton;
    //新疆多出的进度条
    RelativeLayout progressBar;
    /**
     * Created only once customer data has loaded on the Xinjiang path, so it may still be null
     * when onInfoVerified runs.
     */
    private  OrderProductBean orderProductBean;

    /**
     * A single mutable order shared by all steps. The item fields are set in onCreate, the buyer,
     * quantity, total and order number on each pay tap, and later callbacks read it.
     */
    private GoodsOrder goodsOrder = new GoodsOrder();
    private GoodsP goodsPresenter = new GoodsI();
    /**
     * Gives two fixed decimals for every price shown; for example 3 × 9.9 gives
     * 29.700000000000003, displayed as 29.70.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private UserInfoP userInfoPresenter = new UserInfoI();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_order);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);

        // Fills the screen and goodsOrder from the selected item; it must run after
        // ButterKnife.bind because it writes to the bound views.
        requestStoragePermission();
    }


    /**
     * Checks the three sources in a fixed order, so goods win over a gift pack and a gift pack
     * over a plan. If all are null, goodsOrder keeps a unit price of 0 and the total reads ¥0.00.
     */
    private void requestStoragePermission() {
        if (MyApplication.goodsListData != null) {
            //单个商品
            tvGoodsOrderText.setText(MyApplication.goodsListData.getGdName());
            tvGoodsOrderText2.setVisibility(View.GONE);
            // Only the first image path is loaded; the placeholder shows while loading and the
            // error image if the load fails.
            if (MyApplication.goodsListData.getItem_imgs().size() > 0) {
                Glide.with(this).load("http://www.shop.example:8899/surfingHigh/" + MyApplication.goodsListData.getItem_imgs().get(0))
                        .placeholder(R.mipmap.img_loading)
                        .error(R.mipmap.img_load_err)
                        .into(goodsImage);
            }
            priceText.setText("\u00a5" + priceFormat.format(MyApplication.goodsListData.getGdPrice()));

            goodsOrder.setQrCode(MyApplication.goodsListData.getQr_code());

            goodsOrder.setUnitPrice(MyApplication.goodsListData.getGdPrice());
            goodsOrder.setGoodsId(MyApplication.goodsListData.getGdId() + "");
            goodsOrder.setPackageName(Utils.htmlToText(MyApplication.goodsListData.getGdName()));
            goodsOrder.setDescribe(Utils.htmlToText(MyApplication.goodsListData.getGdName()));
            // Single goods are submitted as goods type G with order type 0 and an empty URL; the
            // pay tap routes them by goodsListData being set, not by these values.
            goodsOrder.setGoodsType("G");
            goodsOrder.setCityId(MyApplication.goodsListData.getCityId() + "");
            goodsOrder.setOrderType("0");
            goodsOrder.setOrderUrl("");
            // Stores the item's stock count; the plus button checks stock against goodsListData
            // directly rather than this field.
            goodsOrder.setSeqNo(MyApplication.goodsListData.getStork());

        } else if (MyApplication.giftListData != null) {
            //礼包
            tvGoodsOrderText.setText(MyApplication.giftListData.getName());
            tvGoodsOrderText2.setVisibility(View.GONE);
            if (MyApplication.giftListData.getItem_imgs().size() > 0) {
                Glide.with(this).load("http://www.shop.example:8899/surfingHigh/" + MyApplication.giftListData.getItem_imgs().get(0))
                        .placeholder(R.mipmap.img_loading)
                        .error(R.mipmap.img_load_err)
                        .into(goodsImage);
            }

            goodsOrder.setQrCode(MyApplication.giftListData.getQr_code());
            // Gift packs carry their own order type and URL, which decide between the user-info
            // path and a plain re-enable when pay is tapped outside Xinjiang.
            goodsOrder.setOrderType(MyApplication.giftListData.getOrderType());
            goodsOrder.setOrderUrl(MyApplication.giftListData.getOrderUrl());
            priceText.setText("\u00a5" + priceFormat.format(MyApplication.giftListData.getPrice()));

            goodsOrder.setUnitPrice(MyApplication.giftListData.getPrice());
            goodsOrder.setGoodsId(MyApplication.giftListData.getId() + "");
            goodsOrder.setPackageName(Utils.htmlToText(MyApplication.giftListData.getName()));
            goodsOrder.setDescribe(Utils.htmlToText(MyApplication.giftListData.getDescribe()));
            goodsOrder.setGoodsType("T");
            goodsOrder.setCityId(MyApplication.giftListData.getCityId() + "");
        } else if (MyApplication.plantPlan != null) {
            //套餐
            tvGoodsOrderText.setText(MyApplication.plantPlan.getName());
            tvGoodsOrderText2.setVisibility(View.GONE);
            // Plans have no image list, so a fixed drawable is shown; the city comes from
            // MyApplication.cityCode, and the name is used as is, without htmlToText.
            goodsImage.setImageResource(R.mipmap.my_integral_taocan);

            goodsOrder.setUnitPrice(MyApplication.plantPlan.getPrice());
            goodsOrder.setGoodsId(MyApplication.plantPlan.getId() + "");
            goodsOrder.setPackageName(MyApplication.plantPlan.getName());
            goodsOrder.setDescribe(MyApplication.plantPlan.getName());
            goodsOrder.setGoodsType("T");
            goodsOrder.setOrderType(MyApplication.plantPlan.getOrderType() + "");
            goodsOrder.setOrderUrl(MyApplication.plantPlan.getOrderUrl());
            goodsOrder.setCityId(MyApplication.cityCode);
        }

        // The initial total is one unit's price whatever the quantity text says, and the count
        // copies the quantity text as the layout sets it.
        totalPriceText.setText("\u00a5" + priceFormat.format(goodsOrder.getUnitPrice()));
        totalCountText.setText(tvGoodsOrderNum.getText());
    }

    @Override
    public void onBeanResult(BeanResul bean) {
    }

    @Override
    public void onGoodsListChanged(GoodsListJavabean bean) {

    }

    @Override
    public void onHotGoods(GoodsHotJavabean bean) {

    }

    @Override
    public void onBeanResultCancelled(BeanResul bean) {

    }

    @Override
    public void onBeanRemoved(BeanResul bean) {
        // Shows the server message in both branches; a null errorCode would throw on the
        // comparison.
        if (bean.getErrorCode().equals("0")) {
            ToastUtil.show(bean.getMsg());
        } else {
            ToastUtil.show(bean.getMsg());
        }
    }

    @Override
    public void onGoodsListResult(GoodsListJavabean bean) {

    }

    @Override
    public void onGiftListChanged(GiftListJavabean bean) {

    }

    @Override
    public void onGiftList2(GiftListJavabean bean) {

    }

    @Override
    public void onBeanResultSB(BeanResulSB bean) {

    }

    @Override
    public void showUserInfo(final UserInfoBean userInfo) {
        // Only errorCode "0" continues to GuanzhouActivity; any other code shows the message and
        // releases the pay button.
        if (userInfo.getErrorCode().equals("0")) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // The sign is the MD5 of the client identifier followed directly by this
                    // second-precision timestamp, and the same timestamp string goes into the URL
                    // beside it.
                    String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());// 时间戳
                    String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
                    Intent intent = new Intent(GoodsOrderAcitivity.this, GuanzhouActivity.class);
                    // Appends token, sign, timestamp, account, orderNo and crmUser to the stored
                    // order URL with leading & separators, so that URL is expected to already hold
                    // a query. Account and orderNo were set by the pay tap.
                    intent.putExtra("URL", goodsOrder.getOrderUrl() + "&token=|" + userInfo.getBody().getUserInfo().getProvince_key() + "&sign=" + sign + "&timestamp=" + timestamp + "&account=" + goodsOrder.getAccount() + "&orderNo=" + goodsOrder.getOrderNo() + "&crmUser=" + userInfo.getBody().getUserInfo().getCrm_account());
                    startActivity(intent);
                    payButton.setEnabled(true);
                }
            });
        } else {
            ToastUtil.show(userInfo.getMsg());
            payButton.setEnabled(true);
        }

    }

    public void onViewClicked(View view) {
        // One handler serves all five clickable views, told apart by id; the two quantity cases
        // update count, unit label and total together.
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
            case R.id.bt_goods_order_jian:
                // The quantity never drops below 0: from 1 the result 0 fails goodNum > 0 and "0"
                // is written, and from 0 the result -1 also writes "0".
                int goodNum = Integer.parseInt(tvGoodsOrderNum.getText().toString()) - 1;
                if (goodNum > 0) {
                    tvGoodsOrderNum.setText(goodNum + "");
                } else {
                    tvGoodsOrderNum.setText("0");
                }
                unitText.setText("x" + tvGoodsOrderNum.getText());
                totalCountText.setText(tvGoodsOrderNum.getText());
                // The total is recomputed from the shown quantity; for example 2 × 9.9 shows
                // ¥19.80.
                totalPriceText.setText("\u00a5" + priceFormat.format(Integer.parseInt(tvGoodsOrderNum.getText().toString()) * goodsOrder.getUnitPrice()));
                break;
            case R.id.bt_goods_order_jia:
                // Stock is enforced only for single goods. With stock 5 and quantity 5, 5 + 1 > 5
                // shows the toast and leaves every view unchanged. Gift packs and plans have no
                // upper bound here.
                if (MyApplication.goodsListData != null && Integer.parseInt(tvGoodsOrderNum.getText().toString()) + 1 > MyApplication.goodsListData.getStork()) {
                    ToastUtil.show("购买数量不能大于库存数量！");
                    return;
                }
                // Evaluated left to right, so the int sum happens before the string concatenation:
                // "3" becomes 4 and then "4", not "31".
                tvGoodsOrderNum.setText(Integer.parseInt(tvGoodsOrderNum.getText().toString()) + 1 + "");
                unitText.setText("x" + tvGoodsOrderNum.getText());
                totalCountText.setText(tvGoodsOrderNum.getText());
                totalPriceText.setText("\u00a5" + priceFormat.format(Integer.parseInt(tvGoodsOrderNum.getText().toString()) * goodsOrder.getUnitPrice()));
                break;
            case R.id.tv_goods_order_pay:
                //点击支付后设置按钮不可点击
                payButton.setEnabled(false);

                // The quantity comes from totalCountText, which both quantity buttons keep equal
                // to tvGoodsOrderNum.
                goodsOrder.setQuantity(Integer.parseInt(totalCountText.getText().toString()));
                // Phone validation runs before the zero-quantity check, so when both are wrong the
                // user sees the phone message first.
                boolean list = initLists();
                if (!list) {
                    //用户未输入合法手机号点击支付后，按钮可以点击
                    payButton.setEnabled(true);
                    return;
                }


                if (goodsOrder.getQuantity() == 0) {
                    ToastUtil.show("购买数量不能为0！");
                    //购买数量不能为0时，按钮可以点击
                    payButton.setEnabled(true);
                    return;
                }

                // The total is computed in double; for example 3 × 19.9 gives 59.699999999999996,
                // later shown as 59.70.
                goodsOrder.setTotal(goodsOrder.getQuantity() * goodsOrder.getUnitPrice());

                goodsOrder.setPhone(phoneEdit.getText().toString());

                // The entered phone number doubles as the account, which the Xinjiang query sends
                // as accNbr and showUserInfo appends to the URL.
                goodsOrder.setAccount(phoneEdit.getText().toString());
                goodsOrder.setOrderKind("");
                goodsOrder.setPayChannel("11");
                goodsOrder.setPayMethod("手机");
                goodsOrder.setDescribe("");
                // The order number is the millisecond clock as a decimal string; it is reused as
                // the Xinjiang pay_order_no and in the GuanzhouActivity URL.
                goodsOrder.setOrderNo(System.currentTimeMillis() + "");

                // The branches below run as soon as this call returns; none of them waits on a
                // presenter callback for the submit result.
                goodsPresenter.submitPayOrder(this, MyApplication.deviceId, goodsOrder.getPhone(), goodsOrder.getAccount(),
                        goodsOrder.getPayMethod(), goodsOrder.getOrderKind(), goodsOrder.getCityId(),
                        goodsOrder.getPackageName(), goodsOrder.getGoodsType(), goodsOrder.getOrderNo(),
                        goodsOrder.getDescribe(), goodsOrder.getQuantity(), goodsOrder.getUnitPrice(), goodsOrder.getGoodsId(), goodsOrder.getTotal());

                // Single goods go straight to GoodsPayAcitivity with the account and the formatted
                // total, such as Amount "59.70".
                if (MyApplication.goodsListData != null) {//单个商品
                    Intent intent = new Intent(this, GoodsPayAcitivity.class);
                    intent.putExtra("Account", goodsOrder.getAccount());
                    intent.putExtra("Amount", priceFormat.format(goodsOrder.getTotal()) + "");
                    startActivity(intent);
                    payButton.setEnabled(true);
                } else {
                   //判断是否是新疆，给新疆用户生产二维码//新疆多出的步奏
                    if (MyApplication.provinceCode.equals("新疆")) {
                        // The progress overlay is hidden again by onCustomerInfoLoaded on failure
                        // or by onInfoVerified.
                        progressBar.setVisibility(View.VISIBLE);
                        requestLocationPermission();
                    } else if (goodsOrder.getOrderType().equals("1")) {
                        // Continues in showUserInfo, which re-enables the button in both of its
                        // branches.
                        userInfoPresenter.loadUserInfo(GoodsOrderAcitivity.this, MyApplication.deviceId);
                    } else {
                        payButton.setEnabled(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only for a non-empty, 11-character number matching the pattern. Each failure
     * shows its own toast and moves focus back to the phone field.
     */
    private boolean initLists() {
        // The pattern accepts 1, then a digit 3 to 9, then eight digits, 11 in all; for example
        // 13000000000 matches and 12000000000 fails on its second digit.
        final Pattern p = Pattern
                .compile("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(18[0-9])|(17[0-9])|(19[0-9]))\\d{8}$");
        String phoneNumber = phoneEdit.getText().toString().trim();
        //判断电话号码是否为空
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.show("请先输入电话号码");
            phoneEdit.requestFocus();
            return false;
        }
        // 判断电话号码的位数是否是11位
        if (phoneNumber.length() != 11) {
            ToastUtil.show("请输入11位的手机号码");
//        获得焦点
            phoneEdit.requestFocus();
            return false;
        }
        // 判断手机号码的有效性
        if (!p.matcher(phoneNumber).matches()) {
            ToastUtil.show("你输入的不是一个有效的电话号码，请重新再输");
            phoneEdit.requestFocus();
            return false;
        }


        return true;
    }


    //新疆生成二维码的方法
    private void requestLocationPermission() {
        //查询客户资料
        String dateString = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // transactionId is channelId + yyyyMMdd + 10 random digits, and reqId1 is channelId +
        // yyyyMMddHHmmssSSS + 5 random digits. Each new Date() is taken separately.
        String dateString1 = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String sjs = Utils.randomDigits(10);
        InputInformationPresenter inputInformationPresenter = new InputInformationPresenterImpl();
        String transactionId = StringUtil.channelId + dateString + sjs;
        String dateTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // LinkedHashMap keeps insertion order, so the JSON fields come out in the order they are
        // put below.
        LinkedHashMap<String, String> param = new LinkedHashMap();
        param.put("transactionId", transactionId);
        param.put("accNbr", goodsOrder.getAccount());
        param.put("areaNo", "0903");
        param.put("query_type", "1");
        param.put("product_type", "12");
        param.put("reqTime", dateTime);
        String reData = GsonUtil.toJson(param);
        String sjs1 = Utils.randomDigits(5);
        String reqId1 = StringUtil.channelId + dateString1 + sjs1;
        //结果未赋值，签名和请求使用的仍是未转义的JSON
        reData.replace("\"", "\\\"");
        // The signed text joins appId, infos, interKeyWord and reqId as key=value pairs with &,
        // then appends signKey with no separator. Its MD5 is sent as sign along with the same
        // reData and reqId1.
        String p = "appId=" + StringUtil.channelId + "&infos=" + reData + "&interKeyWord=NewCrmAllInfoController.getNewCrmAllInfo&reqId=" + reqId1 + StringUtil.signKey;
        String sign = Utils.md5(p);
        inputInformationPresenter.queryCustomerInfo(this, StringUtil.channelId, reData, "NewCrmAllInfoController.getNewCrmAllInfo", reqId1, sign);


    }

    @Override
    public void onInfoSubmitted(boolean b, String s) {

    }

    @Override
    public void onCustomerInfoLoaded(boolean isValid, CustomerInformationBean customerInformationBean) {
        // Only a valid response with at least one info entry continues. A valid response with no
        // info entries leads to no further step here.
        if (isValid) {

            //若返回参数不为空
            if (customerInformationBean != null && customerInformationBean.getInfos() != null && customerInformationBean.getInfos().size() > 0) {
                // Reuses an existing currentOrder, so any field that fillBuyerInfo does not set
                // keeps its earlier value.
                if (MyApplication.currentOrder == null) {
                    MyApplication.currentOrder = new NonGeneratedOrderBean();
                }
                //填写Buyer相关参数

                fillBuyerInfo(customerInformationBean);
                // Kept in a field so that onInfoVerified can call orderProduct on the same bean
                // after the QR code request.
                orderProductBean=new OrderProductBean(this);
                //生成二维码
                orderProductBean.getQRCode();

            }

        } else {
            //若不成功，消除进度条并提示用户
            Utils.postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                payButton.setEnabled(true);
                            }
                        });

            ToastUtil.show("网络延时未查询到客户的宽带业务及相关资料");

        }

    }

    private void fillBuyerInfo(CustomerInformationBean customerInformationBean) {
        // Name and address are cleared first so that a previous order's buyer does not remain when
        // no broadband product is found.
        MyApplication.currentOrder.setBuyerName("");
        MyApplication.currentOrder.setBuyerAddress("");
        PROD d = new PROD();
        int flag = -1;
        // Walks only the first info, SvcCont, PROMS and PRODS, but every PROM and PROD inside
        // them; an empty one of those first lists throws IndexOutOfBoundsException.
        for (int i = 0; i < customerInformationBean.getInfos().get(0).getContractRoot().getSvcCont().get(0).getPROMS().get(0).getPROM().size(); i++) {
            for (int j = 0; j < customerInformationBean.getInfos().get(0).getContractRoot().getSvcCont().get(0).getPROMS().get(0).getPROM().get(i).getPRODS().get(0).getPROD().size(); j++) {
                // flag is the index of the broadband word in the product's first name, or -1 when
                // it is absent. The first match wins: names "A" then "B宽带" stop at j = 1 and break
                // both loops through the flag check.
                flag = customerInformationBean.getInfos().get(0).getContractRoot().getSvcCont().get(0).getPROMS().get(0).getPROM().get(i).getPRODS().get(0).getPROD().get(j).getPROD_NAME().get(0).indexOf("宽带");
                if (flag > -1) {
                    d = customerInformationBean.getInfos().get(0).getContractRoot().getSvcCont().get(0).getPROMS().get(0).getPROM().get(i).getPRODS().get(0).getPROD().get(j);

                    MyApplication.currentOrder.setBuyerName(d.getACCOUNT_NAME().get(0));
                    MyApplication.currentOrder.setBuyerAddress(d.getINSTALL_ADDRESS().get(0));

                    break;
                }
            }
            if (flag > -1) {
                break;
            }
        }


        MyApplication.currentOrder.setBuyerAccount(goodsOrder.getAccount());//宽带账号
        MyApplication.currentOrder.setSetMealAmount(goodsOrder.getTotal());//总金额
        MyApplication.currentOrder.setPackageId(goodsOrder.getGoodsId());
        MyApplication.currentOrder.setPay_order_no(goodsOrder.getOrderNo());//addPayOrder记录的订单号
        MyApplication.currentOrder.setDescribe(goodsOrder.getDescribe());
        MyApplication.currentOrder.setPackpageName(goodsOrder.getPackageName());
        MyApplication.currentOrder.setProType("套餐");
        MyApplication.currentOrder.setBuyerType("12");


        // Province and city come from the stored LoadBean JSON. The area code is "0" plus
        // requestCode, so 123 gives "0123", and it is set only when a city name is present.
        if (!TextUtils.isEmpty(MyApplication.loadBeanJson)) {


            LoadBean loadBean = GsonUtil.fromJson(MyApplication.loadBeanJson, LoadBean.class);
            if (loadBean != null && loadBean.getBody() != null) {
                if (loadBean.getBody().getParentOrgName() != null) {
                    MyApplication.currentOrder.setBuyerAreaProvince(loadBean.getBody().getParentOrgName());
                }
                if (loadBean.getBody().getCityName() != null) {
                    String cityName = loadBean.getBody().getCityName();
                    MyApplication.currentOrder.setBuyerAreaCity(cityName);
                    MyApplication.currentOrder.setAreaCode("0" + MyApplication.requestCode);
                }


            }
        }


        MyApplication.currentOrder.setUserID(MyApplication.deviceId);
    }

    /**
     * On success, marks isClickOrderInformation in the config preferences, places the product
     * order if a bean exists and opens GoodsXJPayAcitivity. Both outcomes hide the overlay and
     * re-enable pay on the main thread.
     */
    @Override
    public void onInfoVerified(boolean b, String s) {
        //若成功，则进入支付页面
        if (b) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("isClickOrderInformation", true).commit();
                    if(orderProductBean!=null){
                        orderProductBean.orderProduct();
                    }
                    Intent intent = new Intent(GoodsOrderAcitivity.this, GoodsXJPayAcitivity.class);
                    startActivity(intent);
                    payButton.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                }
            });

        } else {
            ToastUtil.show(s);
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    payButton.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                }
            });
        }

    }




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

    /**
     * A plain mutable holder for one order, as an inner class tied to this activity instance.
     */
    public class GoodsOrder {
        private String phone;
        private String account;
        private String payMethod;
        private String orderKind;
        private String cityId;
        private String packageName;
        private String goodsType;
        private String payChannel = "";
        private String describe;
        private int seqNo;
        private int quantity;
        private double unitPrice;
        private String goodsId;
        private double total;
        private String orderNo;
        /**
         * Is "0" for single goods and otherwise comes from the gift pack or plan; "1" selects the
         * user-info path when pay is tapped outside Xinjiang.
         */
        private String orderType;
        private String orderUrl;
        private String qrCode;

        public void setSeqNo(int stork) {
            seqNo = stork;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getOrderKind() {
            return orderKind;
        }

        public void setOrderKind(String orderKind) {
            this.orderKind = orderKind;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderUrl() {
            return orderUrl;
        }

        public void setOrderUrl(String orderUrl) {
            this.orderUrl = orderUrl;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }
    }
}
