/*
 * Contract for requesting the case list filtered by area and house type.
 */
package com.zalvafen.wisdomcloud.vip;

/**
 * 案列Model请求接口
 */
public interface CaselistP {
    public void getCaseList(CaselistV view,String area,String houseType,String userId);
}
