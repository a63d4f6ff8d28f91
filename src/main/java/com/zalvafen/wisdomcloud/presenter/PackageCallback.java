/*
 * Callback that turns the package response into a PackageBean via Gson and hands it to
 * AwardView.onPackage. The success flag comes from the errorCode. Transport and parse errors
 * instead report the preset packageBean with the exception message. packageBean and view must be
 * set before the call starts.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.PackageBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.view.AwardView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class PackageCallback implements Callback {
    PackageBean packageBean;
    AwardView view;

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            packageBean.setMsg(e.getMessage());
            view.onPackage(false, packageBean);
        } catch (Exception ey) {
            // The retry carries the view's exception message and calls the view again.
            packageBean.setMsg(ey.getMessage());
            view.onPackage(false, packageBean);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String res = response.body().string().trim();
            PackageBean appPkg = GsonUtil.fromJson(res, PackageBean.class);

            // An errorCode of "0" means success; null or any other code still delivers the parsed
            // bean, flagged false.
            if ("0".equals(appPkg.getErrorCode())) {
                view.onPackage(true, appPkg);
            } else {
                view.onPackage(false, appPkg);
            }

        } catch (Exception ey) {

            packageBean.setMsg(ey.getMessage());
            view.onPackage(false, packageBean);
        }
    }
}
