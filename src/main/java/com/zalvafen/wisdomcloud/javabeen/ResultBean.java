package com.zalvafen.wisdomcloud.javabeen;

/**
 * One device chosen for the assessment result: built from the device's name, type and power;
 * icon, price, product id and description are filled in afterwards.
 */
public class ResultBean {
    public int type;
    private String name;
    private double power;
    private int icon;
    private double price;
    private String packageID;
    private String describe;

    public ResultBean(String name, int type, double power) {
        this.name = name;
        this.type = type;
        this.power = power;
    }

    public String getName() {
        return name;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }
}
