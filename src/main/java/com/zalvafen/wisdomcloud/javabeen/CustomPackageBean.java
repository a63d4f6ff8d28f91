/*
 * Public name and equipType fields, both set once by the constructor.
 */
package com.zalvafen.wisdomcloud.javabeen;

/**
 * 显示套餐
 */
public class CustomPackageBean {
    public CustomPackageBean(String name, int equipType) {
        this.name = name;
        this.equipType = equipType;
    }

    public String name;
    public int equipType; // 苹果 0  安卓 1  手机 2
}
