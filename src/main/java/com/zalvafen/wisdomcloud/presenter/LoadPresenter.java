/*
 * Contract with three ways to load into a LoadView: plain, with parameters, or with a progress
 * dialog.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.progressdialog.CommonProgressDialog;
import com.zalvafen.wisdomcloud.view.LoadView;

public interface LoadPresenter {
    void loadWithParams(LoadView view, String userName, String qq, String version);
    void load(LoadView view);
    void loadWithDialog(LoadView view,String userName, CommonProgressDialog progressDialog);

}
