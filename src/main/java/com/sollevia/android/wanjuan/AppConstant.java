package com.sollevia.android.wanjuan;

/**
 * The app's settings, read from res/values/settings.xml.
 */
public class AppConstant {
    public static final String FEEDBACK_URL = WanjuanApp.getInstance().getString(R.string.setting_feedback_url);
}
