package com.zalvafen.wisdomcloud.javabeen;

import android.widget.LinearLayout;

/**
 * One device icon placed on the floor plan: its view, equipment id, icon type, power, kind ("T"
 * plan, "G" goods, "B" plan counted by number), position and plan id.
 */
public class SmartImage {
    private LinearLayout linearLayout;
    private int eId;
    private int ioc_type;
    private double pow;
    private String type;
    private int x;
    private int y;
    private int pgId;

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void seteId(int eId) {
        this.eId = eId;
    }

    public int geteId() {
        return eId;
    }

    public void setIoc_type(int ioc_type) {
        this.ioc_type = ioc_type;
    }

    public int getIoc_type() {
        return ioc_type;
    }

    public void setPow(double pow) {
        this.pow = pow;
    }

    public double getPow() {
        return pow;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getX() {
        return x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getY() {
        return y;
    }

    public void setPgId(int pgId) {
        this.pgId = pgId;
    }

    public int getPgId() {
        return pgId;
    }
}
