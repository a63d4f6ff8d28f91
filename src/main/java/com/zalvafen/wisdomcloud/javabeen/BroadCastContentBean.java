/*
 * Four public fields, an int img and three strings, all assigned in the one constructor.
 */
package com.zalvafen.wisdomcloud.javabeen;

public class BroadCastContentBean {
    public int img;
    public String name;
    public String context;
    public String time;

    public BroadCastContentBean(int img, String name, String context, String time) {
        this.img = img;
        this.name = name;
        this.context = context;
        this.time = time;
    }
}
