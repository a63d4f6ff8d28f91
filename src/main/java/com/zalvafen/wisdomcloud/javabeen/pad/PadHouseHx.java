/*
 * Holds one option made of a title, an mApartment string and a check flag, all set together
 * through the only constructor; the setters let each value change afterwards.
 */
package com.zalvafen.wisdomcloud.javabeen.pad;

public class PadHouseHx {
    private String title;
    private String mApartment;
    /**
     * The initializer runs first, and then the constructor overwrites check with its argument.
     */
    private boolean check=false;

    public PadHouseHx(String title, String mApartment, boolean check) {
        this.title = title;
        this.check = check;
        this.mApartment = mApartment;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getmApartment() {
        return mApartment;
    }
    public void setmApartment(String mApartment) {
        this.mApartment = mApartment;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
