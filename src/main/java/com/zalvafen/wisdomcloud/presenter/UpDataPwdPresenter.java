/*
 * Changes an account's password, given the old and the new one.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.view.UpdataPwdView;

public interface UpDataPwdPresenter {
    void updatePassword(UpdataPwdView view, String userName, String oldPwd, String newPwd);
}
