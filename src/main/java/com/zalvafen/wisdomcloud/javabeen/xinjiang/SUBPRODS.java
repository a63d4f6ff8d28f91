/*
 * Wraps a list of SUBPROD entries, reached from PROD through its SUBPRODS list.
 */
package com.zalvafen.wisdomcloud.javabeen.xinjiang;

import java.util.List;

public class SUBPRODS {

    private List<SUBPROD> SUBPROD;

    public void setSUBPROD(List<SUBPROD> SUBPROD) {
        this.SUBPROD = SUBPROD;
    }

    public List<SUBPROD> getSUBPROD() {
        return SUBPROD;
    }

}
