/*
 * Result of praise and create or edit operations, parsed in ImplGoldidea$1 and $5. On failure
 * those callbacks put the exception text into message.
 */
package com.zalvafen.wisdomcloud.goldidea;

/**
 * 点赞,操作(新建，修改)结果返回实体类
 */
public class BeanResulObj {

    /**
     * code : 200
     * data : null
     * message : success
     */
    private int code;
    private String data;
    private String message;

    /**
     * code has a setter but no getter, so readers can see only data and message.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return this.data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
