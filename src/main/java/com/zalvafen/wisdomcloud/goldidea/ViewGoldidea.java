/*
 * Target of the ImplGoldidea callbacks. Each method receives either a parsed bean or a fallback
 * bean carrying an error message.
 */
package com.zalvafen.wisdomcloud.goldidea;

public interface ViewGoldidea {
   void showGoldideaList(BeanGoldideaList goldideaBean);
   void showRankings(BeanRankings goldideaBean);
   void showPraise(BeanPraise operationBean);

    void showResult(BeanResulObj operationBean);
    void showOperationResult(BeanResulObj operationBean);
}
