/*
 * Mirrors the goods-list reply with one more level of nesting than the list replies beside it:
 * Body holds a single Data object, and only Data holds the goodList of GoodList items. Each item
 * carries an id, name, image name, a double price and an int expShow. All accessors are plain
 * reads and writes. Reaching the items means getBody().getData().getGoodList(), with a null check
 * at every step.
 */
package com.zalvafen.wisdomcloud.javabeen.goods;

import java.util.List;

/**
 * 商品列表 (body.data.goodList)
 */
public class GoodsJavabean {

    private int success;
    private String errorCode;
    private String msg;
    private Body body;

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

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public static class Body {

        /**
         * A single object here, not a list as in ExchangeGoodsListJavabean.Body.
         */
        private Data data;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }
    }

    public static class Data {

        /**
         * Null until set; an empty list means the reply had no goods.
         */
        private List<GoodList> goodList;

        public List<GoodList> getGoodList() {
            return goodList;
        }

        public void setGoodList(List<GoodList> goodList) {
            this.goodList = goodList;
        }
    }

    public static class GoodList {

        private int goodId;
        private String goodName;
        /**
         * Stored exactly as given; nothing in this class joins it to a base address.
         */
        private String imgName;
        /**
         * A double price, 0.0 when never set.
         */
        private double gdPrice;
        /**
         * An int read and written as is; 0 when never set.
         */
        private int expShow;

        public int getGoodId() {
            return goodId;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getImgName() {
            return imgName;
        }

        public void setImgName(String imgName) {
            this.imgName = imgName;
        }

        public double getGdPrice() {
            return gdPrice;
        }

        public void setGdPrice(double gdPrice) {
            this.gdPrice = gdPrice;
        }

        public int getExpShow() {
            return expShow;
        }

        public void setExpShow(int expShow) {
            this.expShow = expShow;
        }
    }
}
