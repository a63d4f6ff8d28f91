package com.zalvafen.wisdomcloud.javabeen.xinjiang;

import java.util.List;

/**
 * 合约运营产品
 */
public class PRODS {

    private List<PROD> PROD;

    public void setPROD(List<PROD> PROD) {
        this.PROD = PROD;
    }

    public List<PROD> getPROD() {
        return PROD;
    }

}
