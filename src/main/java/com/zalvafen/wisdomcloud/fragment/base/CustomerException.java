/*
 * Checked exception whose error code, having no setter, always reads -1.
 */
package com.zalvafen.wisdomcloud.fragment.base;

public class CustomerException extends Exception {
    private static final long serialVersionUID = 475022994858770424L;

    public int getErrorCode () {
        return errorCode;
    }

    private int errorCode = -1;

}
