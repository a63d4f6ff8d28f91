/*
 * Receives the three circle replies: two as SuCaiBean, one as XueXiBean.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.nengliang.SuCaiBean;
import com.zalvafen.wisdomcloud.javabeen.nengliang.XueXiBean;

public interface NengLiangV {
    void showMaterial(SuCaiBean javabean);
    void showStudy(XueXiBean javabean);
    /**
     * Shares SuCaiBean with showMaterial but is called only for keyForward replies.
     */
    void showMaterialDetail(SuCaiBean javabean);
}
