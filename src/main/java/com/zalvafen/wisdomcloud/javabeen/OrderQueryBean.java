/*
 * Holds the user's pay orders: body wraps the list, and each entry carries the order's fields as
 * sent plus two fields filled on the client. Every member of the three nested levels only stores
 * or returns its field, with no parsing, checks or conversion.
 */
package com.zalvafen.wisdomcloud.javabeen;

import java.util.List;

/**
 * Pay orders of the user: body.payOrder. payState and isClick are kept on the client.
 */
public class OrderQueryBean {
    /**
     * Null until set; reading the orders needs a check on body and then on the list.
     */
    private BodyBean body;

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * Stays null rather than empty when nothing has been set.
         */
        private List<PayOrderBean> payOrder;

        public void setPayOrder(List<PayOrderBean> payOrder) {
            this.payOrder = payOrder;
        }

        public List<PayOrderBean> getPayOrder() {
            return payOrder;
        }

        /**
         * One pay order; it keeps the server's names, such as out_trade_no, and its own accessor
         * names as they stand.
         */
        public static class PayOrderBean {
            /**
             * An int status that reads 0 when absent; nothing here maps its values to meanings.
             */
            private int status;
            /**
             * Kept as the reply's text and never parsed into a date here.
             */
            private String createTime;
            private String out_trade_no;
            private String customer;
            private String account;
            private String accountType;
            private String proDescribe;
            private String orderContext;
            private String address;
            /**
             * A double amount that reads 0.0 when absent.
             */
            private double totalPrice;
            private String areaCode;
            /**
             * A string kept apart from the int status; nothing in this class derives one from the
             * other, so the code that sets it must keep them consistent.
             */
            private String payState;
            /**
             * Defaults to false; its accessors are named setIsClick and getIsClick.
             */
            private boolean isClick;

            public void setStatus(int status) {
                this.status = status;
            }

            public int getStatus() {
                return status;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setOut_trade_no(String out_trade_no) {
                this.out_trade_no = out_trade_no;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public void setCustomer(String customer) {
                this.customer = customer;
            }

            public String getCustomer() {
                return customer;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getAccount() {
                return account;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public String getAccountType() {
                return accountType;
            }

            public void setProDescribe(String proDescribe) {
                this.proDescribe = proDescribe;
            }

            public String getProDescribe() {
                return proDescribe;
            }

            public void setOrderContext(String orderContext) {
                this.orderContext = orderContext;
            }

            public String getOrderContext() {
                return orderContext;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAddress() {
                return address;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setPayState(String payState) {
                this.payState = payState;
            }

            public String getPayState() {
                return payState;
            }

            public void setIsClick(boolean isClick) {
                this.isClick = isClick;
            }

            public boolean getIsClick() {
                return isClick;
            }
        }
    }
}
