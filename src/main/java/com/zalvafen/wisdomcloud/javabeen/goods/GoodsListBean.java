/*
 * Holds a goods listing reply: the status fields success, errorCode, msg and choiceNum, plus a
 * Body whose data list carries one Data per good. Body and Data are inner classes rather than
 * static ones, so code outside an instance can only create them through an existing GoodsListBean,
 * as in bean.new Data(). Each setter writes only its own field and each getter returns it
 * unchanged, so no value is derived from another.
 */
package com.zalvafen.wisdomcloud.javabeen.goods;

import java.util.List;

public class GoodsListBean {
    private int success;
    private String errorCode;
    private String msg;
    private int choiceNum;
    /**
     * Stays null until setBody is called, so getBody().getData() needs a null check at both steps.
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

    /**
     * The list is kept by reference, so later changes to the list passed in show through getData.
     */
    public class Body {
        private List<Data> data;
        public void setData(List<Data> data) {
            this.data = data;
        }
        public List<Data> getData() {
            return data;
        }

    }

    /**
     * One good in the list. Price and expenses are doubles and goodId is an int, while
     * GoodCollectionListBean.DataBean holds its price as text.
     */
    public class Data {
        private int goodId;
        private String goodName;

        private int isPackage;
        /**
         * The explicit 0.0 matches Java's default, so expenses reads as zero when never set.
         */
        private double expenses = 0.0;

        public int getHaveFlag() {
            return haveFlag;
        }

        public void setHaveFlag(int haveFlag) {
            this.haveFlag = haveFlag;
        }

        private String labelImg;
        private String labelName;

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

        /**
         * haveFlag is declared here although its accessors appear above; field order has no effect
         * on behaviour.
         */
        private int haveFlag;
        private double price;

        public double getExpenses() {
            return expenses;
        }

        public void setExpenses(double expenses) {
            this.expenses = expenses;
        }

        public int getIsPackage() {
            return isPackage;
        }

        public void setIsPackage(int isPackage) {
            this.isPackage = isPackage;
        }

        /**
         * Starts false, as any unset boolean field does.
         */
        private boolean expensShow;

        public boolean isExpensShow() {
            return expensShow;
        }

        public void setExpensShow(boolean expensShow) {
            this.expensShow = expensShow;
        }

        /**
         * Stays null, not empty, until setItemImags is called.
         */
        private List<String> itemImags;

        public void setItemImags(List<String> itemImags) {
            this.itemImags = itemImags;
        }
        public List<String> getItemImags() {
            return itemImags;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }
        public String getGoodName() {
            return goodName;
        }

        public void setPrice(double price) {
            this.price = price;
        }
        public double getPrice() {
            return price;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }
        public int getGoodId() {
            return goodId;
        }
    }
}
