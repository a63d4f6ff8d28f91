/*
 * Receives leaderboard results, one method for each ranking type that RankI requests.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.pad.ExperienceRankBean;
import com.zalvafen.wisdomcloud.javabeen.pad.OrderRankBean;

//排行榜
public interface RankV {
    void onExperienceRank(ExperienceRankBean experienceRankBean);

    void onOrderRank(OrderRankBean orderRankBean);
}
