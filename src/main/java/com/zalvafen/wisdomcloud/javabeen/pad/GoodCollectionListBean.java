/*
 * Holds a reply listing goods entries: the status fields success, errorCode, msg and choiceNum,
 * and a BodyBean whose data list has one DataBean per entry. Unlike the other list beans here,
 * BodyBean and DataBean are static nested classes. They can be created on their own, as in new
 * GoodCollectionListBean.BodyBean.DataBean(), with no outer instance. Each DataBean carries a
 * good's name, id, price, image and label, plus the entry's own ids and time. All members are
 * plain stored values with no checks or derived results.
 */
package com.zalvafen.wisdomcloud.javabeen.pad;

import java.util.List;

public class GoodCollectionListBean {

    private int success;
    private String errorCode;
    private String msg;
    private int choiceNum;
    /**
     * Null until setBody runs, so getBody().getData() needs a null check at both steps.
     */
    private BodyBean body;
    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getChoiceNum() {
        return choiceNum;
    }

    public void setChoiceNum(int choiceNum) {
        this.choiceNum = choiceNum;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static, so it holds no hidden reference to an enclosing GoodCollectionListBean.
     */
    public static class BodyBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String gdName;
            /**
             * Price is text here, while GoodsListBean.Data keeps its price as a double. Turning it
             * into a number is left to the caller, and Double.parseDouble throws
             * NumberFormatException on non-numeric text.
             */
            private String price;
            /**
             * The time is held as a plain string; nothing here parses or checks its format.
             */
            private String collTime;
            private String collId;
            private int haveFlag;
            /**
             * A single image string, where GoodsListBean.Data keeps a list of them.
             */
            private String itemImag;
            private int gdId;
            private String collUserId;

            /**
             * isPackage, kindId and isIntegralGoods are strings here, while isPackage in
             * GoodsListBean.Data is an int. Compare these strings with equals, not ==, because ==
             * on strings tests identity.
             */
            private String isPackage;
            private String kindId;
            private String isIntegralGoods;
            /**
             * A primitive double, so it reads 0.0 when never set, while the string fields read
             * null.
             */
            private double expenses;

            private String labelImg;
            private String labelName;

            public String getCollUserId() {
                return collUserId;
            }

            public void setCollUserId(String collUserId) {
                this.collUserId = collUserId;
            }

            public String getGdName() {
                return gdName;
            }

            public void setGdName(String gdName) {
                this.gdName = gdName;
            }

            public String getCollTime() {
                return collTime;
            }

            public void setCollTime(String collTime) {
                this.collTime = collTime;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getHaveFlag() {
                return haveFlag;
            }

            public void setHaveFlag(int haveFlag) {
                this.haveFlag = haveFlag;
            }

            public String getItemImag() {
                return itemImag;
            }

            public void setItemImag(String itemImag) {
                this.itemImag = itemImag;
            }

            public int getGdId() {
                return gdId;
            }

            public void setGdId(int gdId) {
                this.gdId = gdId;
            }

            public String getCollId() {
                return collId;
            }

            public void setCollId(String collId) {
                this.collId = collId;
            }

            public String getIsPackage() {
                return isPackage;
            }

            public void setIsPackage(String isPackage) {
                this.isPackage = isPackage;
            }

            public String getKindId() {
                return kindId;
            }

            public void setKindId(String kindId) {
                this.kindId = kindId;
            }

            public String getIsIntegralGoods() {
                return isIntegralGoods;
            }

            public void setIsIntegralGoods(String isIntegralGoods) {
                this.isIntegralGoods = isIntegralGoods;
            }

            public double getExpenses() {
                return expenses;
            }

            public void setExpenses(double expenses) {
                this.expenses = expenses;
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

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }
    }
}
