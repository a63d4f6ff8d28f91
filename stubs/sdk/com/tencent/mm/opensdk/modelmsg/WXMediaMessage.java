package com.tencent.mm.opensdk.modelmsg;

/** Stand-in for the WeChat open SDK's message: a media object with its title, text and thumbnail. */
public class WXMediaMessage {

    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
