/*
 * Receives the extension list result, parsed or fallback, from MyExtensionI.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.person.ExtListJavabean;

public interface MyExtensionV {
    void onExtensionList(ExtListJavabean result);
}
