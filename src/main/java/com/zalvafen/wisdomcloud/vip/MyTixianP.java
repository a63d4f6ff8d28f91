/*
 * Declares eight asynchronous requests, each reporting through one MyTixianV method instead of
 * returning a value. Every method takes the view first and userId last.
 */
package com.zalvafen.wisdomcloud.vip;

public interface MyTixianP {
    void getWithdrawList(MyTixianV viewMain,int pageNum, int pageSize, String userId);

    void getSellThisMonthAndOther(MyTixianV viewMain,String userId);

    void getWithdrawInfo(MyTixianV viewMain,String cashAmount, String userId);

    /**
     * cardNo and cardNumber are adjacent strings, so callers must keep this exact order.
     */
    void updateUserInfo(MyTixianV viewMain,String cardNo, String cardNumber,String cardName, String cardBank, String cardAddress, String userId);

    void getIncomeList(MyTixianV viewMain,int pageNum, int pageSize, String userId);

    void getRecentlyWithdraw(MyTixianV view,String userId);

    void getIncomeDetailList(MyTixianV viewMain,String incomeDate, String userId);

    void getUserCardInfo(MyTixianV view, String userId);
}
