package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the WeChat open SDK's factory. The WeChat app can't run here, so the handle it makes
 * behaves as WeChat installed and registered: it accepts a share that carries a message with a web
 * page address, and keeps it in {@link #SHARED} where a test can see it.
 */
public class WXAPIFactory {

    /** Every share WeChat accepted, oldest first. */
    public static final List<SendMessageToWX.Req> SHARED = Collections.synchronizedList(new ArrayList<SendMessageToWX.Req>());

    public static IWXAPI createWXAPI(Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return id != null && !id.isEmpty();
            }

            @Override
            public int getWXAppSupportAPI() {
                return Build.TIMELINE_SUPPORTED_SDK_INT;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (registered == null || !(req instanceof SendMessageToWX.Req)) return false;
                WXMediaMessage message = ((SendMessageToWX.Req) req).message;
                if (message == null || !(message.mediaObject instanceof WXWebpageObject)) return false;
                String url = ((WXWebpageObject) message.mediaObject).webpageUrl;
                if (url == null || url.isEmpty()) return false;
                SHARED.add((SendMessageToWX.Req) req);
                return true;
            }
        };
    }
}
