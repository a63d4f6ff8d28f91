/*
 * Holds a double power and two floats x and y, all final and set once in the constructor.
 */
package com.zalvafen.wisdomcloud.javabeen;

public class SelectedDevicetypeBean {


    public final double power;
    public final float x;
    public final float y;

    public SelectedDevicetypeBean(double power, float x,float y) {
        this.power = power;
        this.x = x;
        this.y = y;
    }
}
