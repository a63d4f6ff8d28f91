/*
 * Declares two callbacks with a flag and a string; the second also carries a
 * SearchBean.AllHouseBean.
 */
package com.zalvafen.wisdomcloud.view;

import com.zalvafen.wisdomcloud.javabeen.SearchBean;

public interface QuartersView {
    void  onQuartersFailed(boolean resultBoolean,String messi);
    void  onQuartersLoaded(boolean resultBoolean,String messi , SearchBean.AllHouseBean allHouseBean);
}
