// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.openapi.WXAPIFactory): makes the IWXAPI.
// WeChat is not installed: isWXAppInstalled() is false and sendReq() delivers nothing and returns false.
// registerApp() only answers true. handleIntent() reads an auth response put in the intent's extras
// (EXTRA_TYPE = 1, EXTRA_ERR_CODE, EXTRA_AUTH_CODE, EXTRA_STATE) and hands it to the handler; since WeChat
// never starts the app's WXEntryActivity, only a test would send such an intent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WXAPIFactory {
    public static final String EXTRA_TYPE = "_wxapi_command_type";
    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    public static final String EXTRA_AUTH_CODE = "_wxapi_sendauth_resp_token";
    public static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NotInstalledWXAPI();
    }

    private static final class NotInstalledWXAPI implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || handler == null || extras.getInt(EXTRA_TYPE, 0) != SendAuth.TYPE) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = extras.getInt(EXTRA_ERR_CODE, 0);
            resp.code = extras.getString(EXTRA_AUTH_CODE);
            resp.state = extras.getString(EXTRA_STATE);
            handler.onResp(resp);
            return true;
        }
    }
}
