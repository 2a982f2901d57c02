/*
 * Shows withdrawal records in a recycler list. Every row uses the one holder type, whose layout is
 * the withdraw record item. The holder binds its text views in initView, then onBind fills them
 * from each record.
 */
package com.sollevia.android.wanjuan.ui.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseRecyclerAdapter;
import com.sollevia.android.wanjuan.base.IViewHolder;
import com.sollevia.android.wanjuan.base.ViewHolderImp;
import com.valrera.android.xsbusi.module.WithdrawRecord;

/**
 * @description: 提现记录适配器
 */
public class WithdrawRecordAdapter extends BaseRecyclerAdapter<WithdrawRecord> {

  @Override protected IViewHolder<WithdrawRecord> createViewHolder(int viewType) {
    // viewType is ignored, so all rows get the same kind of holder.
    return new RecordHolder();
  }

  public class RecordHolder extends ViewHolderImp<WithdrawRecord> {
    @BindView(R.id.record_amount_tv) TextView mAmountTv;
    @BindView(R.id.record_time_tv) TextView mTimeTv;
    @BindView(R.id.record_status_tv) TextView mStatusTv;

    @Override public void initView() {
      // onBind writes to the fields bound here, so binding has to happen before the first onBind.
      ButterKnife.bind(this, getItemView());
    }

    @Override public void onBind(WithdrawRecord record, int position) {
      // The unit is always 元 here, whatever the account's reward class; an amount of 0.3 shows as
      // "0.3元".
      mAmountTv.setText(record.amount + "元");
      mTimeTv.setText(record.time);
      mStatusTv.setText(record.status);
    }

    @Override protected int getItemLayoutId() {
      return R.layout.wanjuan_item_withdraw_record;
    }
  }
}
