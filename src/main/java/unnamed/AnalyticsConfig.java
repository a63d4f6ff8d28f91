package unnamed;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Umeng's configuration: init hands on to UMConfigure.init.
 */
public final class AnalyticsConfig {

    private AnalyticsConfig() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.init(context, appKey, channel, deviceType, pushSecret);
    }
}
