/*
 * Account settings screen that shows the avatar, nickname (or a guest placeholder) and user id,
 * and handles every click through one debounced OnClick method. Clicks start a bind through
 * XSBusiSdk.wxBind, open logout or account-removal confirmations, copy the user id, open the
 * feedback URL, or show the agreement and privacy pages in BrowserActivity. Login data is cached
 * in SharedPreferences under user_is_login, user_nike_name and user_head_img. initUser redraws the
 * user section from those keys together with the SDK's bind state, and a successful bind, logout
 * and removal all end by calling it. initData must run before initWidget because initUser reads
 * mSpUtil.
 */
package com.sollevia.android.wanjuan.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sollevia.android.wanjuan.AppConstant;
import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseActivity;
import com.sollevia.android.wanjuan.utils.FastClickUtil;
import com.sollevia.android.wanjuan.utils.ScreenUtil;
import com.sollevia.android.wanjuan.utils.SharedPreferencesUtil;
import com.sollevia.android.wanjuan.utils.SystemBarUtil;
import com.sollevia.android.wanjuan.utils.ToastUtil;
import com.valrera.android.sdk.utils.SafeToast;
import com.valrera.android.sdk.utils.WxHandler;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.XSSdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号设置
 */
@SuppressLint("NonConstantResourceId")
public class SettingActivity extends BaseActivity {
    @BindView(R.id.system_bar)
    RelativeLayout mSystemBar;
    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    @BindView(R.id.setting_head_img_iv)
    ImageView mHeadImgIv;
    @BindView(R.id.setting_nickname_tv)
    TextView mNicknameTv;
    @BindView(R.id.setting_login_btn)
    ImageView mLoginBtn;
    @BindView(R.id.setting_userid_rl)
    RelativeLayout mUserIdLayout;
    @BindView(R.id.setting_userid_tv)
    TextView mUserIdTv;
    @BindView(R.id.setting_feedback_btn)
    RelativeLayout mFeedbackBtn;
    @BindView(R.id.setting_user_agreement)
    RelativeLayout mUserAgreement;
    @BindView(R.id.setting_privacy_policy)
    RelativeLayout mPrivacypolicy;
    /**
     * Assigned in initData; every read of stored login data goes through it, so it is null until
     * initData runs.
     */
    private SharedPreferencesUtil mSpUtil;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity Context, such as the application
     * context, without startActivity throwing.
     */
    public static void intentTo(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wanjuan_activity_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        SystemBarUtil.transparentStatusBar(this);
        // Gives mSystemBar the status bar's height, so the layout below it starts under the now
        // transparent status bar.
        mSystemBar.getLayoutParams().height = ScreenUtil.getStatusBarHeight();
        mSpUtil = SharedPreferencesUtil.getInstance();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Hidden on every setup, including the re-run from onLogOut; the bind callback also hides
        // it on success.
        mLoginBtn.setVisibility(View.GONE);
        initUser();
    }

    @OnClick({R.id.back_btn, R.id.setting_login_btn, R.id.setting_unlogin, R.id.setting_unregister, R.id.setting_userid_rl,R.id.setting_feedback2_btn,R.id.setting_feedback_btn,R.id.setting_user_agreement, R.id.setting_privacy_policy})
    public void OnClick(View view) {
        // Returns early when FastClickUtil reports a click too soon after the last one, which also
        // keeps a second dialog or bind request from opening.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.setting_login_btn:
                // The result arrives through the callback. On success, the user info JSON from
                // XSSdk is cached in preferences and the user section is redrawn.
                XSBusiSdk.wxBind(new WxHandler.WXLoginResultCallback() {
                    @Override
                    public void onWxBindSuccess() {
                        // 显示登录成功
                        XSSdk.onEvent("WX_BIND");
                        mLoginBtn.setVisibility(View.GONE);
                        ToastUtil.showLong("绑定成功");
                        try {
                            // If getUserInfo is not valid JSON, the exception is only logged,
                            // nothing is stored and the section keeps its old content, although
                            // the success toast has already shown.
                            JSONObject xo = new JSONObject(XSSdk.getUserInfo());
                            mSpUtil.putBoolean("user_is_login", true);
                            // optString yields an empty string for a missing key, so a payload
                            // without wx_uname stores an empty nickname.
                            mSpUtil.putString("user_nike_name", xo.optString("wx_uname"));
                            mSpUtil.putString("user_head_img", xo.optString("wx_uavatar"));
                            initUser();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onWxBindError(String msg) {
                        ToastUtil.showLong(msg);
                    }
                });
                break;
            case R.id.setting_unlogin:
                showUnLoginDialog();
                break;
            case R.id.setting_unregister:
                showUnRegisterDialog();
                break;
            case R.id.setting_userid_rl:
                // Appending an empty string turns the uid into a String for the clipboard.
                copyContentToClipboard(XSSdk.getUid() + "");
                ToastUtil.showShort("已复制到剪贴板");
                break;
            case R.id.setting_feedback_btn:
            // Both feedback entries open the same external feedback URL.
            case R.id.setting_feedback2_btn: // 意见反馈
                openFeedback();
                break;
            case R.id.setting_user_agreement: // 用户协议
                // Opens the page inside the app's BrowserActivity with the given title, unlike
                // feedback, which hands its URL to another app.
                BrowserActivity.intentTo(this, "用户协议","http://docs.example/pages/pservice.html");
                break;
            case R.id.setting_privacy_policy: // 隐私政策
                BrowserActivity.intentTo(this, "隐私政策","http://docs.example/pages/pprivacy.html");
                break;
            default:
                break;
        }
    }

    private void openFeedback() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // ACTION_VIEW hands the URL to whatever app handles it. With no such app, startActivity
        // throws ActivityNotFoundException, which is not caught here.
        intent.setData(Uri.parse(AppConstant.FEEDBACK_URL));
        startActivity(intent);
    }

    private void showUnLoginDialog() {
        // Without a bind there is nothing to log out of, so only a toast is shown and no dialog
        // opens.
        if (!XSBusiSdk.isWXBind()) {
            SafeToast.show(this, "还未进行登录", Toast.LENGTH_SHORT);
            return;
        }
        new AlertDialog.Builder(this).setMessage("是否退出登录").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The SDK unbind runs before the widgets are redrawn, so initUser checks the bind
                // state after the unbind.
                XSBusiSdk.unbindWX();
                dialogInterface.dismiss();
                onLogOut();
                SafeToast.show(SettingActivity.this, "您已退出登录", Toast.LENGTH_SHORT);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    private void showUnRegisterDialog() {
        if (!XSBusiSdk.isWXBind()) {
            SafeToast.show(this, "还未注册账号", Toast.LENGTH_SHORT);
            return;
        }
        // Same flow as logout: the positive button calls unbindWX and redraws, and only the
        // messages differ.
        new AlertDialog.Builder(this).setMessage("是否注销账号").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                XSBusiSdk.unbindWX();
                dialogInterface.dismiss();
                onLogOut();
                SafeToast.show(SettingActivity.this, "您的账号已成功注销", Toast.LENGTH_SHORT);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    /**
     * Re-runs initWidget, which hides the login button again and redraws the user section.
     */
    private void onLogOut() {
        initWidget();
    }

    private void initUser() {
        // Both the SDK bind and the stored flag are required. For example, a bound user whose
        // preferences were cleared, or an unbound one whose flag is still true, sees the guest
        // view.
        if (XSBusiSdk.isWXBind()&&mSpUtil.getBoolean("user_is_login", false)) {
            String head_img = mSpUtil.getString("user_head_img");
            // When the cached avatar is empty, the SDK's user info is parsed, and the avatar and
            // nickname are cached before the fresh avatar is loaded. If parsing fails, head_img
            // stays as read from preferences.
            if (head_img == null || head_img.equals("")) {
                try {
                    JSONObject xo = new JSONObject(XSSdk.getUserInfo());
                    head_img = xo.optString("wx_uavatar");
                    mSpUtil.putBoolean("user_is_login", true);
                    mSpUtil.putString("user_nike_name", xo.optString("wx_uname"));
                    mSpUtil.putString("user_head_img", head_img);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Glide.with(this) ties the request to this activity's lifecycle; CircleCrop crops the
            // avatar to a circle, and the default head shows while loading.
            Glide.with(this).load(head_img).apply(new RequestOptions().transform(new CircleCrop())).placeholder(R.mipmap.wanjuan_setting_img_default_head).into(mHeadImgIv);
            mNicknameTv.setText(mSpUtil.getString("user_nike_name"));
        } else {
            mHeadImgIv.setImageResource(R.mipmap.wanjuan_setting_img_default_head);
            mNicknameTv.setText("游客");
        }
        // The uid line is refreshed on every call, whatever the bind state.
        if (mUserIdTv != null)
            mUserIdTv.setText(XSSdk.getUid());
    }
    /**
     * 复制内容到粘贴板
     */
    public void copyContentToClipboard(String content) {
        //获取剪贴板的管理器
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //创建一个ClipData对象,并将它作为数据放到剪贴板中
        ClipData clipData = ClipData.newPlainText("Label", content);
        // Replaces the current primary clip; "Label" is only the clip's description, and the
        // pasted text is content.
        clipboard.setPrimaryClip(clipData);

    }
}
