/*
 * Binds a RelativeLayout root that holds a ShimmerFrameLayout progress view and a title TextView.
 * The title is exposed under two field names that point to the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerFrameLayout progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  private ProgressTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.progress = progress;
    this.title = title;
    // titleText is not a separate view: it aliases title, so updating either changes the same
    // TextView.
    this.titleText = this.title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress;
      ShimmerFrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after both children were found.
      return new ProgressTitleBinding((RelativeLayout) rootView, progress, title);
    }
    // After a break, id names the missing view: progress if the shimmer is absent, otherwise the
    // title ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
