/*
 * Flattens the first entry of MyApplication.orderList into fields and sends them, with a timestamp
 * and an MD5 sign, through submitPayOrder on a presenter made per bean. save re-reads the order on
 * every call, so the fields reflect the latest call.
 */
package com.zalvafen.wisdomcloud.javabeen;

import com.zalvafen.wisdomcloud.activity.order.ConfirmationInformationActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.presenter.ConfirmationInformationPresenterImpl;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings("ALL")
public class SavePlaceOrderBean {
    private String sign;//签名
    private String timestamp;//时间戳 yyyy-MM-dd HH:mm:ss
    private String userId; //用户ID
    private String out_trade_no;//订单号
    private String customer;//收货人
    private String account;//用户号码
    private String accountType;//帐户类型
    private String address; //用户地址
    private String arearCode;//地区编码
    private String orderContext;//订购商品内容
    private String proType; //订单类型
    private String proDescribe;//订单描述
    private int proCount;//订单商品数量
    private double price;//单价
    private String productId;//套餐ID
    private double totalPrice;  //总金额
    private String createTime;//下单时间

    private final ConfirmationInformationActivity confirmationInformationActivity;
    private final ConfirmationInformationPresenterImpl mConfirmationInformationPresenter;

    public SavePlaceOrderBean(ConfirmationInformationActivity activity) {
        confirmationInformationActivity = activity;
        mConfirmationInformationPresenter = new ConfirmationInformationPresenterImpl();
    }

    public void save() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timestamp = format.format(new Date());
        // The sign is the MD5 of clientIdentifier with the timestamp appended directly, with no
        // separator. The same timestamp string is sent alongside it, so the two must come from the
        // same value.
        sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
        // orderList must hold at least one entry or get(0) throws; out_trade_no is the number
        // OrderProductBean.getQRCode stored on that entry when no currentOrder was set.
        userId = MyApplication.orderList.get(0).getUserID();
        out_trade_no = MyApplication.orderList.get(0).getPay_order_no();
        customer = MyApplication.orderList.get(0).getBuyerName();
        account = MyApplication.orderList.get(0).getBuyerAccount();
        accountType = MyApplication.orderList.get(0).getBuyerType();
        address = MyApplication.orderList.get(0).getBuyerAddress();
        arearCode = MyApplication.orderList.get(0).getAreaCode();
        orderContext = MyApplication.orderList.get(0).getProductPurchaseListToString();
        proType = MyApplication.orderList.get(0).getProType();
        proDescribe = MyApplication.orderList.get(0).getDescribe();
        // proCount is the size of the purchase list, so a null list throws here.
        proCount = MyApplication.orderList.get(0).getProductPurchaseList().size();
        // price and totalPrice both take setMealAmount, so they are always equal.
        price = MyApplication.orderList.get(0).getSetMealAmount();
        productId = MyApplication.orderList.get(0).getPackageId();
        totalPrice = MyApplication.orderList.get(0).getSetMealAmount();
        // Appending the empty string turns the order time into text; if getOrderTime returns null,
        // the text is the word null.
        createTime = MyApplication.orderList.get(0).getOrderTime() + "";
        mConfirmationInformationPresenter.submitPayOrder(confirmationInformationActivity, timestamp,
                sign, userId, out_trade_no, customer, account, accountType, address, arearCode,
                orderContext, proType, proDescribe, proCount, price, productId, totalPrice,
                createTime);
    }
}
