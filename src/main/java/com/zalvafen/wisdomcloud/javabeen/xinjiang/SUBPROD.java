/*
 * Holds one sub-product entry as three string lists, each stored and returned by reference through
 * its setter and getter, and null until set.
 */
package com.zalvafen.wisdomcloud.javabeen.xinjiang;

import java.util.List;

public class SUBPROD {

    private List<String> SUB_PROD_NAME;
    private List<String> SUB_PROD_CODE;
    /**
     * Held as text rather than a boolean, so callers interpret its value themselves.
     */
    private List<String> PROM_REQUIRED;

    public void setSUB_PROD_NAME(List<String> SUB_PROD_NAME) {
        this.SUB_PROD_NAME = SUB_PROD_NAME;
    }

    public List<String> getSUB_PROD_NAME() {
        return SUB_PROD_NAME;
    }

    public void setSUB_PROD_CODE(List<String> SUB_PROD_CODE) {
        this.SUB_PROD_CODE = SUB_PROD_CODE;
    }

    public List<String> getSUB_PROD_CODE() {
        return SUB_PROD_CODE;
    }

    public void setPROM_REQUIRED(List<String> PROM_REQUIRED) {
        this.PROM_REQUIRED = PROM_REQUIRED;
    }

    public List<String> getPROM_REQUIRED() {
        return PROM_REQUIRED;
    }

}
