/*
 * Holds a single goods detail response: status, error code, message and choiceNum at the top, and
 * a Body with one Data record. Data carries the goods identity, images, text lists, numeric prices
 * and flags, plus a list of GoodsAttrList entries, each with an attribute value and its own price
 * strings. Body, Data and GoodsAttrList are non-static inner classes, so each needs an enclosing
 * GoodsDetailBean instance to be created. Getters return what the setters stored, lists by
 * reference, and nothing is computed or validated.
 */
package com.zalvafen.wisdomcloud.javabeen.goods;

import java.util.List;

/**
 * GoodsDetailBean
 * <p>
 *    商品详情 支持多规格
 */

public class GoodsDetailBean {
    /**
     * status
     */
    private int success;

    /**
     * errorCode
     */
    private String errorCode;

    /**
     * msg
     */
    private String msg;

    /**
     * choiceNum
     */
    private int choiceNum;


    /**
     * body stays null until setBody is called, so calling getBody().getData() on a fresh bean
     * throws a NullPointerException.
     */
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

    /**
     * choiceNum is stored on its own; nothing here counts it or checks it against goodsAttrList.
     */
    public void setChoiceNum(int choiceNum) {
        this.choiceNum = choiceNum;
    }

    public int getChoiceNum() {
        return choiceNum;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
    }

    public class Body {

        /**
         * Body wraps a single Data, and getData returns null while it is unset.
         */
        private Data data;

        public void setData(Data data) {
            this.data = data;
        }

        public Data getData() {
            return data;
        }

    }
    /**
     * data
     */
    public class Data {

        private int goodId;
        private String appGoodUrl;
        private String detailImag;
        private List<String> itemImags;
        private List<String> comment;
        private List<String> sellPoint;
        private List<String> vedioName;
        /**
         * Each GoodsAttrList entry holds one attribute value with its own price strings; the list
         * is kept as given and may be null.
         */
        private List<GoodsAttrList> goodsAttrList;
        /**
         * isCollection and haveFlag are ints rather than booleans; this class does not interpret
         * them, and unset values read as 0.
         */
        private int isCollection;
        private String goodName;
        /**
         * gdPrice, gdExpses and brokerage are doubles held separately; nothing here derives one
         * from another or rounds them.
         */
        private double gdPrice;
        private String qrCode;
        private String qrUrl;
        private double gdExpses;
        private double brokerage;
        /**
         * proKind and proTwoType are plain ints with no range check, and an unset value reads as
         * 0.
         */
        private int proKind;
        private int proTwoType;
        private int haveFlag;
        /**
         * 标签图片链接
         */
        private String labelImg;

        /**
         * 标签名称
         */
        private String labelName;

        public double getBrokerage() {
            return brokerage;
        }

        public void setBrokerage(double brokerage) {
            this.brokerage = brokerage;
        }

        public List<String> getSellPoint() {
            return sellPoint;
        }

        /**
         * sellPoint is a list of Strings kept by reference, with the same null rule as the other
         * lists in Data.
         */
        public void setSellPoint(List<String> sellPoint) {
            this.sellPoint = sellPoint;
        }

        public int getProKind() {
            return proKind;
        }

        public void setProKind(int proKind) {
            this.proKind = proKind;
        }

        public String getQrUrl() {
            return qrUrl;
        }

        public void setQrUrl(String qrUrl) {
            this.qrUrl = qrUrl;
        }

        public int getProTwoType() {
            return proTwoType;
        }

        public void setProTwoType(int proTwoType) {
            this.proTwoType = proTwoType;
        }

        public String getAppGoodUrl() {
            return appGoodUrl;
        }

        public void setAppGoodUrl(String appGoodUrl) {
            this.appGoodUrl = appGoodUrl;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getGoodId() {
            return goodId;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }

        public String getDetailImag() {
            return detailImag;
        }

        public void setDetailImag(String detailImag) {
            this.detailImag = detailImag;
        }

        public double getGdPrice() {
            return gdPrice;
        }

        public void setGdPrice(double gdPrice) {
            this.gdPrice = gdPrice;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public double getGdExpses() {
            return gdExpses;
        }

        public void setGdExpses(double gdExpses) {
            this.gdExpses = gdExpses;
        }

        public int getHaveFlag() {
            return haveFlag;
        }

        public void setHaveFlag(int haveFlag) {
            this.haveFlag = haveFlag;
        }

        public String getLabelImg() {
            return labelImg;
        }

        public void setLabelImg(String labelImg) {
            this.labelImg = labelImg;
        }

        public String getLabelName() {
            return labelName;
        }

        /**
         * labelName and labelImg are set separately; nothing here requires both or keeps them
         * paired.
         */
        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public List<String> getItemImags() {
            return itemImags;
        }

        /**
         * Keeps the image list by reference, so changes the caller makes afterwards show through
         * getItemImags.
         */
        public void setItemImags(List<String> itemImags) {
            this.itemImags = itemImags;
        }

        public List<GoodsAttrList> getGoodsAttrList() {
            return goodsAttrList;
        }

        public void setGoodsAttrList(List<GoodsAttrList> goodsAttrList) {
            this.goodsAttrList = goodsAttrList;
        }

        public List<String> getVedioName() {
            return vedioName;
        }

        public void setVedioName(List<String> vedioName) {
            this.vedioName = vedioName;
        }

        public List<String> getComment() {
            return comment;
        }

        /**
         * comment is a list of Strings stored as given; a null list stays null, so callers should
         * check it before iterating.
         */
        public void setComment(List<String> comment) {
            this.comment = comment;
        }
    }

    /**
     * 商品详情属性类
     */
    public class GoodsAttrList {

        /**
         *属性ID
         */
        private int id;

        /**
         * 商品ID
         */
        private int goodsId;

        /**
         * proAttrId is an int, and this class checks no link between it and id or goodsId.
         */
        private int proAttrId;

        /**
         * 属性值
         */
        private String attrValue;

        /**
         * 价格
         */
        private String price;

        /**
         * 备注信息
         */
        private String remark;

        /**
         * sellPrice and promPrice, like price, are Strings, so any arithmetic needs the caller to
         * parse them, and an unset value is null rather than 0.
         */
        private String sellPrice;

        private String promPrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getAttrValue() {
            return attrValue;
        }

        public void setAttrValue(String attrValue) {
            this.attrValue = attrValue;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Stores the text as given with no numeric format check, so a value that is not a number
         * is accepted here.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getPromPrice() {
            return promPrice;
        }

        public void setPromPrice(String promPrice) {
            this.promPrice = promPrice;
        }

        public int getProAttrId() {
            return proAttrId;
        }

        public void setProAttrId(int proAttrId) {
            this.proAttrId = proAttrId;
        }
    }
}
