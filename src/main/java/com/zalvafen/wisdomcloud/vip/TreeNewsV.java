/*
 * Receives a ThreeNewsBean, parsed or fallback, from TreeNewsCallback.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.news.ThreeNewsBean;

public interface TreeNewsV {
    void showTreeNews(ThreeNewsBean obj);
}
