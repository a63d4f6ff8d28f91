/*
 * Receives one result per MyTixianP request: parsed beans on success, or a preset error bean
 * carrying the exception message on failure.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.goods.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.pad.IncomeDetailListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.IncomeListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.RecentlyWithdrawBean;
import com.zalvafen.wisdomcloud.javabeen.pad.SellThisMonthAndOtherBean;
import com.zalvafen.wisdomcloud.javabeen.pad.UserCardInfoBean;
import com.zalvafen.wisdomcloud.javabeen.pad.WithdrawListBean;

public interface MyTixianV {
    void showIncomeDetailList(IncomeDetailListBean javabean);

    void showWithdrawList(WithdrawListBean javabean);

    void showSellThisMonthAndOther(SellThisMonthAndOtherBean sellOtherBean);

    void showUserCardInfo(UserCardInfoBean beans);

    void showIncomeList(IncomeListBean javabean);

    void showRecentlyWithdraw(RecentlyWithdrawBean javabean);

    /**
     * Shares BeanResul with showWithdrawInfo; updateUserInfo is the only caller here.
     */
    void showUpdateUserInfo(BeanResul bean);

    /**
     * Called only with getWithdrawInfo results, so the view can tell them apart from card updates.
     */
    void showWithdrawInfo(BeanResul bean);
}
