/*
 * Models a reply made of a request id, a result code, a result message and a list of infos. Each
 * info holds one ContractRoot, which splits into a SvcCont list and a TcpCont list. Each SvcCont
 * entry carries a list of CUST records. Every nested class is static, unlike the inner classes in
 * AppLogSheet, so any level can be constructed on its own with no parent instance. No accessor
 * validates or copies anything: lists are stored and returned as given, and every field stays null
 * until its setter runs. Leaf values are lists of strings rather than single strings, so readers
 * have to step through lists at every level.
 */
package com.zalvafen.wisdomcloud.javabeen;

import java.util.List;

public class CustomerInformationBean {

    /**
     * The top-level fields are single strings, unlike the CUST and TcpCont fields further down,
     * which are all lists.
     */
    private String reqId;
    private String resCode;
    private String resMessage;
    /**
     * May be null or empty. Callers must check both before taking an element, because get(0) on an
     * empty list throws IndexOutOfBoundsException.
     */
    private List<InfosBean> infos;

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public void setResMessage(String resMessage) {
        this.resMessage = resMessage;
    }

    public List<InfosBean> getInfos() {
        return infos;
    }

    public void setInfos(List<InfosBean> infos) {
        this.infos = infos;
    }

    /**
     * Holds exactly one ContractRoot object, not a list, so that level needs a null check but no
     * index.
     */
    public static class InfosBean {
        /**
         * The field is spelled with a capital C and its accessors are getContractRoot and
         * setContractRoot. Any code that matches on the exact field name depends on that spelling.
         */
        private ContractRootBean ContractRoot;

        public ContractRootBean getContractRoot() {
            return ContractRoot;
        }

        public void setContractRoot(ContractRootBean ContractRoot) {
            this.ContractRoot = ContractRoot;
        }

        /**
         * Groups the two content lists side by side. They are independent, so one can be set while
         * the other stays null.
         */
        public static class ContractRootBean {
            /**
             * Reaching a customer id takes a chain like
             * getInfos().get(0).getContractRoot().getSvcCont().get(0).getCUST().get(0).getCUST_ID().get(0).
             * That is four list lookups and one object lookup, and each can be null or, for the
             * lists, empty.
             */
            private List<SvcContBean> SvcCont;
            /**
             * Each element groups the ActionCode, RspCode, RspDesc, RspTime and TransactionID
             * lists. The entries at the same index in these lists are not tied together by this
             * code.
             */
            private List<TcpContBean> TcpCont;

            public List<SvcContBean> getSvcCont() {
                return SvcCont;
            }

            public void setSvcCont(List<SvcContBean> SvcCont) {
                this.SvcCont = SvcCont;
            }

            public List<TcpContBean> getTcpCont() {
                return TcpCont;
            }

            public void setTcpCont(List<TcpContBean> TcpCont) {
                this.TcpCont = TcpCont;
            }

            /**
             * Wraps nothing but the CUST list, so it adds one more list level between ContractRoot
             * and the customer records.
             */
            public static class SvcContBean {
                /**
                 * Named in upper case both as a field and in getCUST and setCUST. Renaming it
                 * changes the accessor names that callers use.
                 */
                private List<CUSTBean> CUST;

                public List<CUSTBean> getCUST() {
                    return CUST;
                }

                public void setCUST(List<CUSTBean> CUST) {
                    this.CUST = CUST;
                }

                /**
                 * Every attribute is a List of String, even one that reads as a single value, such
                 * as CUST_ID. A reader takes element 0 after checking that the list is neither
                 * null nor empty. Nothing here says what a second element would mean or requires
                 * the lists to share one length.
                 */
                public static class CUSTBean {
                    /**
                     * Setters throughout this class keep the caller's list instance, so changes
                     * the caller makes to that list afterward are visible through the matching
                     * getter.
                     */
                    private List<String> CERT_NUMBER;
                    private List<String> CERT_TYPE;
                    private List<String> CONTACT_ADDRECS;
                    private List<String> CONTACT_PHONE;
                    private List<String> CREATE_DATE;
                    private List<String> CUST_4_LEVEL_CODE;
                    private List<String> CUST_ID;
                    private List<String> CUST_NAME;
                    private List<String> CUST_NUMBER;
                    private List<String> CUST_TYPE;
                    private List<String> FACE_DETECT_FLAG;
                    private List<String> IS_BLACK_FLAG;
                    private List<String> POSTCODE;
                    private List<String> REAL_NAME_FLAG;
                    private List<String> SEND_MSG_PHONE_NUM;
                    private List<String> SERVICE_LEVEL;

                    /**
                     * Returns the stored list itself, so a caller that adds or removes elements
                     * through it changes this record's state.
                     */
                    public List<String> getCERT_NUMBER() {
                        return CERT_NUMBER;
                    }

                    public void setCERT_NUMBER(List<String> CERT_NUMBER) {
                        this.CERT_NUMBER = CERT_NUMBER;
                    }

                    public List<String> getCERT_TYPE() {
                        return CERT_TYPE;
                    }

                    public void setCERT_TYPE(List<String> CERT_TYPE) {
                        this.CERT_TYPE = CERT_TYPE;
                    }

                    public List<String> getCONTACT_ADDRECS() {
                        return CONTACT_ADDRECS;
                    }

                    public void setCONTACT_ADDRECS(List<String> CONTACT_ADDRECS) {
                        this.CONTACT_ADDRECS = CONTACT_ADDRECS;
                    }

                    public List<String> getCONTACT_PHONE() {
                        return CONTACT_PHONE;
                    }

                    public void setCONTACT_PHONE(List<String> CONTACT_PHONE) {
                        this.CONTACT_PHONE = CONTACT_PHONE;
                    }

                    public List<String> getCREATE_DATE() {
                        return CREATE_DATE;
                    }

                    public void setCREATE_DATE(List<String> CREATE_DATE) {
                        this.CREATE_DATE = CREATE_DATE;
                    }

                    public List<String> getCUST_4_LEVEL_CODE() {
                        return CUST_4_LEVEL_CODE;
                    }

                    public void setCUST_4_LEVEL_CODE(List<String> CUST_4_LEVEL_CODE) {
                        this.CUST_4_LEVEL_CODE = CUST_4_LEVEL_CODE;
                    }

                    public List<String> getCUST_ID() {
                        return CUST_ID;
                    }

                    public void setCUST_ID(List<String> CUST_ID) {
                        this.CUST_ID = CUST_ID;
                    }

                    public List<String> getCUST_NAME() {
                        return CUST_NAME;
                    }

                    public void setCUST_NAME(List<String> CUST_NAME) {
                        this.CUST_NAME = CUST_NAME;
                    }

                    public List<String> getCUST_NUMBER() {
                        return CUST_NUMBER;
                    }

                    public void setCUST_NUMBER(List<String> CUST_NUMBER) {
                        this.CUST_NUMBER = CUST_NUMBER;
                    }

                    public List<String> getCUST_TYPE() {
                        return CUST_TYPE;
                    }

                    public void setCUST_TYPE(List<String> CUST_TYPE) {
                        this.CUST_TYPE = CUST_TYPE;
                    }

                    public List<String> getFACE_DETECT_FLAG() {
                        return FACE_DETECT_FLAG;
                    }

                    public void setFACE_DETECT_FLAG(List<String> FACE_DETECT_FLAG) {
                        this.FACE_DETECT_FLAG = FACE_DETECT_FLAG;
                    }

                    public List<String> getIS_BLACK_FLAG() {
                        return IS_BLACK_FLAG;
                    }

                    public void setIS_BLACK_FLAG(List<String> IS_BLACK_FLAG) {
                        this.IS_BLACK_FLAG = IS_BLACK_FLAG;
                    }

                    public List<String> getPOSTCODE() {
                        return POSTCODE;
                    }

                    public void setPOSTCODE(List<String> POSTCODE) {
                        this.POSTCODE = POSTCODE;
                    }

                    public List<String> getREAL_NAME_FLAG() {
                        return REAL_NAME_FLAG;
                    }

                    public void setREAL_NAME_FLAG(List<String> REAL_NAME_FLAG) {
                        this.REAL_NAME_FLAG = REAL_NAME_FLAG;
                    }

                    public List<String> getSEND_MSG_PHONE_NUM() {
                        return SEND_MSG_PHONE_NUM;
                    }

                    public void setSEND_MSG_PHONE_NUM(List<String> SEND_MSG_PHONE_NUM) {
                        this.SEND_MSG_PHONE_NUM = SEND_MSG_PHONE_NUM;
                    }

                    public List<String> getSERVICE_LEVEL() {
                        return SERVICE_LEVEL;
                    }

                    public void setSERVICE_LEVEL(List<String> SERVICE_LEVEL) {
                        this.SERVICE_LEVEL = SERVICE_LEVEL;
                    }
                }
            }

            /**
             * Mirrors the CUST layout: five fields, each a List of String, with plain accessors
             * and no checks.
             */
            public static class TcpContBean {
                /**
                 * Like the other fields here, it stays null until set. Reading ActionCode.get(0)
                 * without a check fails on null or on an empty list.
                 */
                private List<String> ActionCode;
                private List<String> RspCode;
                private List<String> RspDesc;
                private List<String> RspTime;
                private List<String> TransactionID;

                public List<String> getActionCode() {
                    return ActionCode;
                }

                public void setActionCode(List<String> ActionCode) {
                    this.ActionCode = ActionCode;
                }

                public List<String> getRspCode() {
                    return RspCode;
                }

                public void setRspCode(List<String> RspCode) {
                    this.RspCode = RspCode;
                }

                public List<String> getRspDesc() {
                    return RspDesc;
                }

                public void setRspDesc(List<String> RspDesc) {
                    this.RspDesc = RspDesc;
                }

                public List<String> getRspTime() {
                    return RspTime;
                }

                public void setRspTime(List<String> RspTime) {
                    this.RspTime = RspTime;
                }

                /**
                 * The accessor keeps the field's mixed capitals, giving getTransactionID rather
                 * than getTransactionId.
                 */
                public List<String> getTransactionID() {
                    return TransactionID;
                }

                public void setTransactionID(List<String> TransactionID) {
                    this.TransactionID = TransactionID;
                }
            }
        }
    }
}
