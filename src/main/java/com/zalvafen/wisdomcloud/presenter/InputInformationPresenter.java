/*
 * Contract for querying a customer's information and reporting it to an InputinformationView.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.view.InputinformationView;

public interface InputInformationPresenter {
    void queryCustomerInfo(InputinformationView view, String appId, String infos, String interKeyWord, String reqId, String sign);
}
