/*
 * Declares the three circle requests; each answers asynchronously through a NengLiangV method.
 */
package com.zalvafen.wisdomcloud.vip;

public interface NengLiangP {
    void getSourceCircleList(NengLiangV view, String userId);

    void keyForward(NengLiangV view, String circleNewId, String userId);


    void getStudyCircleList(NengLiangV view, String userId);
}
