/*
 * Mirrors the scene-category reply: the status fields sit beside a BodyBean whose data list holds
 * DataBean entries, each pairing an int category id with a display name. Accessors only read and
 * replace fields, so body and data stay null until set.
 */
package com.zalvafen.wisdomcloud.javabeen.main;

import java.util.List;

/**
 * Scene categories: success 200 and errorCode "0" mean ok; body.data holds the categories.
 */
public class ChangJingTypeBean {
    /**
     * A primitive int, 0 when never set, which is not the 200 of a good reply.
     */
    private int success;
    private String errorCode;
    private String msg;
    private BodyBean body;

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
         * Null until set; the list passed in is kept as the same object.
         */
        private List<DataBean> data;

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * A plain int, 0 when the entry never had it set.
             */
            private int sceneTypeId;
            private String sceneTypeName;

            public void setSceneTypeId(int sceneTypeId) {
                this.sceneTypeId = sceneTypeId;
            }

            public int getSceneTypeId() {
                return sceneTypeId;
            }

            public void setSceneTypeName(String sceneTypeName) {
                this.sceneTypeName = sceneTypeName;
            }

            public String getSceneTypeName() {
                return sceneTypeName;
            }
        }
    }
}
