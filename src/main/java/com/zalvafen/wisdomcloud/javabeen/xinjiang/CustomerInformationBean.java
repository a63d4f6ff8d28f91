/*
 * Holds a customer query reply as a result code plus a list of contract entries;
 * ConfirmationInformationPresenterImpl also reads the product-attach reply into it and checks only
 * resCode.
 */
package com.zalvafen.wisdomcloud.javabeen.xinjiang;

import java.util.List;

/**
 * Customer query reply: resCode "0000" means found; infos holds the contracts.
 */
public class CustomerInformationBean {
    private String resCode;
    private List<Infos> infos;

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResCode() {
        return resCode;
    }

    public void setInfos(List<Infos> infos) {
        this.infos = infos;
    }

    public List<Infos> getInfos() {
        return infos;
    }
}
