package com.tencent.mm.opensdk.constants;

/** Stand-in for the WeChat open SDK's version constants. */
public final class Build {
    /** The first WeChat API level that can share to the moments timeline. */
    public static final int TIMELINE_SUPPORTED_SDK_INT = 0x21020001;
}
