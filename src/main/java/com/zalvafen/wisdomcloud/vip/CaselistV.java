/*
 * Receives the case list result, either parsed or the fallback.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.person.CaselistBean;

/**
 * 案列...
 */
public interface CaselistV {
    public void onCaseList(CaselistBean bean);
}
