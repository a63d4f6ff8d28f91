/*
 * Receives the pre-pay order reply, parsed or the preset error bean.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.person.MyPrePayOrderJavabean;

public interface MyPrePayOrderV {
    void showPrePayOrder(MyPrePayOrderJavabean javabean);
}
