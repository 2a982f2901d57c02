// Stand-in for the business server and its client API (not available). It keeps the account on
// the device, in memory, anew for each application context: the balance in each reward class's
// unit, the red packets handed out and claimed, the withdraw records, the red task, the bound
// WeChat account and the server's switches, whose plain defaults a test can change through
// settings(). Requests answer off the main thread, as a server's would; the WeChat sign-in
// answers on the main thread, as its SDK does.
package com.valrera.android.xsbusi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valrera.android.sdk.utils.WxHandler;
import com.valrera.android.xsbusi.bridge.android.ResultCallback;
import com.valrera.android.xsbusi.bridge.android.WithdrawRecordCallback;
import com.valrera.android.xsbusi.gamemodule.AnswerRewardResult;
import com.valrera.android.xsbusi.gamemodule.RedPacketRewardResult;
import com.valrera.android.xsbusi.gamemodule.WinRewardResult;
import com.valrera.android.xsbusi.module.LocalRedTask;
import com.valrera.android.xsbusi.module.LuckDrawReward;
import com.valrera.android.xsbusi.module.RedPacketRewardConfig;
import com.valrera.android.xsbusi.module.WithdrawRecord;
import com.valrera.android.xsbusi.module.WithdrawRecordList;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XSBusiSdk {
    private static final ExecutorService SERVER = Executors.newSingleThreadExecutor();
    private static Settings settings;

    /** The server's switches and the account, for the current application context. */
    public static synchronized Settings settings() {
        if (settings == null || settings.context != XSBusi.context) {
            settings = new Settings(XSBusi.context);
        }
        return settings;
    }

    public static class Settings {
        final Context context;
        public int rewardClass = 0;
        public double rewardClassLimit = 300;
        public int firstWithdrawAnswer = 10;
        public int[] drawPoints = {10, 30, 60, 100};
        /** Past the last draw point, one every drawStep answers. */
        public int drawStep = 50;
        /** Business mode: red packets, the withdraw progress and its dialogs. */
        public boolean buisOpen = true;
        public boolean luckyDraw = true;
        public boolean optimizePop = false;
        public boolean desensitization = false;
        public boolean anonn = false;
        public boolean extraReward = false;
        public boolean vivoReview = false;
        public boolean delete = false;
        /** Whether the red packets handed out go through the buffer (huanChongStatus). */
        public boolean buffer = false;
        public boolean antiMode = false;
        /** A red packet's value, in the reward class's unit. */
        public float rewardValue = 0.5f;
        public LocalRedTask redTask;
        public final List<LuckDrawReward> luckDraw = new ArrayList<>();
        public final List<WithdrawRecord> withdrawRecords = new ArrayList<>();
        /** A message here makes the withdraw record query fail with it. */
        public String withdrawRecordError;
        /** The WeChat account the sign-in service answers with; none by default. */
        public String wxName;
        public String wxAvatar;
        final String uid = String.valueOf(10000000 + new java.util.Random().nextInt(90000000));
        boolean wxBound;
        final BigDecimal[] balances = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        final Map<String, RedPacketRewardConfig> unclaimed = new HashMap<>();
        String extraOnOffer;

        Settings(Context context) {
            this.context = context;
        }
    }

    /** Classes 0 and 3 are paid in yuan, 1 in gold, 2 in diamonds. */
    private static int account(int rewardClass) {
        return rewardClass == 1 || rewardClass == 2 ? rewardClass : 0;
    }

    private static String balance(int account) {
        return settings().balances[account].setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static synchronized void credit(float amount) {
        Settings s = settings();
        int account = account(s.rewardClass);
        s.balances[account] = s.balances[account].add(new BigDecimal(Float.toString(amount)));
    }

    public static int getRewardClass() {
        return settings().rewardClass;
    }

    public static double getRewardClassLimit() {
        return settings().rewardClassLimit;
    }

    public static String getUserAmount() {
        return balance(0);
    }

    public static String getGoldAmount() {
        return balance(1);
    }

    public static String getDiamondAmount() {
        return balance(2);
    }

    public static int getFirstWithdrawAnswer() {
        return settings().firstWithdrawAnswer;
    }

    public static boolean hasDelete() {
        return settings().delete;
    }

    public static boolean isBuisOpen() {
        return settings().buisOpen;
    }

    public static boolean isLuckyDrawEnable() {
        return settings().luckyDraw;
    }

    public static boolean isVIVOReview() {
        return settings().vivoReview;
    }

    public static boolean getOptimizePop() {
        return settings().optimizePop;
    }

    public static boolean getDesensitization() {
        return settings().desensitization;
    }

    public static boolean isAnonnOpen() {
        return settings().anonn;
    }

    public static boolean hasExtraReward() {
        return settings().extraReward;
    }

    /** The first draw point at or after answer n. */
    public static int getNextDrawPoint(int n) {
        Settings s = settings();
        for (int point : s.drawPoints) {
            if (point >= n) {
                return point;
            }
        }
        int last = s.drawPoints[s.drawPoints.length - 1];
        return last + (n - last + s.drawStep - 1) / s.drawStep * s.drawStep;
    }

    public static LocalRedTask getDoingRedTask() {
        return settings().redTask;
    }

    public static List<LuckDrawReward> getLuckDrawConfig() {
        return settings().luckDraw;
    }

    public static void wxBind(WxHandler.WXLoginResultCallback callback) {
        Settings s = settings();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (s.wxName == null) {
                callback.onWxBindError("微信授权失败");
            } else {
                s.wxBound = true;
                callback.onWxBindSuccess();
            }
        });
    }

    public static boolean isWXBind() {
        return settings().wxBound;
    }

    public static void unbindWX() {
        settings().wxBound = false;
    }

    static String getUid() {
        return settings().uid;
    }

    static String getWxName() {
        return settings().wxBound ? settings().wxName : null;
    }

    static String getWxAvatar() {
        return settings().wxBound ? settings().wxAvatar : null;
    }

    public static void getWithdrawRecord(int page, WithdrawRecordCallback callback) {
        Settings s = settings();
        SERVER.execute(() -> {
            WithdrawRecordList list = new WithdrawRecordList();
            if (s.withdrawRecordError != null) {
                list.code = "1";
                list.msg = s.withdrawRecordError;
            } else {
                list.code = "0";
                list.data = new ArrayList<>(s.withdrawRecords);
            }
            callback.onWithdrawRecordResult(list);
        });
    }

    private static RedPacketRewardConfig newConfig(Settings s) {
        RedPacketRewardConfig config = new RedPacketRewardConfig();
        config.configId = UUID.randomUUID().toString();
        config.value = s.rewardValue;
        config.antiMode = s.antiMode;
        config.huanChongStatus = s.buffer;
        config.hasExtraRewardv2 = s.extraReward;
        synchronized (XSBusiSdk.class) {
            s.unclaimed.put(config.configId, config);
        }
        return config;
    }

    /** Hands out a red packet for the right answer at questionPos. */
    public static void getWinReward(int totalTrue, int questionPos, ResultCallback<WinRewardResult> callback) {
        Settings s = settings();
        SERVER.execute(() -> {
            WinRewardResult result = new WinRewardResult();
            result.config = newConfig(s);
            callback.onResult(result);
        });
    }

    /** Hands out a red packet for a day's count of right answers. */
    public static void getAnswerReward(int todayTrueNum, ResultCallback<AnswerRewardResult> callback) {
        Settings s = settings();
        SERVER.execute(() -> callback.onResult(new AnswerRewardResult(newConfig(s))));
    }

    /** Claims a red packet once, doubled when isDouble (after a video). */
    public static void getRedPacketReward(String configId, boolean isDouble, ResultCallback<RedPacketRewardResult> callback) {
        getRedPacketReward(configId, isDouble, false, callback);
    }

    /** The same claim from the buffer's plain path (isBuffer); it is credited alike. */
    public static void getRedPacketReward(String configId, boolean isDouble, boolean isBuffer, ResultCallback<RedPacketRewardResult> callback) {
        Settings s = settings();
        SERVER.execute(() -> {
            RedPacketRewardResult result = new RedPacketRewardResult();
            RedPacketRewardConfig config;
            synchronized (XSBusiSdk.class) {
                config = s.unclaimed.remove(configId);
            }
            result.rewardClass = s.rewardClass;
            if (config == null) {
                result.code = 1;
                result.msg = "红包不存在或已领取";
            } else {
                result.amount = isDouble ? config.value * 2 : config.value;
                credit(result.amount);
                if (config.hasExtraRewardv2) {
                    result.extraAmount = Float.toString(config.value);
                    s.extraOnOffer = result.extraAmount;
                }
            }
            callback.onResult(result);
        });
    }

    /** Claims the extra reward on offer since the last red packet, once. */
    public static void getExtraReward(int questionId, ResultCallback<RedPacketRewardResult> callback) {
        Settings s = settings();
        SERVER.execute(() -> {
            RedPacketRewardResult result = new RedPacketRewardResult();
            result.rewardClass = s.rewardClass;
            String extra;
            synchronized (XSBusiSdk.class) {
                extra = s.extraOnOffer;
                s.extraOnOffer = null;
            }
            if (extra == null) {
                result.code = 1;
                result.msg = "没有可领取的额外奖励";
            } else {
                result.amount = Float.parseFloat(extra);
                credit(result.amount);
            }
            callback.onResult(result);
        });
    }
}
