/*
 * Receives the score-log reply, either parsed or the preset error bean.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.person.PersonScoreListJavabean;

public interface MyIntegralV {
    void showScoreLogs(PersonScoreListJavabean javabean);
}
