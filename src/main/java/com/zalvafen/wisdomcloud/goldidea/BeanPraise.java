/*
 * Holds only a message, which ImplGoldidea$3 sets when the praise request fails.
 */
package com.zalvafen.wisdomcloud.goldidea;

/**
 *  实体类
 */
public class BeanPraise {

    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    public class Body {
    }
}
