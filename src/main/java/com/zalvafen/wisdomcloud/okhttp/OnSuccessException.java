/*
 * Unchecked wrapper that CallBackUtil throws on the main thread when onSuccess fails.
 */
package com.zalvafen.wisdomcloud.okhttp;

public class OnSuccessException extends RuntimeException {
    private static final long serialVersionUID = -1L;

    public OnSuccessException(Throwable th) {
        super(th);
    }
}
