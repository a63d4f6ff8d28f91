/*
 * Mirrors the study-circle reply: success, errorCode and msg sit beside a Body whose data list
 * holds Data entries with an int id, a title and an image address. Body and Data are nested static
 * classes, so code outside names them XueXiBean.Body and XueXiBean.Data. Accessors only read and
 * replace fields, leaving references null until set.
 */
package com.zalvafen.wisdomcloud.javabeen.nengliang;

import java.util.List;

/**
 * Study circles: errorCode "0" means ok; body.data holds the circles.
 */
public class XueXiBean {
    private int success;
    private String errorCode;
    private String msg;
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

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {
        /**
         * Null until set; an empty list means no circles came back.
         */
        private List<Data> data;

        public void setData(List<Data> data) {
            this.data = data;
        }

        public List<Data> getData() {
            return data;
        }
    }

    public static class Data {
        /**
         * A primitive int, so a missing id reads as 0.
         */
        private int studyId;
        private String studyTitle;
        private String studyImg;

        public void setStudyId(int studyId) {
            this.studyId = studyId;
        }

        public int getStudyId() {
            return studyId;
        }

        public void setStudyTitle(String studyTitle) {
            this.studyTitle = studyTitle;
        }

        public String getStudyTitle() {
            return studyTitle;
        }

        public void setStudyImg(String studyImg) {
            this.studyImg = studyImg;
        }

        public String getStudyImg() {
            return studyImg;
        }
    }
}
