/*
 * Gathers buyer, address, payment and package values, together with a growing list of
 * OrderInfoBean entries. Callers fill the scalar fields through setters and read them back through
 * getters. Purchases are appended one at a time with addProductPurchase, because the list itself
 * has no setter. The constructor also fills a private map of nine entries. All other fields start
 * out null or zero, except proType, which starts as an empty string, and productPurchaseList,
 * which starts as an empty list.
 */
package com.zalvafen.wisdomcloud.javabeen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 生成订单需要传给服务器的参数
 */
public class NonGeneratedOrderBean {
    private String buyerAccount; //账号
    private String buyerName; //用户姓名
    private String buyerType; // 用户类型 手机用户01  PC 用户 02 WLAN 用户 03  后台管理系统用户 04
    private String buyerArea;//地区  （选择区价样板）
    private String buyerAddress;//地址
    /**
     * This field name starts with a capital letter, unlike its siblings. setBuyerAreaProvince
     * assigns it without using this, which works only because the parameter's lowercase b makes
     * the two names different.
     */
    private String BuyerAreaProvince;  //地址（省）
    private String buyerAreaCity;   //地址（市）
    private String buyerAreaAccountsName; //地址 （区）
    private String orderIsPay; // 订单是否支付

    /**
     * Zero until setOrderTime is called. This class fixes no unit for it and fills in no current
     * time.
     */
    private long orderTime; // 订单生成时间
    /**
     * Created empty here and never reassigned in this class, since it has no setter. Entries go in
     * through addProductPurchase.
     */
    private List<OrderInfoBean> productPurchaseList = new ArrayList<>();
    private double setMealAmount;  // 套餐总额
    private String areaCode;//下单人所在地区
    /**
     * Starts non-null, unlike the other String fields, so reading it before setProType does not
     * return null.
     */
    private String proType = "";  // 类型为流量  日本流量  国内流量
    private String pay_order_no; // 订单 id
    private String packageId; // 序列 id
    private String describe;// 设备详细描述
    /**
     * The reference is fixed when the object is built, and the constructor is the only code here
     * that writes entries into it.
     */
    private final HashMap<String, String> mAreaCodeHashMap = new HashMap<>(); // 地市对应 地区码
    private String userID;//用户账本Id
    private String packpageName;//套餐名称

    public String getPackpageName() {
        return packpageName;
    }

    public void setPackpageName(String packpageName) {
        this.packpageName = packpageName;
    }

    /**
     * Puts nine fixed entries into mAreaCodeHashMap, each key a city name and each value a
     * four-character string. Keeping the values as strings preserves their leading zero, which an
     * int would drop. A HashMap does not keep insertion order, so iterating it may not follow the
     * order written here.
     */
    public NonGeneratedOrderBean() {

        mAreaCodeHashMap.put("昌吉", "0994");
        mAreaCodeHashMap.put("阿勒泰", "0906");
        mAreaCodeHashMap.put("博乐", "0909");
        mAreaCodeHashMap.put("和田", "0903");
        mAreaCodeHashMap.put("巴州", "0996");
        mAreaCodeHashMap.put("乌鲁木齐",  "0991");
        mAreaCodeHashMap.put("伊犁",  "0999");
        mAreaCodeHashMap.put("吐鲁番",  "0995");
        mAreaCodeHashMap.put("哈密", "0902");

    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public double getSetMealAmount() {
        return setMealAmount;
    }

    /**
     * Stored as given, with no check against the prices of the entries in productPurchaseList.
     */
    public void setSetMealAmount(double setMealAmount) {
        this.setMealAmount = setMealAmount;
    }

    public String getBuyerAccount() {
        return buyerAccount;
    }


    public void setBuyerAccount(String buyerAccount) {
        this.buyerAccount = buyerAccount;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerType() {
        return buyerType;
    }

    public void setBuyerType(String buyerType) {
        this.buyerType = buyerType;
    }

    public String getBuyerArea() {
        return buyerArea;
    }

    public void setBuyerArea(String buyerArea) {
        this.buyerArea = buyerArea;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public String getBuyerAreaProvince() {
        return BuyerAreaProvince;
    }

    public void setBuyerAreaProvince(String buyerAreaProvince) {
        BuyerAreaProvince = buyerAreaProvince;
    }

    public String getBuyerAreaCity() {
        return buyerAreaCity;
    }

    public void setBuyerAreaCity(String buyerAreaCity) {
        this.buyerAreaCity = buyerAreaCity;
    }

    public String getBuyerAreaAccountsName() {
        return buyerAreaAccountsName;
    }

    public void setBuyerAreaAccountsName(String buyerAreaAccountsName) {
        this.buyerAreaAccountsName = buyerAreaAccountsName;
    }

    public String getOrderIsPay() {
        return orderIsPay;
    }

    public void setOrderIsPay(String orderIsPay) {
        this.orderIsPay = orderIsPay;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * Returns the live list, not a copy, so entries added or removed through it directly change
     * this order's contents.
     */
    public List<OrderInfoBean> getProductPurchaseList() {
        return productPurchaseList;
    }

    /**
     * Appends without any check: duplicates and null entries are both kept, in the order they were
     * added.
     */
    public void addProductPurchase(OrderInfoBean productPurchaseListBean) {
        productPurchaseList.add(productPurchaseListBean);
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPay_order_no() {
        return pay_order_no;
    }

    /**
     * Stores the order number exactly as given. It is independent of packageId, and nothing links
     * the two.
     */
    public void setPay_order_no(String pay_order_no) {
        this.pay_order_no = pay_order_no;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }


    public String getProType() {
        return proType;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    public String getProductPurchaseListToString() {
        return areaCode;
    }
}
