/*
 * Tests the settings screen: account binding, logging out, copying the user id, and the agreement
 * and feedback links. Tests change fields of XSBusiSdk.settings() before the tap whose outcome
 * should depend on them. They then read toasts, texts, dialogs and started intents through
 * Robolectric shadows.
 */
package com.sollevia.android.wanjuan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sollevia.android.wanjuan.AppConstant;
import com.sollevia.android.wanjuan.Await;
import com.sollevia.android.wanjuan.R;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.XSSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Await.tap clears the fast-click guard and advances the clock first, so taps made in quick
     * succession here are not dropped.
     */
    private void tap(int id) {
        Await.tap(activity.findViewById(id));
    }

    private String nickname() {
        return ((TextView) activity.findViewById(R.id.setting_nickname_tv)).getText().toString();
    }

    @Test
    public void guestThenBoundAccount() {
        assertEquals("游客", nickname());
        assertEquals(XSSdk.getUid(), ((TextView) activity.findViewById(R.id.setting_userid_tv)).getText().toString());

        // With no bound name set, the login tap is expected to fail with a toast and leave the
        // guest nickname in place.
        tap(R.id.setting_login_btn);
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());
        assertEquals("游客", nickname());

        // Once a name and avatar are set, the same tap is expected to bind, show the name and
        // record a WX_BIND event.
        XSBusiSdk.settings().wxName = "小明";
        XSBusiSdk.settings().wxAvatar = "http://avatar.test/a.png";
        tap(R.id.setting_login_btn);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", nickname());
        assertTrue(XSSdk.events.contains("WX_BIND"));
    }

    @Test
    public void logOutAsksFirstAndOnlyForABoundAccount() {
        // Logging out before binding is expected only to toast, without creating a confirmation
        // dialog.
        tap(R.id.setting_unlogin);
        assertEquals("还未进行登录", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        XSBusiSdk.settings().wxName = "小明";
        // After binding, log-out is expected to ask through an AlertDialog. The nickname stays
        // until the positive button is pressed.
        tap(R.id.setting_login_btn);
        tap(R.id.setting_unlogin);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("小明", nickname());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers a button click through a message on the main looper, so idle() runs
        // the listener before its effects are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("游客", nickname());
        assertEquals("您已退出登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copiesTheUserId() {
        tap(R.id.setting_userid_rl);
        // The clipboard's first item is expected to hold the same uid the screen shows.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(XSSdk.getUid(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void agreementOpensTheBrowserAndFeedbackItsUrl() {
        tap(R.id.setting_user_agreement);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is given to a real BrowserActivity to check its title and the URL its
        // WebView last loaded.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) browser.findViewById(R.id.browser_title_tv)).getText().toString());
        assertEquals("http://docs.example/pages/pservice.html",
                shadowOf(browser.mWebView).getLastLoadedUrl());

        // Both feedback buttons are expected to start the same URL. Each check consumes its own
        // intent.
        tap(R.id.setting_feedback2_btn);
        assertEquals(AppConstant.FEEDBACK_URL, shadowOf(activity).getNextStartedActivity().getDataString());
        tap(R.id.setting_feedback_btn);
        assertEquals(AppConstant.FEEDBACK_URL, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
