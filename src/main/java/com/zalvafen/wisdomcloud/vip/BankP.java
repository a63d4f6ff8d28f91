/*
 * Contract for the four bank list requests; each takes the BankV that receives the result
 * asynchronously, plus userId.
 */
package com.zalvafen.wisdomcloud.vip;

/**
 * 银行...
 */
public interface BankP {
    public void getBankListByProAndCityAndBankCode(BankV view,String provCode,String cityCode,String bankCode,String userId);
    public void getBankProvList(BankV view,String userId);
    public void getBankListByProvCode(BankV view, String provCode, String userId);
    public void getBankListByProAndCity(BankV view,String provCode,String cityCode,String userId);
}
