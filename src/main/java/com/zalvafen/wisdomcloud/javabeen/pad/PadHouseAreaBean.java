/*
 * Holds one choice of area range: a title, minimum and maximum ints, and a check flag. The only
 * constructor takes all four values, so there is no no-arg constructor and each instance starts
 * fully set.
 */
package com.zalvafen.wisdomcloud.javabeen.pad;

public class PadHouseAreaBean {
    private String title;
    private int mAreaMin;
    private int mAreaMax;
    private boolean check=false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getmAreaMin() {
        return mAreaMin;
    }

    public void setmAreaMin(int mAreaMin) {
        this.mAreaMin = mAreaMin;
    }

    public int getmAreaMax() {
        return mAreaMax;
    }

    public void setmAreaMax(int mAreaMax) {
        this.mAreaMax = mAreaMax;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Stores the values as passed; nothing compares mAreaMin with mAreaMax. The field initializer
     * for check runs first, and then this constructor overwrites it.
     */
    public PadHouseAreaBean(String title, int mAreaMin, int mAreaMax, boolean check) {
        this.title = title;
        this.mAreaMax = mAreaMax;
        this.mAreaMin = mAreaMin;
        this.check = check;
    }
}
