// Stand-in for the business server's client API (not available): the user and the event reports,
// which it keeps so that a test can read them.
package com.valrera.android.xsbusi;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class XSSdk {
    public static final List<String> events = new CopyOnWriteArrayList<>();

    public static void onEvent(String event) {
        events.add(event);
    }

    public static void onEvent(String event, String json) {
        events.add(event + " " + json);
    }

    public static String getUid() {
        return XSBusiSdk.getUid();
    }

    /** The user as JSON: uid, and the WeChat name and avatar once bound. */
    public static String getUserInfo() {
        try {
            return new JSONObject().put("uid", getUid())
                    .put("wx_uname", XSBusiSdk.getWxName())
                    .put("wx_uavatar", XSBusiSdk.getWxAvatar()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
