/*
 * An int icon paired with a title string, both public and set by the constructor.
 */
package com.zalvafen.wisdomcloud.javabeen;

public class MainBean {
    public MainBean(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int icon;  // 图标
    public String title; // 标题


}
