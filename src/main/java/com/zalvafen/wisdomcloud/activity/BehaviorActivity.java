/*
 * Supplies the BehaviorView callbacks for subclasses. A successful save parses the JSON response
 * and records its date with the page type in MyApplication.paramMap, while delete and load only
 * print the message on success; failures are ignored.
 */
package com.zalvafen.wisdomcloud.activity;

import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.BehaviorBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.view.BehaviorView;

/*
 * 想要使用本接口记录行为，拿此Activity让别的Activity继承
 */
public class BehaviorActivity extends BaseActivity implements BehaviorView {

    @Override
    public void onRecordSaved(boolean result, String resp) {
        if (result) {
            BehaviorBean respBean = GsonUtil.fromJson(resp,BehaviorBean.class);
            // A later record with the same date replaces the earlier page type.
            MyApplication.paramMap.put(respBean.getBody().getDate(),respBean.getBody().getBehviorType().getPageType());
            System.out.println(MyApplication.paramMap);
        }
    }

    @Override
    public void onRecordDeleted(boolean isSuccess, String message) {
        if(isSuccess){
            System.out.println(message);
        }
    }

    @Override
    public void onRecordLoaded(boolean isSuccess, String message) {
        if(isSuccess){
            System.out.println(message);
        }
    }

}
