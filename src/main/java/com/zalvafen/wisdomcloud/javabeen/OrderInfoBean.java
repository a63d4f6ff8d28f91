/*
 * Holds one product line for an order being built: an int icon, a name, a product id and a
 * description. Every member only stores or returns its field.
 */
package com.zalvafen.wisdomcloud.javabeen;

/**
 * One product line of an order being built: icon, name, product id and description.
 */
public class OrderInfoBean {
    /**
     * An int, presumably a drawable resource id; it is 0 until set.
     */
    private int orderIcon;
    private String orderName;
    /**
     * A string id; nothing here checks its format.
     */
    private String productID;
    private String describe;

    public void setOrderIcon(int orderIcon) {
        this.orderIcon = orderIcon;
    }

    public int getOrderIcon() {
        return orderIcon;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductID() {
        return productID;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }
}
