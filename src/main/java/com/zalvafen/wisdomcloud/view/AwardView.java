/*
 * Declares six callbacks, each passing a success flag and a result bean for sort, awards, package,
 * activity record, log sheet and redeem results.
 */
package com.zalvafen.wisdomcloud.view;

import com.zalvafen.wisdomcloud.javabeen.AppActivityRecordBean;
import com.zalvafen.wisdomcloud.javabeen.AppAwardsAurface;
import com.zalvafen.wisdomcloud.javabeen.AppLogSheet;
import com.zalvafen.wisdomcloud.javabeen.AppRedeemSurface;
import com.zalvafen.wisdomcloud.javabeen.AppfindSortBean;
import com.zalvafen.wisdomcloud.javabeen.PackageBean;

public interface AwardView {

    void onSortResult(boolean result,AppfindSortBean appfindSortBean);
    void onAwards(boolean result,AppAwardsAurface appAwardsAurface);
    void onPackage(boolean result,PackageBean packageBean);
    void onActivityRecords(boolean result,AppActivityRecordBean appActivityRecordBean);
    void onLogSheet(boolean result,AppLogSheet appLogSheet);
     void onRedeem(boolean result,AppRedeemSurface appRedeemSurface);
}
