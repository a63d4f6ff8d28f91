/*
 * Holds a behaviour-record reply: a string error code, a message and a body. The body holds a date
 * string and a nested object with a page-type string. Nested static classes mirror the reply's
 * nesting, and each member only stores or returns its field.
 */
package com.zalvafen.wisdomcloud.javabeen;

/**
 * Reply to a behaviour record: body.date and body.behviorType.pageType (the
 * misspelt key is the one the server sends).
 */
public class BehaviorBean {
    private String errorCode;
    private String msg;
    /**
     * Null until set, so getBody().getBehviorType().getPageType() needs a null check at each
     * level.
     */
    private BodyBean body;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * The date is kept as the reply's text and is never parsed here.
         */
        private String date;
        private BehviorTypeBean behviorType;

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }

        public void setBehviorType(BehviorTypeBean behviorType) {
            this.behviorType = behviorType;
        }

        public BehviorTypeBean getBehviorType() {
            return behviorType;
        }

        public static class BehviorTypeBean {
            private String pageType;

            public void setPageType(String pageType) {
                this.pageType = pageType;
            }

            public String getPageType() {
                return pageType;
            }
        }
    }
}
