/*
 * RecyclerView decoration that draws the current section header over the top of the list. On each
 * draw it maps the first visible item to a header position through the callback, then inflates and
 * binds a new header view and measures it to the list width. It then pins the header at the top,
 * or slides it up when the next sticky item reaches its bottom edge. handleHeaderClick reads the
 * header position and delete-icon offset kept in fields, so it only works after at least one draw.
 */
package com.evrinex.evrinex.core.common.view.ui;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.data.translate.manager.utils.TranslationsUtil;
import com.yanbal.android.maya.pe.R;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
  public int headerHeight;
  private int headerPosition;
  /**
   * The x boundary of the delete icon. It is computed on a draw where it is still 0 and a child
   * meets the header; 0 means not yet known.
   */
  private int deleteOffset;

  private StickyHeaderCallback callback;

  public StickyHeaderDecoration(StickyHeaderCallback callback) {
    this.callback = callback;
  }

  private void drawHeaderAtTop(Canvas canvas, View header) {
    canvas.save();
    canvas.translate(0, 0);
    header.draw(canvas);
    canvas.restore();
  }

  private void measureHeader(ViewGroup parent, View header) {
    int widthSpec =
        View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
    int heightSpec =
        View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

    int childWidthSpec =
        ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
            header.getLayoutParams().width);
    int childHeightSpec =
        ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
            header.getLayoutParams().height);

    header.measure(childWidthSpec, childHeightSpec);
    // findChildAtY reads headerHeight. The header is laid out at 0,0, so its bottom equals this
    // height.
    headerHeight = header.getMeasuredHeight();
    header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
  }

  private View findChildAtY(RecyclerView parent, int checkPoint, int headerPosition) {
    View targetChild = null;
    for (int i = 0; i < parent.getChildCount(); i++) {
      boolean isStickyHeader = false;
      View child = parent.getChildAt(i);
      int type = parent.getChildAdapterPosition(child);
      if (headerPosition != type) {
        isStickyHeader = callback.isSticky(type);
      }
      // For a sticky item other than the current header, the bottom is shifted by headerHeight
      // minus the item's height. Header 60 and child 80 with top 220 and bottom 300 give 280.
      int topOffset = isStickyHeader ? headerHeight - child.getHeight() : 0;
      int childTop;
      if (child.getTop() > 0) {
        childTop = child.getBottom() + topOffset;
      } else {
        childTop = child.getBottom();
      }
      // Returns the first child whose adjusted bottom is below the check point while its top is at
      // or above it, or null if no child spans that point.
      if (childTop > checkPoint && child.getTop() <= checkPoint) {
        targetChild = child;
        break;
      }
    }
    return targetChild;
  }

  private View createHeaderView(int headerPosition, RecyclerView parent) {
    int layoutId = callback.getHeaderLayout(headerPosition);
    View header =
        LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    callback.bindHeader(header, headerPosition);

    RelativeLayout parentLayout = header.findViewById(R.id.parent);

    // Mirror the header for right-to-left layouts
    if (TranslationsUtil.Companion.isSystemRTL()) {
      parentLayout.setTextDirection(View.TEXT_DIRECTION_RTL);
      parentLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    return header;
  }

  private void drawHeaderPushed(Canvas canvas, View currentHeader, View nextHeader) {
    canvas.save();
    // With the next header's top at 40 and this header 60 tall, the translation is -20, so the
    // current header slides partly off the top.
    canvas.translate(0, nextHeader.getTop() - currentHeader.getHeight());
    currentHeader.draw(canvas);
    canvas.restore();
  }

  @Override
  public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(canvas, parent, state);

    if (parent.getLayoutManager() == null) return;

    View firstChild = parent.getLayoutManager().getChildAt(0);
    if (firstChild == null) return;
    int firstChildAdapterPos = parent.getChildAdapterPosition(firstChild);
    if (firstChildAdapterPos == RecyclerView.NO_POSITION) return;

    headerPosition = callback.getHeaderPosition(firstChildAdapterPos);
    View header = createHeaderView(headerPosition, parent);

    measureHeader(parent, header);
    View childInContact = findChildAtY(parent, header.getBottom(), headerPosition);

    if (childInContact != null) {
      if (deleteOffset == 0) {
        RelativeLayout parentLayout = header.findViewById(R.id.parent);
        ImageView deleteIcon = header.findViewById(R.id.delete_all);
        int layoutWidth = parentLayout.getWidth();

        // In LTR, a layout width of 1080 and an icon width of 96 give 984, the icon's left edge.
        // In RTL the offset is the icon's width, its right edge. Without the icon the offset stays
        // 0 and is computed again on a later draw.
        if (deleteIcon != null) {
          int iconWidth = deleteIcon.getWidth();
          if (TranslationsUtil.Companion.isSystemRTL())
            deleteOffset = iconWidth;
          else deleteOffset = layoutWidth - iconWidth;
        }
      }

      int adapterPos = parent.getChildAdapterPosition(childInContact);

      // the next sticky header pushes the current one up, otherwise the current one is drawn at the top
      if (callback.isSticky(adapterPos)) {
        drawHeaderPushed(canvas, header, childInContact);
        return;
      }
    }
    drawHeaderAtTop(canvas, header);
  }

  public void handleHeaderClick(MotionEvent e) {
    if (TranslationsUtil.Companion.isSystemRTL()) {
      if (e.getX() <= deleteOffset) {
        callback.onHeaderClicked(headerPosition);
      }
    } else
      if (deleteOffset > 0 && e.getX() >= deleteOffset) {
        callback.onHeaderClicked(headerPosition);
      }
  }

  public interface StickyHeaderCallback {
    int getHeaderLayout(int headerPosition);

    void bindHeader(View view, int headerPosition);

    boolean isSticky(int position);

    void onHeaderClicked(int headerPosition);
    int getHeaderPosition(int adapterPos);
  }
}
