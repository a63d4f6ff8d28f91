/*
 * Leaderboard requests implemented by RankI; results come back through the RankV passed in.
 */
package com.zalvafen.wisdomcloud.vip;

//排行榜
public interface RankP {
    void getNetworkExperienceRank(RankV view, String rankWay, String rankArea, String dayOrWeek, String userId);

    void getCommodityOrderRank(RankV view, String rankWay, String rankArea, String dayOrWeek, String userId);
}
