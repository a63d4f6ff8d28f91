/*
 * Holds the list of PROMS under ContractRoot, the start of the PROMS, PROM, PRODS, PROD chain.
 */
package com.zalvafen.wisdomcloud.javabeen.xinjiang;

import java.util.List;

/**
 * 合约解析
 */
public class SvcCont {

    private List<PROMS> PROMS;

    public void setPROMS(List<PROMS> PROMS) {
        this.PROMS = PROMS;
    }

    public List<PROMS> getPROMS() {
        return PROMS;
    }

}
