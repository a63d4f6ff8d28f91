/*
 * Wraps a list of ATTR entries, reached from PROD through its ATTRS list.
 */
package com.zalvafen.wisdomcloud.javabeen.xinjiang;

import java.util.List;

/**
 * 合约属性实例级解析ATTR
 */
public class ATTRS {

    private List<ATTR> ATTR;

    public void setATTR(List<ATTR> ATTR) {
        this.ATTR = ATTR;
    }

    public List<ATTR> getATTR() {
        return ATTR;
    }

}
