/*
 * Declares one callback with a success flag and a ReservationBean.
 */
package com.zalvafen.wisdomcloud.view;

import com.zalvafen.wisdomcloud.javabeen.ReservationBean;

public interface ReserveView {

    void onReserved(boolean isSuccessful, ReservationBean reservationBean);
}
