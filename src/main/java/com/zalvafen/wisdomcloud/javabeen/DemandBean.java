/*
 * Holds an int img and a title string, both set by the constructor.
 */
package com.zalvafen.wisdomcloud.javabeen;

public class DemandBean {
    public DemandBean(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public int img;
    public String title;
}
