/*
 * Holds one protocol entry as seven string lists. Each has a setter and getter that store and
 * return the same reference without checks, so a field is null until set.
 */
package com.zalvafen.wisdomcloud.javabeen.xinjiang;

import java.util.List;

public class PROTOCOL {

    private List<String> PROTOCOL_NAME;
    /**
     * ROLE_PROM_NUM and ROLE_NUM are separate lists, and nothing here enforces any size or value
     * link between them.
     */
    private List<String> ROLE_PROM_NUM;
    private List<String> ROLE_NUM;
    /**
     * Start and end dates stay as text with no parsing or ordering check, so nothing here ensures
     * END_DATE falls after START_DATE.
     */
    private List<String> START_DATE;
    private List<String> END_DATE;
    private List<String> PROTOCOL_CODE;
    /**
     * Price is kept as unparsed text.
     */
    private List<String> PROD_PRICE;

    public void setPROTOCOL_NAME(List<String> PROTOCOL_NAME) {
        this.PROTOCOL_NAME = PROTOCOL_NAME;
    }

    public List<String> getPROTOCOL_NAME() {
        return PROTOCOL_NAME;
    }

    public void setSTART_DATE(List<String> START_DATE) {
        this.START_DATE = START_DATE;
    }

    public List<String> getSTART_DATE() {
        return START_DATE;
    }

    public void setROLE_NUM(List<String> ROLE_NUM) {
        this.ROLE_NUM = ROLE_NUM;
    }

    public List<String> getROLE_NUM() {
        return ROLE_NUM;
    }

    public void setROLE_PROM_NUM(List<String> ROLE_PROM_NUM) {
        this.ROLE_PROM_NUM = ROLE_PROM_NUM;
    }

    public List<String> getROLE_PROM_NUM() {
        return ROLE_PROM_NUM;
    }

    public void setPROTOCOL_CODE(List<String> PROTOCOL_CODE) {
        this.PROTOCOL_CODE = PROTOCOL_CODE;
    }

    public List<String> getPROTOCOL_CODE() {
        return PROTOCOL_CODE;
    }

    public void setEND_DATE(List<String> END_DATE) {
        this.END_DATE = END_DATE;
    }

    public List<String> getEND_DATE() {
        return END_DATE;
    }

    public void setPROD_PRICE(List<String> PROD_PRICE) {
        this.PROD_PRICE = PROD_PRICE;
    }

    public List<String> getPROD_PRICE() {
        return PROD_PRICE;
    }

}
