/*
 * Binds the views of layout_activity_badge_participants. inflate builds the tree without attaching
 * it, optionally adds it to the parent, then passes it to bind. bind finds five required children
 * under the root in a fixed order and builds a holder whose fields are final. The first child that
 * is not found stops the search, and its resource name is reported in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of layout_activity_badge_participants.
 */
public final class BadgeParticipantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RelativeLayout emptyContentRoot;

  @NonNull
  public final RecyclerView participantsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatableCompatTextView titleView;

  private BadgeParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RelativeLayout emptyContentRoot,
      @NonNull RecyclerView participantsList, @NonNull Toolbar toolbar,
      @NonNull TranslatableCompatTextView titleView) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.emptyContentRoot = emptyContentRoot;
    this.participantsList = participantsList;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_badge_participants, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeParticipantsBinding bind(@NonNull View rootView) {
    // id always holds the id being searched for, so after a break it names the child that was not
    // found.
    int id;
    // Breaking out of this labeled block is the only way to reach the error path below; full
    // success returns from inside it.
    missingId: {
      id = R.id.shimmer_view_container;
      // The generic lookup takes the type of the local variable, so a child with this id but
      // another view class throws ClassCastException here instead of being skipped.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.empty_content_root;
      RelativeLayout emptyContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentRoot == null) {
        break missingId;
      }

      id = R.id.participants_list;
      RecyclerView participantsList = ViewBindings.findChildViewById(rootView, id);
      if (participantsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_view;
      TranslatableCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BadgeParticipantsBinding((ConstraintLayout) rootView, shimmerViewContainer,
          emptyContentRoot, participantsList, toolbar, titleView);
    }
    // getResourceName returns the package:type/entry form. For example, if the shimmer,
    // empty-content and list lookups succeed but the toolbar is absent, the message ends in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
