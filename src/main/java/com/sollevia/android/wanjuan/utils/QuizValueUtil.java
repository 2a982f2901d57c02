package com.sollevia.android.wanjuan.utils;

import com.valrera.android.xsbusi.XSBusiSdk;

import java.text.DecimalFormat;

/**
 * The quiz's values: the time, the balance and how rewards are written.
 */
public class QuizValueUtil {
    private static final QuizValueUtil INSTANCE = new QuizValueUtil();

    public static QuizValueUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Wall-clock time, which can jump when the device clock is changed.
     */
    public static long getSystemTime() {
        return System.currentTimeMillis();
    }

    /** Business mode, as the server says: off, the quiz runs without red packets. */
    public boolean getBuisOpen() {
        return XSBusiSdk.isBuisOpen();
    }

    public double getAccountBalance() {
        // Throws if the SDK's amount is null or is not a number.
        return Double.parseDouble(XSBusiSdk.getUserAmount());
    }

    /**
     * At most two decimals, without trailing zeros: 0.5, 1, 2.25.
     */
    public String getFormatValue(float value) {
        // Rounds half-even, so 0.125 gives "0.12". Separators follow the default locale, so some
        // locales write "0,5".
        return new DecimalFormat("0.##").format(value);
    }
}
