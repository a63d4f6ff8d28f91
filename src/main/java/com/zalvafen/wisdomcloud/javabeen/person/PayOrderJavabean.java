/*
 * Models a paid-order response: a success, errorCode and msg envelope, plus a Body with order
 * counts, a paymentPrice and a List of Data records, each of which may carry one Gd_attr with
 * goods details. Every method only stores or returns a field, so no value is checked, converted or
 * derived, and unset fields stay at 0, 0.0 or null. Body and Gd_attr are non-static inner classes
 * that need an enclosing PayOrderJavabean instance, while Data is static and can be built on its
 * own.
 */
package com.zalvafen.wisdomcloud.javabeen.person;

import java.util.List;

public class PayOrderJavabean{
    private int success;
    private String errorCode;
    private String msg;
    private Body body;

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Body is non-static, so it can only be constructed from an existing PayOrderJavabean, as in
     * outer.new Body(). Nothing links its three counts, so paymentNum plus noPaymentNum is never
     * checked against totleNum, and a caller that needs the sum must compute it.
     */
    public class Body{
        /**
         * paymentPrice is an int while each Data has float prices. Nothing here computes it from
         * the data list, so it only ever holds what setPaymentPrice last stored.
         */
        private int paymentPrice;
        /**
         * Holds the list reference given to setData as is. getData returns that same object, so
         * edits made through either side are seen by both, and it reads null until set.
         */
        private List<Data> data;
        private int noPaymentNum;
        private int paymentNum;
        private int totleNum;

        public void setTotleNum(int totleNum) {
            this.totleNum = totleNum;
        }

        public int getTotleNum() {
            return totleNum;
        }

        public void setPaymentNum(int paymentNum) {
            this.paymentNum = paymentNum;
        }

        public int getPaymentNum() {
            return paymentNum;
        }

        public void setNoPaymentNum(int noPaymentNum) {
            this.noPaymentNum = noPaymentNum;
        }

        public int getNoPaymentNum() {
            return noPaymentNum;
        }



        public void setPaymentPrice(int paymentPrice) {
            this.paymentPrice = paymentPrice;
        }

        public int getPaymentPrice() {
            return paymentPrice;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public List<Data> getData() {
            return data;
        }
    }

    /**
     * Data is a static nested class, so it can be created without a PayOrderJavabean. Its gd_attr
     * field, however, holds the non-static Gd_attr type, and building a Gd_attr still requires
     * some enclosing PayOrderJavabean instance.
     */
    public static class Data {
        private int id;
        private String proType;
        private int status;
        private int proCount;
        /**
         * totalPrice and price are floats stored independently, and no code here multiplies price
         * by proCount. For proCount 2 and price 9.5, totalPrice is 19.0 only if the source set it
         * that way.
         */
        private float totalPrice;
        /**
         * createTime and tradeTime are kept as raw Strings; no parsing or format check happens
         * here, so any text, including null, is accepted.
         */
        private String createTime;
        private String tradeTime;
        private int userId;
        private String productId;
        private String customer;
        private String areaCode;
        private String orderContext;
        private String proDescribe;
        private String address;
        private String accountType;
        /**
         * This gdId and the gdId inside gd_attr are separate fields; setting one leaves the other
         * unchanged.
         */
        private int gdId;
        private String out_trade_no;
        private float price;
        private Gd_attr gd_attr;

        public void setProType(String proType) {
            this.proType = proType;
        }

        public String getProType() {
            return proType;
        }

        public void setProDescribe(String proDescribe) {
            this.proDescribe = proDescribe;
        }

        public String getProDescribe() {
            return proDescribe;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductId() {
            return productId;
        }

        public void setOrderContext(String orderContext) {
            this.orderContext = orderContext;
        }

        public String getOrderContext() {
            return orderContext;
        }

        public void setTotalPrice(float totalPrice) {
            this.totalPrice = totalPrice;
        }

        public float getTotalPrice() {
            return totalPrice;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setGdId(int gdId) {
            this.gdId = gdId;
        }

        public int getGdId() {
            return gdId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }


        public void setTradeTime(String tradeTime) {
            this.tradeTime = tradeTime;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }


        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public float getPrice() {
            return price;
        }

        public void setProCount(int proCount) {
            this.proCount = proCount;
        }

        public int getProCount() {
            return proCount;
        }


        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setGd_attr(Gd_attr gd_attr) {
            this.gd_attr = gd_attr;
        }

        public Gd_attr getGd_attr() {
            return gd_attr;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getCustomer() {
            return customer;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
    /**
     * Gd_attr is a non-static inner class of PayOrderJavabean, so each instance carries a hidden
     * reference to an enclosing PayOrderJavabean and cannot be instantiated from a static context
     * without one.
     */
    public class Gd_attr{
        private int gdId;
        private String gdName;
        /**
         * gdPrice is a double, unlike the float prices in Data and the int paymentPrice, so
         * copying between them narrows or truncates; for example, an int cast of 9.99 gives 9.
         */
        private double gdPrice;
        private int sort;
        private String gdFlag;
        private int stork;
        private String qr_code;
        private int proId;
        /**
         * The four List<String> fields are stored and returned by reference with no copying or
         * null replacement, so a caller iterating them must handle null when the setter was never
         * called.
         */
        private List<String> wireless_desc;
        private List<String> item_imgs;
        private List<String> vedioName;
        private List<String> attrValue;
        private int provId;


        public void setGdName(String gdName) {
            this.gdName = gdName;
        }

        public String getGdName() {
            return gdName;
        }

        public void setItem_imgs(List<String> item_imgs) {
            this.item_imgs = item_imgs;
        }

        public List<String> getItem_imgs() {
            return item_imgs;
        }

        public void setGdId(int gdId) {
            this.gdId = gdId;
        }

        public int getGdId() {
            return gdId;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getSort() {
            return sort;
        }

        public void setGdFlag(String gdFlag) {
            this.gdFlag = gdFlag;
        }

        public String getGdFlag() {
            return gdFlag;
        }

        public void setStork(int stork) {
            this.stork = stork;
        }

        public int getStork() {
            return stork;
        }

        public void setWireless_desc(List<String> wireless_desc) {
            this.wireless_desc = wireless_desc;
        }

        public List<String> getWireless_desc() {
            return wireless_desc;
        }



        public void setGdPrice(double gdPrice) {
            this.gdPrice = gdPrice;
        }

        public double getGdPrice() {
            return gdPrice;
        }

        public void setProId(int proId) {
            this.proId = proId;
        }

        public int getProId() {
            return proId;
        }



        public void setVedioName(List<String> vedioName) {
            this.vedioName = vedioName;
        }

        public List<String> getVedioName() {
            return vedioName;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public String getQr_code() {
            return qr_code;
        }



        public void setAttrValue(List<String> attrValue) {
            this.attrValue = attrValue;
        }
        public List<String> getAttrValue() {
            return attrValue;
        }



        public void setProvId(int provId) {
            this.provId = provId;
        }

        public int getProvId() {
            return provId;
        }
    }
}
