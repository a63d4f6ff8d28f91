/*
 * Pairs two ints, img and yugao, set by the constructor; both fields stay public and writable.
 */
package com.zalvafen.wisdomcloud.javabeen;

public class PremiereBean {
    public int img;
    public int yugao;

    public PremiereBean(int img, int yugao) {
        this.img = img;
        this.yugao = yugao;
    }
}
