package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat open SDK's request base: a request carries a transaction tag. */
public abstract class BaseReq {
    public String transaction;
}
