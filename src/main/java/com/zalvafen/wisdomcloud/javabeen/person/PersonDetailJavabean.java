/*
 * Holds a parsed person-detail reply: the same status envelope as the other beans, and a body
 * whose data is a list of entries. Each entry holds an account and an extUser carrying a score.
 * The classes are plain holders with no checks, so unset levels stay null.
 */
package com.zalvafen.wisdomcloud.javabeen.person;

import java.util.List;

/**
 * 个人详情
 */
public class PersonDetailJavabean {

    private int success;
    private String errorCode;
    private String msg;
    private Body body;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public static class Body {

        /**
         * A list even for one person's detail, so readers index into it and must handle a null or
         * empty list first.
         */
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }
    }

    public static class Data {

        private String account;
        private ExtUser extUser;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public ExtUser getExtUser() {
            return extUser;
        }

        public void setExtUser(ExtUser extUser) {
            this.extUser = extUser;
        }
    }

    public static class ExtUser {

        /**
         * An int, so it reads 0 when never set.
         */
        private int score;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
