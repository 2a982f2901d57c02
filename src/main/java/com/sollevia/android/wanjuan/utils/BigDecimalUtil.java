/*
 * Converts each double through its shortest decimal string, computes exactly, then converts back:
 * add(0.1, 0.2) returns 0.3, not 0.30000000000000004.
 */
package com.sollevia.android.wanjuan.utils;

import java.math.BigDecimal;

/**
 * Exact decimal sums of doubles, so 0.3 - 0.1 is 0.2.
 */
public class BigDecimalUtil {
    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }
}
