/*
 * Receives order results: OrderListI feeds onOrderList, onOrderIncomeList and onOperationResult,
 * and OrderMonthInfoCallback feeds onMonthOrderInfo.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.person.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.person.MonthOrderInfoBean;
import com.zalvafen.wisdomcloud.javabeen.person.OrderIncomeListBean;
import com.zalvafen.wisdomcloud.javabeen.person.OrderListBean;

public interface OrderListV {
    void onMonthOrderInfo(MonthOrderInfoBean monthInfo);

    void onOrderList(OrderListBean list);

    void onOrderIncomeList(OrderIncomeListBean income);

    void onOperationResult(BeanResul result);
}
