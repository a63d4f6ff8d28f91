/*
 * Checks how the behavior presenter reaches the backend and the static MyApplication.paramMap. A
 * report must land as a row in the behaviors table and add a paramMap entry keyed by that row's
 * date. A rejected record must leave the map as it was. Each test clears the static map first,
 * because the map outlives a single test.
 */
package com.zalvafen.wisdomcloud;

import com.google.gson.JsonObject;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BehaviorReportingTest extends AppTestBase {

    @Test
    public void aRecordReachesTheStandInAndFillsTheParamMap() throws Exception {
        MyApplication.paramMap.clear();

        MyApplication.behaviorPresenter.reportBehavior(MyApplication.behaviorView, "10001", 73, "B", "2");

        // The date string the backend stored is the map key, so this lookup succeeds only when the
        // presenter keys paramMap by that same date.
        waitFor(() -> !MyApplication.paramMap.isEmpty());
        JsonObject record = backend.table("behaviors").get(0).getAsJsonObject();
        assertEquals("10001", record.get("userId").getAsString());
        assertEquals("73", record.get("behaviorId").getAsString());
        assertEquals("2", record.get("targetId").getAsString());
        assertEquals("首页轮播图", MyApplication.paramMap.get(record.get("date").getAsString()));
    }

    @Test
    public void aFailureReplyLeavesTheParamMapAsItWas() throws Exception {
        MyApplication.paramMap.clear();
        MyApplication.paramMap.put("2026-01-01 08:00:00", "签到");

        MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, "10001", 999);

        // The asserts wait for the add request to be answered, so they see the state after the
        // failure reply and not the state before the call.
        answered("/api/behavior/addBehavior");
        assertEquals(0, backend.table("behaviors").size());
        assertEquals(1, MyApplication.paramMap.size());
        assertEquals("签到", MyApplication.paramMap.get("2026-01-01 08:00:00"));
    }
}
