/*
 * Declares one callback taking a result flag and a string.
 */
package com.zalvafen.wisdomcloud.view;

public interface UpdataPwdView {

    void onPasswordUpdated(boolean resultBoolean ,String messi);
}
