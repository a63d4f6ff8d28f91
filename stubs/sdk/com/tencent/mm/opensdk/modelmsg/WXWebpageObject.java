package com.tencent.mm.opensdk.modelmsg;

/** Stand-in for the WeChat open SDK's web page share object. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
