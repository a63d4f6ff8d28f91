/*
 * Declares the request side for score logs: results arrive through MyIntegralV, not a return
 * value.
 */
package com.zalvafen.wisdomcloud.vip;

public interface MyIntegralP {
    void getScoreLogs(MyIntegralV view,String userId);
}
