/*
 * Receives the Jd order list, either parsed or a fallback with a message.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.pad.JdOrderListBean;

public interface PayOrderV {
    void onJdOrderList(JdOrderListBean javabean);
}
