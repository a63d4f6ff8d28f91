/*
 * Contract for downloading a package with progress shown in a dialog.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.progressdialog.CommonProgressDialog;
import com.zalvafen.wisdomcloud.view.MainView;

public interface LoadArPresenter {
    void downloadAr(MainView view, CommonProgressDialog progressDialog);
}
