/*
 * Lists the problem categories as tabs. The tab at mNavSelectPos gets white text on a filled
 * background, and every other tab gets grey text on a grey background. Callers move the highlight
 * with setNavPos, which redraws all tabs.
 */
package com.sollevia.android.wanjuan.ui.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseRecyclerAdapter;
import com.sollevia.android.wanjuan.base.IViewHolder;
import com.sollevia.android.wanjuan.base.ViewHolderImp;
import com.sollevia.android.wanjuan.model.bean.CommonProblemBean;

/**
 * @description: 常见问题分类问题导航
 */
public class CommonProblemNavAdapter extends BaseRecyclerAdapter<CommonProblemBean> {

  /**
   * Defaults to 0, so the first tab is highlighted until setNavPos is called.
   */
  private int mNavSelectPos;

  @Override protected IViewHolder<CommonProblemBean> createViewHolder(int viewType) {
    return new NavHolder();
  }

  /**
   * 每个holder和item布局都进行关联
   */
  public class NavHolder extends ViewHolderImp<CommonProblemBean> {

    @BindView(R.id.problem_nav_tv) TextView mNavTv;

    @Override public void initView() {
      //完成绑定View
      ButterKnife.bind(this, getItemView());
    }

    @Override public void onBind(CommonProblemBean bean, int position) {
      //完成数据绑定
      mNavTv.setText(bean.getCategoryName());
      // Each bind sets both the colour and the background in either branch, so a recycled view
      // never keeps the previous tab's highlight.
      if (mNavSelectPos == position) {
        mNavTv.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFFFF));
        mNavTv.setBackgroundResource(R.drawable.wanjuan_bg_333dce_corner_20dp);
      } else {
        mNavTv.setTextColor(getContext().getResources().getColor(R.color.color_FF666666));
        mNavTv.setBackgroundResource(R.drawable.wanjuan_bg_efefef_corner_20dp);
      }
    }

    @Override protected int getItemLayoutId() {
      return R.layout.wanjuan_item_common_problem_nav;
    }
  }

  //设置导航
  public void setNavPos(int navPos) {
    // Any int is accepted; a value that matches no row leaves every tab unhighlighted.
    mNavSelectPos = navPos;
    //更新数据
    notifyDataSetChanged();
  }
}
