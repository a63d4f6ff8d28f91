/*
 * Rankings result bean. Only message is stored, and ImplGoldidea$4 sets it when the rankings
 * request fails.
 */
package com.zalvafen.wisdomcloud.goldidea;

/**
 *  排名数据实体类
 */
public class BeanRankings {

    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    public class Body {
    }

    public class Mlist {
    }

    public class Data {
    }

    public class User {
    }
}
