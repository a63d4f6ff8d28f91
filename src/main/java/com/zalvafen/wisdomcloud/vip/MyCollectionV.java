/*
 * Receives collection results from MyCollectionI, one method per MyCollectionP request, on
 * OkHttp's background thread.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.pad.GoodCollectionListBean;
import com.zalvafen.wisdomcloud.javabeen.person.BeanResulSB;
import com.zalvafen.wisdomcloud.javabeen.person.PersonCollectionJavabean;

public interface MyCollectionV {
    void onGoodCollectionList(GoodCollectionListBean result);

    void onCollectionRemoved(BeanResulSB result);

    void onMyCollection(PersonCollectionJavabean result);
}
