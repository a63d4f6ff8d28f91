/*
 * A process-wide singleton that wraps a WeChat open SDK IWXAPI registered under APP_ID.
 * shareWebPage builds a web page message with an optional thumbnail, sends it to a chat or to the
 * timeline, and returns what sendReq reports.
 */
package com.zalvafen.wisdomcloud.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享: shares a web page to a friend (scene 0) or to the moments timeline (scene 1).
 */
public class WeChatShareUtil {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final int THUMB_SIZE = 150;

    /**
     * Created on the first getInstance call and reused afterwards; contexts passed on later calls
     * are ignored.
     */
    private static WeChatShareUtil instance;

    private final IWXAPI api;

    private WeChatShareUtil(Context context) {
        // Uses the application context, so the singleton does not keep an Activity alive.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static synchronized WeChatShareUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareUtil(context);
        }
        return instance;
    }

    /** Whether the installed WeChat can share to the moments timeline. */
    public boolean isTimelineSupported() {
        // Compares the installed WeChat's API level with the minimum needed for timeline sharing.
        // shareWebPage does not check this itself.
        return api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    public boolean shareWebPage(String url, String title, Bitmap thumb, String description, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The thumbnail is scaled to exactly 150x150, whatever its aspect ratio, and
            // compressed as JPEG at quality 80.
            Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true).compress(Bitmap.CompressFormat.JPEG, 80, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time-stamped tag identifies this request in the SDK's response.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any scene other than 1 sends the page to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
