package com.zalvafen.wisdomcloud.javabeen.goods;

/**
 * 套餐列表: the list and detail replies share GiftDetailJavabean's shape (body.data[] of plans).
 */
public class GiftListJavabean extends GiftDetailJavabean {
}
