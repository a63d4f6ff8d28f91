/*
 * Declares the single request for a user's extension list.
 */
package com.zalvafen.wisdomcloud.vip;

public interface MyExtensionP{
    void getExtensionList(MyExtensionV myExtensionV, String userID);
}
