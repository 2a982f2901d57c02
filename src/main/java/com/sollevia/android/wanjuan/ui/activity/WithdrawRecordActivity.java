/*
 * Shows the withdrawal history screen. After BaseActivity sets the layout and binds the views,
 * initData sizes the top bar to the status bar and initWidget attaches an adapter and requests the
 * records from XSBusiSdk. initClick then wires the back button. The result callback switches to
 * the UI thread and either fills the list or shows the empty image, adding a toast when the code
 * reports failure.
 */
package com.sollevia.android.wanjuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseActivity;
import com.sollevia.android.wanjuan.manager.MyLinearLayoutManager;
import com.sollevia.android.wanjuan.ui.adapter.WithdrawRecordAdapter;
import com.sollevia.android.wanjuan.utils.FastClickUtil;
import com.sollevia.android.wanjuan.utils.ScreenUtil;
import com.sollevia.android.wanjuan.utils.SystemBarUtil;
import com.sollevia.android.wanjuan.utils.ToastUtil;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.bridge.android.WithdrawRecordCallback;
import com.valrera.android.xsbusi.module.WithdrawRecord;
import com.valrera.android.xsbusi.module.WithdrawRecordList;

import java.util.List;

/**
 * @description: 提现记录界面
 */
public class WithdrawRecordActivity extends BaseActivity {

  @BindView(R.id.system_bar) RelativeLayout mSystemBar; //透明状态栏
  @BindView(R.id.back_btn) ImageView mBackBtn;
  @BindView(R.id.withdraw_record_rv) RecyclerView mRecordRv;
  @BindView(R.id.withdraw_record_empty) ImageView mRecordEmpty;

  private WithdrawRecordAdapter mRecordAdapter;

  /**
   * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an activity.
   */
  public static void intentTo(Context context) {
    Intent intent = new Intent(context, WithdrawRecordActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override protected int getLayoutId() {
    return R.layout.wanjuan_activity_withdraw_record;
  }

  @Override protected void initData(Bundle bundle) {
    super.initData(bundle);
    SystemBarUtil.transparentStatusBar(this);
    //设置状态栏的高度
    ViewGroup.LayoutParams params = mSystemBar.getLayoutParams();
    params.height = ScreenUtil.getStatusBarHeight();
  }

  @Override protected void initWidget() {
    super.initWidget();
    mRecordAdapter = new WithdrawRecordAdapter();
    mRecordRv.setLayoutManager(new MyLinearLayoutManager(this));
    mRecordRv.setAdapter(mRecordAdapter);

    //获取提现记录
    XSBusiSdk.getWithdrawRecord(0, new WithdrawRecordCallback() {
      @Override
      public void onWithdrawRecordResult(WithdrawRecordList result) {
        WithdrawRecordActivity.this.runOnUiThread(new Runnable() {
          @Override public void run() {

            // Code "0" means success; a null or empty list shows the empty image and returns
            // before addItems, so the adapter stays untouched.
            if (result.code.equals("0")) {
              List<WithdrawRecord> listData = result.data;
              if ((listData == null) || (listData.size() == 0)) {
                // The null checks skip the update if unbind has already cleared the field, as when
                // the screen closed before the reply arrived.
                if (mRecordEmpty != null) {
                  mRecordEmpty.setVisibility(View.VISIBLE);
                }
                return;
              }
              if (mRecordEmpty != null) {
                mRecordEmpty.setVisibility(View.GONE);
              }
              mRecordAdapter.addItems(listData);
            } else {
              if (mRecordEmpty != null) {
                mRecordEmpty.setVisibility(View.VISIBLE);
              }
              // Any other code keeps the empty image visible and shows the returned message.
              ToastUtil.showShort(result.msg);
            }
          }
        });
      }
    });
  }

  @Override protected void initClick() {
    super.initClick();
    //点击事件
    mBackBtn.setOnClickListener(v -> {
      // Taps that FastClickUtil judges too close to the previous one are ignored.
      if (FastClickUtil.isFastClick()) {
        return;
      }
      finish();
    });
  }
}
