package com.zalvafen.wisdomcloud.javabeen;

/**
 * One package button of the package list: the plan's name, price, product id (packageID), id
 * (packageCode) and description, and whether it is the selected one.
 */
public class PackageListBean {
    private String name;
    private double price;
    private String packageID;
    private int packageCode;
    private String describe;
    private boolean select;

    public PackageListBean(String name, double price, String packageID, int packageCode, String describe) {
        this.name = name;
        this.price = price;
        this.packageID = packageID;
        this.packageCode = packageCode;
        this.describe = describe;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getPackageID() {
        return packageID;
    }

    public int getPackageCode() {
        return packageCode;
    }

    public String getDescribe() {
        return describe;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean getSelect() {
        return select;
    }
}
