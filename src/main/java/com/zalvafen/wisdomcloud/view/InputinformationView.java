package com.zalvafen.wisdomcloud.view;

import com.zalvafen.wisdomcloud.javabeen.xinjiang.CustomerInformationBean;

/**
 * Unlike most views here, the payload is a typed bean rather than a String.
 */
public interface InputinformationView {
    /**
     * 客户信息获取回调
     * @param isSuccessful 是否成功
     * @param customerInformationBean 客户信息bean
     */
    void onCustomerInfoLoaded(boolean isSuccessful, CustomerInformationBean customerInformationBean);
}
