/*
 * Stores one attribute entry as five independent string lists. Each list has its own setter and
 * getter, which keep the caller's list reference as is, so later changes to that list show through
 * the getter. Every list is null until set.
 */
package com.zalvafen.wisdomcloud.javabeen.xinjiang;

import java.util.List;

/**
 * 合约属性实例级三解析
 */
public class ATTR {

    /**
     * No rule links the five list sizes, so code that pairs values by index must check each size
     * first.
     */
    private List<String> ATTR_VALUE;
    private List<String> ATTR_NAME;
    private List<String> ATTR_CODE;
    private List<String> ATTR_VAL_CODE;
    private List<String> ATTR_ID;

    public void setATTR_VALUE(List<String> ATTR_VALUE) {
        this.ATTR_VALUE = ATTR_VALUE;
    }

    public List<String> getATTR_VALUE() {
        return ATTR_VALUE;
    }

    public void setATTR_NAME(List<String> ATTR_NAME) {
        this.ATTR_NAME = ATTR_NAME;
    }

    public List<String> getATTR_NAME() {
        return ATTR_NAME;
    }

    public void setATTR_CODE(List<String> ATTR_CODE) {
        this.ATTR_CODE = ATTR_CODE;
    }

    public List<String> getATTR_CODE() {
        return ATTR_CODE;
    }

    public void setATTR_VAL_CODE(List<String> ATTR_VAL_CODE) {
        this.ATTR_VAL_CODE = ATTR_VAL_CODE;
    }

    public List<String> getATTR_VAL_CODE() {
        return ATTR_VAL_CODE;
    }

    public void setATTR_ID(List<String> ATTR_ID) {
        this.ATTR_ID = ATTR_ID;
    }

    public List<String> getATTR_ID() {
        return ATTR_ID;
    }
}
