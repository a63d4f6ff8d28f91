/*
 * Mirrors the goods-label reply: success, errorCode and msg sit beside a Body that holds one Data,
 * whose labelList carries LabelList items with an id and a name. Each item also holds a boolean
 * check in the same object as the server values. Calling setCheck on an item changes it for every
 * holder of that item.
 */
package com.zalvafen.wisdomcloud.javabeen.goods;

import java.util.List;

/**
 * 商品标签 (body.data.labelList); check is the local selection state
 */
public class GoodsLableJavabean {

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

        private Data data;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }
    }

    public static class Data {

        /**
         * Null until set; the list object given to the setter is kept, not copied.
         */
        private List<LabelList> labelList;

        public List<LabelList> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelList> labelList) {
            this.labelList = labelList;
        }
    }

    public static class LabelList {

        /**
         * The label id is a string, not an int as the goods ids are.
         */
        private String labelId;
        private String labelName;
        /**
         * A boolean, so it is false for any item whose check was never set.
         */
        private boolean check;

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
