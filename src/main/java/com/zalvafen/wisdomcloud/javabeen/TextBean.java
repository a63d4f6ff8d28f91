/*
 * Pairs an int icon with a String name; both fields are public and writable.
 */
package com.zalvafen.wisdomcloud.javabeen;

public class TextBean {
    public int icon;
    public String name;

    public TextBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
