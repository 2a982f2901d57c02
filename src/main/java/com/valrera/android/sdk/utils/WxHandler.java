/*
 * Declares the callback that reports a bind's success or its error message.
 */
package com.valrera.android.sdk.utils;

/**
 * WeChat sign-in results.
 */
public class WxHandler {
    public interface WXLoginResultCallback {
        void onWxBindSuccess();

        void onWxBindError(String msg);
    }
}
