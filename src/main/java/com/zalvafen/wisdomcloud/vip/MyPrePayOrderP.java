/*
 * Declares the request side for pre-pay orders, answered through MyPrePayOrderV.
 */
package com.zalvafen.wisdomcloud.vip;

public interface MyPrePayOrderP {
    void getPrePayOrder(MyPrePayOrderV view,String userId);
}
