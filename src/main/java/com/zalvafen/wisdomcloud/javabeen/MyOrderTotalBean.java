/*
 * Holds order counts grouped by status. The reply object carries an int success code, a message
 * and body, body wraps data, and data holds the count for each status plus a total. Every member
 * is a plain accessor with no parsing.
 */
package com.zalvafen.wisdomcloud.javabeen;

/**
 * Order counts by status; success 200 means ok.
 */
public class MyOrderTotalBean {
    /**
     * An int code rather than a boolean, so any check compares it as a number.
     */
    private int success;
    private String msg;
    private BodyBean body;

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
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
         * Null until set, so reading the counts takes two null checks: body, then data.
         */
        private DataBean data;

        public void setData(DataBean data) {
            this.data = data;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * The counts are strings as sent; callers must parse them to do arithmetic, and
             * nothing here keeps total equal to the sum of the statuses.
             */
            private String status_1;
            private String status_11;
            private String status_2;
            private String total;

            public void setStatus_1(String status_1) {
                this.status_1 = status_1;
            }

            public String getStatus_1() {
                return status_1;
            }

            public void setStatus_11(String status_11) {
                this.status_11 = status_11;
            }

            public String getStatus_11() {
                return status_11;
            }

            public void setStatus_2(String status_2) {
                this.status_2 = status_2;
            }

            public String getStatus_2() {
                return status_2;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
