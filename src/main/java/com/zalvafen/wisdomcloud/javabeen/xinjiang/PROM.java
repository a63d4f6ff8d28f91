/*
 * Describes one PROM entry with string-list fields plus two nested branches: PRODS, which leads
 * down to PROD, and PROTOCOLS, which leads down to PROTOCOL. Each of the nine fields has a plain
 * setter and getter that keep the passed reference, so fields stay null until set.
 */
package com.zalvafen.wisdomcloud.javabeen.xinjiang;

import java.util.List;

public class PROM {
    private List<String> START_DATE;
    private List<String> PROM_CODE;
    private List<String> PROM_NAME;
    /**
     * Price and ARPU values are held as text and never parsed here, so a caller summing them must
     * convert them and handle bad input itself.
     */
    private List<String> PROM_PRICE;
    private List<String> PROM_SUB_TYPE;
    private List<String> PROD_INST_NUM;
    /**
     * Reaching a product takes two hops: a PRODS element, then its PROD list.
     */
    private List<PRODS> PRODS;
    /**
     * Parallel to PRODS; each PROTOCOLS element wraps a PROTOCOL list.
     */
    private List<PROTOCOLS> PROTOCOLS;
    private List<String> PROM_ARPU;

    public void setSTART_DATE(List<String> START_DATE) {
        this.START_DATE = START_DATE;
    }

    public List<String> getSTART_DATE() {
        return START_DATE;
    }

    public void setPRODS(List<PRODS> PRODS) {
        this.PRODS = PRODS;
    }

    public List<PRODS> getPRODS() {
        return PRODS;
    }

    public void setPROM_PRICE(List<String> PROM_PRICE) {
        this.PROM_PRICE = PROM_PRICE;
    }

    public List<String> getPROM_PRICE() {
        return PROM_PRICE;
    }

    public void setPROM_CODE(List<String> PROM_CODE) {
        this.PROM_CODE = PROM_CODE;
    }

    public List<String> getPROM_CODE() {
        return PROM_CODE;
    }

    public void setPROD_INST_NUM(List<String> PROD_INST_NUM) {
        this.PROD_INST_NUM = PROD_INST_NUM;
    }

    public List<String> getPROD_INST_NUM() {
        return PROD_INST_NUM;
    }

    public void setPROM_SUB_TYPE(List<String> PROM_SUB_TYPE) {
        this.PROM_SUB_TYPE = PROM_SUB_TYPE;
    }

    public List<String> getPROM_SUB_TYPE() {
        return PROM_SUB_TYPE;
    }

    public void setPROM_NAME(List<String> PROM_NAME) {
        this.PROM_NAME = PROM_NAME;
    }

    public List<String> getPROM_NAME() {
        return PROM_NAME;
    }

    public void setPROM_ARPU(List<String> PROM_ARPU) {
        this.PROM_ARPU = PROM_ARPU;
    }

    public List<String> getPROM_ARPU() {
        return PROM_ARPU;
    }

    public void setPROTOCOLS(List<PROTOCOLS> PROTOCOLS) {
        this.PROTOCOLS = PROTOCOLS;
    }

    public List<PROTOCOLS> getPROTOCOLS() {
        return PROTOCOLS;
    }

}
