/*
 * Holds a classification listing: a status, error code, message and choiceNum at the top, then a
 * Body with a list of Data entries, each carrying its own list of TwoClassifyData. Data also has a
 * select flag that starts false and sits apart from the other fields, so a caller can mark an
 * entry as chosen on the object itself. Getters return the same references the setters stored, so
 * a list changed through one holder is seen through any other holder of it. Body, Data and
 * TwoClassifyData are non-static inner classes and need an enclosing ClassifyInfoBean to be
 * created.
 */
package com.zalvafen.wisdomcloud.javabeen.goods;

import java.util.List;

/**
 * classify
 */

public class ClassifyInfoBean {

    /**
     * status
     */
    private int success;

    /**
     * errorCode
     */
    private String errorCode;

    /**
     * msg
     */
    private String msg;

    /**
     * choiceNum
     */
    private int choiceNum;

    /**
     * body
     */
    private Body body;


    /**
     * 设置状态
     *
     * @param success success
     */
    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * 获取成功
     *
     * @return success
     */
    public int getSuccess() {
        return success;
    }

    /**
     * 设置错误编码
     *
     * @param errorCode errorcode
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * error
     *
     * @return error
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * message
     *
     * @param msg msg
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * get message
     *
     * @return msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * set choiceNum
     *
     * @param choiceNum choiceNum
     */
    public void setChoiceNum(int choiceNum) {
        this.choiceNum = choiceNum;
    }

    /**
     * get number
     *
     * @return choiceNum
     */
    public int getChoiceNum() {
        // Returns only the stored number; nothing in this class derives it from the select flags
        // of the Data entries.
        return choiceNum;
    }

    /**
     * set Body
     *
     * @param body body
     */
    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * get body
     *
     * @return body
     */
    public Body getBody() {
        return body;
    }

    /**
     * body
     */
    public class Body {
        /**
         * data
         */
        private List<Data> data;

        /**
         * setdata
         *
         * @param data data
         */
        public void setData(List<Data> data) {
            // Stores the given list reference itself; null is kept as null, and getData then
            // returns null rather than an empty list.
            this.data = data;
        }

        /**
         * dataList
         *
         * @return datalist
         */
        public List<Data> getData() {
            return data;
        }
    }

    /**
     * data
     */
    public class Data {
        /**
         * photoUrl
         */
        private String photoUrl;
        /**
         * mainGoodId
         */
        private String mainGoodId;
        /**
         * classifyId
         */
        private int classifyId;
        /**
         * twoClassifyData
         */
        private List<TwoClassifyData> twoClassifyData;
        /**
         * mainImageUrl
         */
        private String mainImageUrl;
        /**
         * classifyName
         */
        private String classifyName;
        /**
         * 标记是否是选择状态
         */
        private boolean select = false;

        /**
         * Reports the flag held only on this object; a fresh Data reports false until
         * setSelect(true) is called.
         */
        public boolean isSelect() {
            return select;
        }

        /**
         * Changing the flag here touches no other entry, so keeping only one entry selected is
         * left to the caller, which has to clear the others itself.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setMainGoodId(String mainGoodId) {
            this.mainGoodId = mainGoodId;
        }

        public String getMainGoodId() {
            return mainGoodId;
        }

        /**
         * A classifyId that was never set reads as 0, while an unset mainGoodId, being a String,
         * reads as null.
         */
        public void setClassifyId(int classifyId) {
            this.classifyId = classifyId;
        }

        public int getClassifyId() {
            return classifyId;
        }

        /**
         * Stores the second-level list as given and it may be null, so code walking from Body to
         * Data to TwoClassifyData should check each level.
         */
        public void setTwoClassifyData(List<TwoClassifyData> twoClassifyData) {
            this.twoClassifyData = twoClassifyData;
        }

        public List<TwoClassifyData> getTwoClassifyData() {
            return twoClassifyData;
        }

        public void setMainImageUrl(String mainImageUrl) {
            this.mainImageUrl = mainImageUrl;
        }

        public String getMainImageUrl() {
            return mainImageUrl;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public String getClassifyName() {
            return classifyName;
        }
    }

    /**
     * twoClassifyData
     */
    public class TwoClassifyData {
        /**
         * twoClassifyId
         */
        private String twoClassifyId;
        /**
         * twoClassifyName
         */
        private String twoClassifyName;
        /**
         * twoClassifyImage
         */
        private String twoClassifyImage;

        /**
         * twoClassifyId is a String here, unlike the int classifyId of the enclosing Data entry.
         */
        public void setTwoClassifyId(String twoClassifyId) {
            this.twoClassifyId = twoClassifyId;
        }

        public String getTwoClassifyId() {
            return twoClassifyId;
        }

        public void setTwoClassifyName(String twoClassifyName) {
            this.twoClassifyName = twoClassifyName;
        }

        public String getTwoClassifyName() {
            return twoClassifyName;
        }

        public void setTwoClassifyImage(String twoClassifyImage) {
            this.twoClassifyImage = twoClassifyImage;
        }

        public String getTwoClassifyImage() {
            return twoClassifyImage;
        }
    }
}
