/*
 * Queries a customer's full information with an asynchronous GET and accepts the result only when
 * the customer has a broadband product. The reply is parsed into a CustomerInformationBean, and a
 * result code other than "0000" fails at once. Otherwise the code walks the PROM entries under the
 * first Infos, SvcCont, PROMS and PRODS entries and checks the first name of each PROD. The view
 * receives the bean on success and null on every failure path.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.xinjiang.CustomerInformationBean;
import com.zalvafen.wisdomcloud.javabeen.xinjiang.Infos;
import com.zalvafen.wisdomcloud.javabeen.xinjiang.PROD;
import com.zalvafen.wisdomcloud.javabeen.xinjiang.PRODS;
import com.zalvafen.wisdomcloud.javabeen.xinjiang.PROM;
import com.zalvafen.wisdomcloud.javabeen.xinjiang.PROMS;
import com.zalvafen.wisdomcloud.javabeen.xinjiang.SvcCont;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.view.InputinformationView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InputInformationPresenterImpl implements InputInformationPresenter {
    @Override
    public void queryCustomerInfo(final InputinformationView view, String appId, String infos, String interKeyWord, String reqId, String sign) {
        // Parameters are appended to the query string exactly as given, so callers must pass
        // values that are already URL-safe.
        String url = "http://custquery.example:1801/AbilityOpenWeb/CustAllInfoQueryController/getCustAllInfos.do?appId="+appId+"&infos="+infos+"&interKeyWord="+interKeyWord+"&reqId="+reqId+"&sign="+sign;
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        client.newCall(request).enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        try{
                            view.onCustomerInfoLoaded(false,null);
                        }catch (Exception e1){
                            view.onCustomerInfoLoaded(false,null);
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            boolean isBandWidth = false ;
                            CustomerInformationBean customerInformationBean = GsonUtil.fromJson(response.body().string(), CustomerInformationBean.class);
                            // A null bean or a null result code fails here, before any traversal.
                            if (customerInformationBean==null||customerInformationBean.getResCode()==null||!"0000".equals(customerInformationBean.getResCode())) {
                                view.onCustomerInfoLoaded(false, null);
                                return;
                            }
                            else{
                                // succeeds only when one of the customer's products is a broadband product
                                for (int i = 0; i < customerInformationBean.getInfos().get(0).getContractRoot().getSvcCont().get(0).getPROMS().get(0).getPROM().size() ; i++) {
                                    for (int j = 0; j < customerInformationBean.getInfos().get(0).getContractRoot().getSvcCont().get(0).getPROMS().get(0).getPROM().get(i).getPRODS().get(0).getPROD().size() ; j++) {
                                        String bandwidth = customerInformationBean.getInfos().get(0).getContractRoot().getSvcCont().get(0).getPROMS().get(0).getPROM().get(i).getPRODS().get(0).getPROD().get(j).getPROD_NAME().get(0);
                                        // Example: with two PROMs, suppose the first has no
                                        // broadband name and the second's first PROD name contains
                                        // broadband. The inner loop sets the flag at i = 1, j = 0,
                                        // and both loops stop.
                                        if (bandwidth.indexOf("宽带")>-1){
                                            isBandWidth=true ;
                                           break;
                                        }
                                    }
                                    // Leaves the outer loop as well once a match is found, since
                                    // the inner break only ends the PROD loop.
                                    if (isBandWidth)
                                        break;
                                }
                                if (isBandWidth)
                                    view.onCustomerInfoLoaded(true,customerInformationBean);
                                else
                                    view.onCustomerInfoLoaded(false,null);
                            }
                        }catch (Exception e){
                            view.onCustomerInfoLoaded(false,null);
                        }
                    }
                }
        );
    }
}
