// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.modelbase.BaseReq, an AAR not on Maven Central):
// a request to WeChat. WeChat is not installed here, so no request is ever delivered.
package com.tencent.mm.opensdk.modelbase;

/**
 * Unlike the OpenSDK's BaseReq, this stub has no checkArgs, transaction or openId.
 */
public abstract class BaseReq {
    public abstract int getType();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + getType() + "}";
    }
}
