package com.sollevia.android.wanjuan;

/**
 * The app's settings, read from res/values/settings.xml.
 */
public class AppConstant {
    /**
     * Read once, when the class first loads, so WanjuanApp.onCreate must already have run.
     */
    public static final String FEEDBACK_URL = WanjuanApp.getInstance().getString(R.string.setting_feedback_url);
    /** A question's voice: the address with the question id in place of %d. */
    public static final String VOICE_URL = WanjuanApp.getInstance().getString(R.string.setting_voice_url);
}
