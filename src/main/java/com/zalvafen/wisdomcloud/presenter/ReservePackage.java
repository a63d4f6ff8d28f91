package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.view.ReserveView;

/**
 * 我的预约: the reservations a user made, optionally between two dates ("" leaves that end open).
 */
public interface ReservePackage {
    void findReservation(ReserveView view, String startTime, String endTime, String userId);
}
