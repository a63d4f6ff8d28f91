/*
 * Result bean for the idea list. Only message is stored, and ImplGoldidea$2 sets it when a request
 * fails.
 */
package com.zalvafen.wisdomcloud.goldidea;

/**
 * 创意列表实体类
 */
public class BeanGoldideaList {

    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    public class Body {
    }

    public class Data {
    }

    public class AuditUserId {

    }

    public class User {
    }
}
