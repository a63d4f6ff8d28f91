/*
 * Receives the bank query results, one method per request kind. From BankI each method gets either
 * the parsed server bean or a fallback bean with msg set, called on an OkHttp worker thread.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.pad.BankProvListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.ProAndCityAndBankCodeBean;
import com.zalvafen.wisdomcloud.javabeen.pad.ProAndCityBean;
import com.zalvafen.wisdomcloud.javabeen.pad.ProvCodeBean;

/**
 * 银行...
 */
public interface BankV {
    public void onBankProvList(BankProvListBean bean);
    public void onBankListByProAndCityAndBankCode(ProAndCityAndBankCodeBean bean);
    public void onBankListByProAndCity(ProAndCityBean bean);
    public void onBankListByProvCode(ProvCodeBean bean);
}
