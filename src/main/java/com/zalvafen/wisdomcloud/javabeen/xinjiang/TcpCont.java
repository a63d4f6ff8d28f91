/*
 * Holds five string lists beside SvcCont under ContractRoot. Each has a setter and getter that
 * keep and return the same reference, and each is null until set.
 */
package com.zalvafen.wisdomcloud.javabeen.xinjiang;

import java.util.List;

/**
 * 合约解析
 */
public class TcpCont {

    private List<String> TransactionID;
    /**
     * RspCode and RspDesc are plain text with no link enforced between them; any check of the
     * code's value is left to the caller.
     */
    private List<String> RspCode;
    private List<String> ActionCode;
    /**
     * Time is kept as unparsed text.
     */
    private List<String> RspTime;
    private List<String> RspDesc;

    public void setTransactionID(List<String> TransactionID) {
        this.TransactionID = TransactionID;
    }

    public List<String> getTransactionID() {
        return TransactionID;
    }

    public void setRspCode(List<String> RspCode) {
        this.RspCode = RspCode;
    }

    public List<String> getRspCode() {
        return RspCode;
    }

    public void setActionCode(List<String> ActionCode) {
        this.ActionCode = ActionCode;
    }

    public List<String> getActionCode() {
        return ActionCode;
    }

    public void setRspTime(List<String> RspTime) {
        this.RspTime = RspTime;
    }

    public List<String> getRspTime() {
        return RspTime;
    }

    public void setRspDesc(List<String> RspDesc) {
        this.RspDesc = RspDesc;
    }

    public List<String> getRspDesc() {
        return RspDesc;
    }

}
