/*
 * Wraps a list of PROM entries; SvcCont holds a list of these.
 */
package com.zalvafen.wisdomcloud.javabeen.xinjiang;

import java.util.List;

public class PROMS {

    private List<PROM> PROM;

    public void setPROM(List<PROM> PROM) {
        this.PROM = PROM;
    }

    public List<PROM> getPROM() {
        return PROM;
    }

}
