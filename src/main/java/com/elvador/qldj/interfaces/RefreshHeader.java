package com.elvador.qldj.interfaces;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 下拉头部
 * Pulling down Header
 */

public interface RefreshHeader {

   /**
    * 获取真实视图（必须返回，不能为null）
    * @return 真实的视图
    */
   View getView();

   /**
    * 获取变换方式（必须指定一个：平移、拉伸、固定、全屏）
    * @return 变换样式
    */
   SpinnerStyle getSpinnerStyle();

   /**
    * Any number of colors may be passed, including none.
    */
   void setPrimaryColors(int... colors);

   void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

   /**
    * onPulling runs while dragging and onReleasing after release; both get the same four measures.
    */
   void onPulling(float percent, int offset, int height, int maxDragHeight);

   void onReleasing(float percent, int offset, int height, int maxDragHeight);

   void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

   /**
    * 结束动画，如果需要有结束动画，则返回结束延迟的毫秒数，返回0表示没有结束动画
    * @param layout RefreshLayout
    * @param success 动画执行结果
    * @return 结束动画时间
    */
   int onFinish(RefreshLayout layout, boolean success);

}
