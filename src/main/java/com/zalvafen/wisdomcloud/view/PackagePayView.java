/*
 * Declares two callbacks, each with a success flag and a string.
 */
package com.zalvafen.wisdomcloud.view;

public interface PackagePayView {

    void onOrderCreated(boolean isSuccessful,String messageOrData);
    void onPayResult(boolean isSuccessful,String messageOrData);

}
