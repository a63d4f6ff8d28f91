/*
 * Holds a parsed user-info reply: the usual status envelope with a body that wraps one userInfo,
 * which holds a province key and a CRM account. All classes are plain getter/setter holders
 * without checks, so an unset body or userInfo stays null.
 */
package com.zalvafen.wisdomcloud.javabeen.person;

/**
 * 用户信息
 */
public class UserInfoBean {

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
         * A single object, unlike the list under PersonDetailJavabean's body, so no indexing is
         * needed.
         */
        private UserInfo userInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }
    }

    public static class UserInfo {

        /**
         * The underscored names are kept in field, getter and setter alike, so the bean properties
         * are province_key and crm_account.
         */
        private String province_key;
        private String crm_account;

        public String getProvince_key() {
            return province_key;
        }

        public void setProvince_key(String province_key) {
            this.province_key = province_key;
        }

        public String getCrm_account() {
            return crm_account;
        }

        public void setCrm_account(String crm_account) {
            this.crm_account = crm_account;
        }
    }
}
