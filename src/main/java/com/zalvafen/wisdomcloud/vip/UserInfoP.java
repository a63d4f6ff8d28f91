package com.zalvafen.wisdomcloud.vip;

/**
 *
 * 个人信息的Presenter
 */

public interface UserInfoP {
    /**
     * 加载本人的信息
     * @param view
     * @param userid
     */
    void loadUserInfo(final UserInfoV view, String userid);
}
