/*
 * Binds layout_fragment_available_community: a shimmer container, a RelativeLayout, a header text,
 * an icon and a RecyclerView, all looked up under one ConstraintLayout root. inflate builds the
 * tree and delegates to bind, which checks the five ids in a fixed order. bind either returns a
 * binding holding every view or throws naming the first id it could not find. The binding holds
 * only references; nothing here decides which of these views is shown.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of layout_fragment_available_community.
 */
public final class FragmentAvailableCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RelativeLayout emptyContentRoot;

  @NonNull
  public final TranslatableCompatTextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  private FragmentAvailableCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RelativeLayout emptyContentRoot,
      @NonNull TranslatableCompatTextView header, @NonNull ImageView icon,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.emptyContentRoot = emptyContentRoot;
    this.header = header;
    this.icon = icon;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailableCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailableCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater, since inflating with attach
    // true would hand back the parent instead of this layout's root; the addView below does the
    // attaching instead.
    View root = inflater.inflate(R.layout.layout_fragment_available_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailableCommunityBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. A break leaves it at the failing id, so only the
    // earliest missing view is reported. For example, if the shimmer container and the empty root
    // resolve but header is absent, the message names header even though icon and list were never
    // checked.
    int id;
    missingId: {
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.empty_content_root;
      RelativeLayout emptyContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentRoot == null) {
        break missingId;
      }

      id = R.id.header;
      TranslatableCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; it runs only after all five
      // lookups return non-null.
      return new FragmentAvailableCommunityBinding((ConstraintLayout) rootView,
          shimmerViewContainer, emptyContentRoot, header, icon, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/header". A missing view surfaces as a
    // NullPointerException, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
