/*
 * Holds the equipment list for one house type, with each entry's name, type code, power, price,
 * product id, description and rate from the reply. Each entry also has two fields that only the
 * client fills: an icon resource int and a selection flag. The nested classes mirror the reply's
 * body and list, and every member is a plain getter or setter.
 */
package com.zalvafen.wisdomcloud.javabeen;

import java.util.List;

/**
 * Equipment list of a house type: body.list. isClick and icon are kept on
 * the client while the list is shown.
 */
public class DeviecTypeEquipmentBean {
    /**
     * Null until set, as is the list inside it.
     */
    private BodyBean body;

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ListBean> list;

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            /**
             * An int code; nothing here maps it to a name.
             */
            private int equipType;
            /**
             * power, price and rate are doubles, and each reads as 0.0 when absent.
             */
            private double power;
            private double price;
            private String productId;
            private String describe;
            private double rate;
            /**
             * An int, presumably a drawable resource id set after parsing; it stays 0 until then.
             */
            private int icon;
            /**
             * Defaults to false; its accessors are named setIsClick and getIsClick.
             */
            private boolean isClick;

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public void setEquipType(int equipType) {
                this.equipType = equipType;
            }

            public int getEquipType() {
                return equipType;
            }

            public void setPower(double power) {
                this.power = power;
            }

            public double getPower() {
                return power;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getPrice() {
                return price;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductId() {
                return productId;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getDescribe() {
                return describe;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public double getRate() {
                return rate;
            }

            public void setIcon(int icon) {
                this.icon = icon;
            }

            public int getIcon() {
                return icon;
            }

            public void setIsClick(boolean isClick) {
                this.isClick = isClick;
            }

            public boolean getIsClick() {
                return isClick;
            }
        }
    }
}
