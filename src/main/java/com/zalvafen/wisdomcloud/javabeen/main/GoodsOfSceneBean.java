/*
 * Holds one goods item of a scene as four plain fields: id, name, image address and price. Each
 * getter and setter stores and returns the value as given. ChangJingBean's DataBean keeps a list
 * of these.
 */
package com.zalvafen.wisdomcloud.javabeen.main;

/**
 * One goods item shown in a scene.
 */
public class GoodsOfSceneBean {
    private int goodsId;
    private String goodsName;
    private String goodsImage;
    /**
     * A double, so prices with fractions fit; 0.0 until set.
     */
    private double goodsPrice;

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }
}
