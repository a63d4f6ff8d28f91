/*
 * Person detail and integral requests, answered through a PersonV.
 */
package com.zalvafen.wisdomcloud.vip;

//个人详情
public interface PersonP {
    void getPersonDetail(PersonV view, String userId);

    void addIntegral(PersonV view, String ruleId, String userId);
}
