/*
 * Holds a reply with the same status fields as the other list beans (success, errorCode, msg,
 * choiceNum) and a Body carrying a list of Data entries. Each entry has an id, a description, a
 * url, a remark, a list of image strings and an int counter named sourceMateZfNum. Body and Data
 * are inner classes, so they can be built only through an enclosing SuCaiBean instance. Everything
 * is stored as given, and no method derives one value from another.
 */
package com.zalvafen.wisdomcloud.javabeen.nengliang;

import java.util.List;

public class SuCaiBean {
    private int success;
    private String errorCode;
    private String msg;
    private int choiceNum;
    /**
     * Null until setBody is called, so getBody() must be checked before reading the list.
     */
    private Body body;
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

    public void setChoiceNum(int choiceNum) {
        this.choiceNum = choiceNum;
    }
    public int getChoiceNum() {
        return choiceNum;
    }

    public void setBody(Body body) {
        this.body = body;
    }
    public Body getBody() {
        return body;
    }

    public class Body {
        private List<Data> data;
        public void setData(List<Data> data) {
            this.data = data;
        }
        public List<Data> getData() {
            return data;
        }

    }

    public class Data {

        /**
         * These accessors come before the field they use; Java allows that, because fields belong
         * to the whole class.
         */
        public void setSourceMateZfNum(int sourceMateZfNum) {
            this.sourceMateZfNum = sourceMateZfNum;
        }

        public int getSourceMateZfNum() {
            return sourceMateZfNum;
        }

        /**
         * Null until set; the setter keeps the caller's list rather than a copy.
         */
        private List<String> sourceMateImg;

        private int sourceMateId;
        private String sourceMateDesc;
        private String sourceMateUrl;
        private String sourceMateRemark;
        /**
         * Defaults to 0 when never set.
         */
        private int sourceMateZfNum;

        public void setSourceMateImg(List<String> sourceMateImg) {
            this.sourceMateImg = sourceMateImg;
        }
        public List<String> getSourceMateImg() {
            return sourceMateImg;
        }

        public void setSourceMateId(int sourceMateId) {
            this.sourceMateId = sourceMateId;
        }
        public int getSourceMateId() {
            return sourceMateId;
        }

        public void setSourceMateDesc(String sourceMateDesc) {
            this.sourceMateDesc = sourceMateDesc;
        }
        public String getSourceMateDesc() {
            return sourceMateDesc;
        }

        public void setSourceMateUrl(String sourceMateUrl) {
            this.sourceMateUrl = sourceMateUrl;
        }
        public String getSourceMateUrl() {
            return sourceMateUrl;
        }

        public void setSourceMateRemark(String sourceMateRemark) {
            this.sourceMateRemark = sourceMateRemark;
        }
        public String getSourceMateRemark() {
            return sourceMateRemark;
        }
    }
}
