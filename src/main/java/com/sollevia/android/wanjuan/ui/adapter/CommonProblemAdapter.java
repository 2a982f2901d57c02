/*
 * Shows a list of common problems that mixes category title rows with question rows, and lets one
 * question at a time expand to show its answer. getItemViewType maps each data item to a title
 * type or a question type, and createViewHolder picks the matching holder. Each ProblemHolder
 * reads and writes the shared mProblemSelectPos, then triggers a full rebind so every row redraws
 * its expanded or collapsed state.
 */
package com.sollevia.android.wanjuan.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseRecyclerAdapter;
import com.sollevia.android.wanjuan.base.IViewHolder;
import com.sollevia.android.wanjuan.base.ViewHolderImp;
import com.sollevia.android.wanjuan.model.bean.CommonProblemBean;
import com.sollevia.android.wanjuan.utils.FastClickUtil;

/**
 * @description: 常见问题适配器
 */
public class CommonProblemAdapter extends BaseRecyclerAdapter<CommonProblemBean> {
  /**
   * These are the view types for title rows (3) and question rows (4); createViewHolder gives a
   * ProblemHolder to any type other than 3.
   */
  private final int TYPE_STYLE1 = 3;
  private final int TYPE_STYLE2 = 4;
  /**
   * Holds the position of the expanded question; because it starts at 0, the row bound at position
   * 0 starts expanded if it is a question.
   */
  private int mProblemSelectPos = 0;

  @Override
  protected IViewHolder<CommonProblemBean> createViewHolder(int viewType) {
    //根据不同类型返回不同的viewHolder
    if (viewType == TYPE_STYLE1) {
      //根据不同的holder映射不同的布局
      return new TitleHolder();
    }

    return new ProblemHolder();
  }

  @Override public int getItemViewType(int position) {
    //返回类型对应的position
    if (position < getHeaderSize()) return super.getItemViewType(position);//返回header类型
    // Positions after the headers and before the footers map to data by subtracting the header
    // count; for example, with one header, position 3 reads item 2.
    if (position < getHeaderSize() + getItemSize()) {//返回center类型
      //返回某个position在自己数据中的类型
      CommonProblemBean baseBean = this.getItem(position - getHeaderSize());
      if (baseBean.getItemType() == CommonProblemBean.TYPE_TITLE) {
        return TYPE_STYLE1;
      } else {
        return TYPE_STYLE2;
      }
    }
    return super.getItemViewType(position);
  }

  /**
   * 每个holder和item布局都进行关联
   */
  public class TitleHolder extends ViewHolderImp<CommonProblemBean> {
    @BindView(R.id.problem_title_tv) TextView mTitleTv;

    /**
     * Binds the annotated field to this row's item view, which must happen before onBind uses it.
     */
    @Override public void initView() {
      //完成绑定View
      ButterKnife.bind(this, getItemView());
    }

    @Override public void onBind(CommonProblemBean bean, int position) {
      mTitleTv.setText(bean.getCategoryName());
    }

    @Override protected int getItemLayoutId() {
      return R.layout.wanjuan_item_common_problem_title;
    }
  }

  /**
   * 每个holder和item布局都进行关联
   */
  public class ProblemHolder extends ViewHolderImp<CommonProblemBean> {

    @BindView(R.id.problem_layout_rl) RelativeLayout mLayout;
    @BindView(R.id.problem_title_tv) TextView mTitleTv;
    @BindView(R.id.problem_state_iv) ImageView mStateIv;
    @BindView(R.id.problem_content_tv) TextView mContentTv;

    @Override public void initView() {
      //完成绑定View
      ButterKnife.bind(this, getItemView());
    }

    @Override public void onBind(CommonProblemBean bean, int position) {
      //完成数据绑定
      mTitleTv.setText(bean.getQuestion());
      mContentTv.setText(bean.getContent());

      // Only the row whose position equals the selection shows its answer and the up arrow; every
      // other row hides its answer and shows the down arrow.
      if (mProblemSelectPos == position) {//展开
        mContentTv.setVisibility(View.VISIBLE);
        mStateIv.setImageResource(R.mipmap.wanjuan_problem_img_up);
      } else {//收起
        mContentTv.setVisibility(View.GONE);
        mStateIv.setImageResource(R.mipmap.wanjuan_problem_img_down);
      }

      //点击事件
      mLayout.setOnClickListener(v -> {
        if (FastClickUtil.isFastClick()) {
          return;
        }
        // Tapping the open row collapses it by resetting the selection to 0, and tapping another
        // row moves the selection there. The full refresh that follows repaints both the old and
        // the new row.
        if (mProblemSelectPos == position) {
          mProblemSelectPos = 0;//收起
        } else {
          mProblemSelectPos = position;
        }
        //刷新数据
        CommonProblemAdapter.this.notifyDataSetChanged();
      });
    }

    @Override protected int getItemLayoutId() {
      return R.layout.wanjuan_item_common_problem;
    }
  }
}
