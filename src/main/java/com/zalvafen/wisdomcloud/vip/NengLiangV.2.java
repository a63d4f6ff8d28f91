package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.nengliang.SuCaiBean;
import com.zalvafen.wisdomcloud.javabeen.nengliang.XueXiBean;

public interface NengLiangV {
    void showStudy(XueXiBean xi);

    void showMaterial(SuCaiBean su);

    void showMaterialDetail(SuCaiBean su);
}
