package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.person.UserInfoBean;

/**
 * 个人信息的interface
 */

public interface UserInfoV {
    /**
     * 个人信息
     */
    void showUserInfo(UserInfoBean userInfoBean);

}
