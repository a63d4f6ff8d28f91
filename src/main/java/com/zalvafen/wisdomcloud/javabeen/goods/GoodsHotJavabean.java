/*
 * Describes one recommended entry through the nested Data class; the outer class has no fields and
 * only serves to name Data. Going by the class comment, an entry may come from either a goods item
 * or a plan, and the same fields carry both, with type holding the marker that tells them apart.
 * Every field is a plain value that its accessor reads and replaces, with references null and
 * numbers 0 until set.
 */
package com.zalvafen.wisdomcloud.javabeen.goods;

import java.util.List;

/**
 * 推荐商品: one entry of the recommend list, built from a goods (type "G") or a plan (type "T")
 */
public class GoodsHotJavabean {


    public static class Data {

        private int id;
        /**
         * A list of image addresses rather than one string, so an entry can carry several images;
         * it is null until set and kept as the same list object.
         */
        private List<String> imgUrl;
        private String name;
        /**
         * A double, so prices with fractions fit; it is 0.0 until set.
         */
        private double price;
        /**
         * The underscore is kept in the accessor names getQr_code and setQr_code, so renaming the
         * field means renaming both of them.
         */
        private String qr_code;
        private String orderType;
        private String orderUrl;
        private String describe;
        /**
         * Holds the marker that separates goods entries from plan entries, compared as a string.
         */
        private String type;
        /**
         * Held as a string, while id above is an int.
         */
        private String cityId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<String> getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(List<String> imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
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

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }
    }
}
