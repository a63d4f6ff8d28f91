/*
 * Branches under Infos into a SvcCont list, which leads down through PROMS to product data, and a
 * TcpCont list of five string fields; both lists stay null until set.
 */
package com.zalvafen.wisdomcloud.javabeen.xinjiang;

import java.util.List;

/**
 * 合约解析
 */
public class ContractRoot {

    private List<SvcCont> SvcCont;
    private List<TcpCont> TcpCont;

    public void setSvcCont(List<SvcCont> SvcCont) {
        this.SvcCont = SvcCont;
    }

    public List<SvcCont> getSvcCont() {
        return SvcCont;
    }

    public void setTcpCont(List<TcpCont> TcpCont) {
        this.TcpCont = TcpCont;
    }

    public List<TcpCont> getTcpCont() {
        return TcpCont;
    }

}
