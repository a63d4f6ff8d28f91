package com.zalvafen.wisdomcloud.javabeen.goods;

/**
 * 单品列表: the list and detail replies share GoodsDetailJavabean's shape (body.data[] of goods).
 */
public class GoodsListJavabean extends GoodsDetailJavabean {
}
