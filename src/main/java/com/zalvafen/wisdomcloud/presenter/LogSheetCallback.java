/*
 * Gson-parsing OkHttp callback for the log sheet, reporting to AwardView through onLogSheet. On
 * failure it reports the preset logSheet bean with an error message. Both fields must be set by
 * the creator, and the view is called on OkHttp's thread.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.AppLogSheet;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.view.AwardView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LogSheetCallback implements Callback {
    AppLogSheet logSheet;
    AwardView view;
    @Override
    public void onFailure(Call call, IOException e) {
        try {
            logSheet.setMsg(e.getMessage());
            view.onLogSheet(false, logSheet);
        } catch (Exception ey) {
            // This fallback uses the message from the view's own exception rather than the network
            // error.
            logSheet.setMsg(ey.getMessage());
            view.onLogSheet(false, logSheet);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String res = response.body().string().trim();
            AppLogSheet appLogSheet = GsonUtil.fromJson(res, AppLogSheet.class);
            // Only an errorCode equal to "0" reports success; any other value, including null,
            // passes the parsed bean with false.
            if ("0".equals(appLogSheet.getErrorCode())) {
                view.onLogSheet(true, appLogSheet);
            }else {
                view.onLogSheet(false, appLogSheet);
            }
        } catch (Exception ey) {
            logSheet.setMsg(ey.getMessage());
            view.onLogSheet(false, logSheet);
        }
    }
}
