/*
 * Holds equipment rows under body.data as a list of Data, each a mutable holder of id, price,
 * type, image and code fields. Unlike most beans in this package it has no success, errorCode or
 * msg fields, so callers can only inspect the body.
 */
package com.zalvafen.wisdomcloud.javabeen.pad;

import java.util.List;

/**
 * 组网设备列表 (body.data); number is the count the user picked
 */
public class PadEquipmentBean {

    /**
     * The only field on the outer object; null until setBody is called.
     */
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public static class Body {

        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }
    }

    public static class Data {

        private int id;
        private String name;
        /**
         * Nothing here multiplies price by number, so a total such as 12.5 × 3 = 37.5 is left to
         * the caller.
         */
        private double price;
        /**
         * Defaults to 0 when never set; setNumber accepts any int, including negatives.
         */
        private int number;
        private String picture;
        private String equipTypeName;
        /**
         * Held as an int beside the String equipTypeName; nothing here keeps the two consistent.
         */
        private int equipTypeId;
        private double power;
        /**
         * Kept apart from picture; getItem_imgs returns this same list, or null if never set.
         */
        private List<String> item_imgs;
        private String qrCode;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getEquipTypeName() {
            return equipTypeName;
        }

        public void setEquipTypeName(String equipTypeName) {
            this.equipTypeName = equipTypeName;
        }

        public int getEquipTypeId() {
            return equipTypeId;
        }

        public void setEquipTypeId(int equipTypeId) {
            this.equipTypeId = equipTypeId;
        }

        public double getPower() {
            return power;
        }

        public void setPower(double power) {
            this.power = power;
        }

        public List<String> getItem_imgs() {
            return item_imgs;
        }

        public void setItem_imgs(List<String> item_imgs) {
            this.item_imgs = item_imgs;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }
    }
}
