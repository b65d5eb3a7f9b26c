/*
 * Gives typed access to the views of a filter section whose root is a LinearLayout: a
 * RecyclerView, three TextViews and a divider View. bind looks up each child by id in a fixed
 * order. It either builds one instance holding them all or throws a NullPointerException naming
 * the first id it could not find. The class has no inflate method, so the caller inflates the
 * layout and passes its root to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ContentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvApplyFilters;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Same object as tvTitle, assigned in the constructor, so both final fields reach one view.
   */
  @NonNull
  public final TextView title;

  /**
   * Same object as rvContent, so an adapter set through either field lands on the one list.
   */
  @NonNull
  public final RecyclerView content;

  private ContentFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent,
      @NonNull TextView tvApplyFilters, @NonNull TextView tvSeeAll, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvApplyFilters = tvApplyFilters;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.title = this.tvTitle;
    this.content = this.rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFilterBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id whose lookup returned
    // null.
    int id;
    missingId: {
      id = ResourceIds.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = ResourceIds.tvApplyFilters;
      TextView tvApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyFilters == null) {
        break missingId;
      }

      id = ResourceIds.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ContentFilterBinding((LinearLayout) rootView, rvContent, tvApplyFilters, tvSeeAll,
          tvTitle, vDivider);
    }
    // Reached only by a break. For example, if tvSeeAll is absent, id equals ResourceIds.tvSeeAll
    // and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
