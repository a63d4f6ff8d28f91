package com.zalvafen.wisdomcloud.goldidea;

/**
 * 框架类
 */
public interface PresenterGoldidea {
}
