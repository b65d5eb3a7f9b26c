/*
 * Animation that changes a view's layout height linearly from a start value to a target value,
 * either growing or shrinking the view.
 */
package com.evrinex.evrinex.core.common.view.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandCollapseAnimation extends Animation {
  private View view;
  private final int targetHeight;
  private int startHeight;

  public ExpandCollapseAnimation(View view, int targetHeight, int startHeight) {
    this.view = view;
    this.targetHeight = targetHeight;
    this.startHeight = startHeight;
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation t) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // Start 100 and target 300 at interpolatedTime 0.25 give 100 + 200 × 0.25 = 150. A target
    // below the start shrinks the view the same way.
    layoutParams.height =
        (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
    view.requestLayout();
  }

  @Override
  public void initialize(int width, int height, int parentWidth, int parentHeight) {
    super.initialize(width, height, parentWidth, parentHeight);
  }

  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
