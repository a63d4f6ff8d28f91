/*
 * Wraps a list of PROTOCOL entries, reached from PROM through its PROTOCOLS list.
 */
package com.zalvafen.wisdomcloud.javabeen.xinjiang;

import java.util.List;

public class PROTOCOLS {

    private List<PROTOCOL> PROTOCOL;

    public void setPROTOCOL(List<PROTOCOL> PROTOCOL) {
        this.PROTOCOL = PROTOCOL;
    }

    public List<PROTOCOL> getPROTOCOL() {
        return PROTOCOL;
    }

}
