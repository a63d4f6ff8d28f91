/*
 * Carries one product entry: twenty-one fields held as string lists, plus two nested lists, ATTRS
 * leading to ATTR entries and SUBPRODS leading to SUBPROD entries. Each of the twenty-three fields
 * has one setter and one getter that store and return the same reference with no checks. So every
 * field starts null, and a caller that changes a list it passed in changes this object too. The
 * accessors follow a different order from the fields, so look them up by name rather than
 * position.
 */
package com.zalvafen.wisdomcloud.javabeen.xinjiang;

import java.util.List;

/**
 * 合约产品标识
 */
public class PROD {

    /**
     * Every scalar-looking value, including codes, dates, flags and names, is kept as raw text
     * inside a list. Nothing here parses or validates it, so callers convert types themselves and
     * must handle a null or empty list.
     */
    private List<String> AREA_CODE;
    private List<String> PROD_CODE;
    private List<String> PROD_NAME;
    private List<String> SERIAL_NUM;
    private List<String> SERVER_ID;
    /**
     * Kept apart from the START_DATE fields in PROM and PROTOCOL; setting one never updates the
     * others.
     */
    private List<String> START_DATE;
    private List<String> BIZ_AREA;
    /**
     * Flag fields hold text, not booleans, so any test against them is a string comparison done by
     * the caller.
     */
    private List<String> CREDIT_FLAG;
    private List<String> BLACK_FLAG;
    private List<String> IS_4G;
    private List<String> ROAM_FLAG;
    private List<String> ACCOUNT_NUM;
    private List<String> ACCOUNT_NAME;
    private List<String> BUREAU_CODE;
    private List<String> INSTALL_ADDRESS;
    private List<String> HX_ORG;
    private List<String> HX_NAME;
    private List<String> X_SUB_ACD_CD;
    private List<String> BUREAU_DIRECTION;
    private List<String> UIM_TYPE;
    private List<String> UIM_NO;
    /**
     * Each ATTRS element wraps its own list of ATTR, so reaching one attribute value takes three
     * list lookups: this list, that ATTR list, then the chosen string list.
     */
    private List<ATTRS> ATTRS;
    /**
     * Same two-level shape as ATTRS: each SUBPRODS element wraps a list of SUBPROD.
     */
    private List<SUBPRODS> SUBPRODS;

    /**
     * Replaces the whole list reference; passing null drops the nested sub-products.
     */
    public void setSUBPRODS(List<SUBPRODS> SUBPRODS) {
        this.SUBPRODS = SUBPRODS;
    }

    public List<SUBPRODS> getSUBPRODS() {
        return SUBPRODS;
    }

    public void setCREDIT_FLAG(List<String> CREDIT_FLAG) {
        this.CREDIT_FLAG = CREDIT_FLAG;
    }

    public List<String> getCREDIT_FLAG() {
        return CREDIT_FLAG;
    }

    public void setBUREAU_CODE(List<String> BUREAU_CODE) {
        this.BUREAU_CODE = BUREAU_CODE;
    }

    public List<String> getBUREAU_CODE() {
        return BUREAU_CODE;
    }

    public void setACCOUNT_NUM(List<String> ACCOUNT_NUM) {
        this.ACCOUNT_NUM = ACCOUNT_NUM;
    }

    public List<String> getACCOUNT_NUM() {
        return ACCOUNT_NUM;
    }

    public void setPROD_CODE(List<String> PROD_CODE) {
        this.PROD_CODE = PROD_CODE;
    }

    public List<String> getPROD_CODE() {
        return PROD_CODE;
    }

    public void setHX_ORG(List<String> HX_ORG) {
        this.HX_ORG = HX_ORG;
    }

    public List<String> getHX_ORG() {
        return HX_ORG;
    }

    public void setACCOUNT_NAME(List<String> ACCOUNT_NAME) {
        this.ACCOUNT_NAME = ACCOUNT_NAME;
    }

    public List<String> getACCOUNT_NAME() {
        return ACCOUNT_NAME;
    }

    public void setAREA_CODE(List<String> AREA_CODE) {
        this.AREA_CODE = AREA_CODE;
    }

    public List<String> getAREA_CODE() {
        return AREA_CODE;
    }

    public void setBLACK_FLAG(List<String> BLACK_FLAG) {
        this.BLACK_FLAG = BLACK_FLAG;
    }

    public List<String> getBLACK_FLAG() {
        return BLACK_FLAG;
    }

    public void setINSTALL_ADDRESS(List<String> INSTALL_ADDRESS) {
        this.INSTALL_ADDRESS = INSTALL_ADDRESS;
    }

    public List<String> getINSTALL_ADDRESS() {
        return INSTALL_ADDRESS;
    }

    /**
     * Stored without copying, so the ATTR tree returned by getATTRS is the very one the caller
     * built.
     */
    public void setATTRS(List<ATTRS> ATTRS) {
        this.ATTRS = ATTRS;
    }

    public List<ATTRS> getATTRS() {
        return ATTRS;
    }

    public void setBIZ_AREA(List<String> BIZ_AREA) {
        this.BIZ_AREA = BIZ_AREA;
    }

    public List<String> getBIZ_AREA() {
        return BIZ_AREA;
    }

    public void setSTART_DATE(List<String> START_DATE) {
        this.START_DATE = START_DATE;
    }

    public List<String> getSTART_DATE() {
        return START_DATE;
    }

    public void setBUREAU_DIRECTION(List<String> BUREAU_DIRECTION) {
        this.BUREAU_DIRECTION = BUREAU_DIRECTION;
    }

    public List<String> getBUREAU_DIRECTION() {
        return BUREAU_DIRECTION;
    }

    public void setIS_4G(List<String> IS_4G) {
        this.IS_4G = IS_4G;
    }

    public List<String> getIS_4G() {
        return IS_4G;
    }

    public void setUIM_TYPE(List<String> UIM_TYPE) {
        this.UIM_TYPE = UIM_TYPE;
    }

    public List<String> getUIM_TYPE() {
        return UIM_TYPE;
    }

    public void setHX_NAME(List<String> HX_NAME) {
        this.HX_NAME = HX_NAME;
    }

    public List<String> getHX_NAME() {
        return HX_NAME;
    }

    public void setUIM_NO(List<String> UIM_NO) {
        this.UIM_NO = UIM_NO;
    }

    public List<String> getUIM_NO() {
        return UIM_NO;
    }

    public void setROAM_FLAG(List<String> ROAM_FLAG) {
        this.ROAM_FLAG = ROAM_FLAG;
    }

    public List<String> getROAM_FLAG() {
        return ROAM_FLAG;
    }

    public void setSERIAL_NUM(List<String> SERIAL_NUM) {
        this.SERIAL_NUM = SERIAL_NUM;
    }

    public List<String> getSERIAL_NUM() {
        return SERIAL_NUM;
    }

    public void setSERVER_ID(List<String> SERVER_ID) {
        this.SERVER_ID = SERVER_ID;
    }

    public List<String> getSERVER_ID() {
        return SERVER_ID;
    }

    public void setPROD_NAME(List<String> PROD_NAME) {
        this.PROD_NAME = PROD_NAME;
    }

    public List<String> getPROD_NAME() {
        return PROD_NAME;
    }

    public void setX_SUB_ACD_CD(List<String> X_SUB_ACD_CD) {
        this.X_SUB_ACD_CD = X_SUB_ACD_CD;
    }

    public List<String> getX_SUB_ACD_CD() {
        return X_SUB_ACD_CD;
    }

}
