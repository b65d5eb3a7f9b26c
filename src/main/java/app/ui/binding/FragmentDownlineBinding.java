/*
 * Binds fragment_downline: thirteen required child views under a ConstraintLayout root, among them
 * two further ConstraintLayouts, four ImageViews, two TextViews, three
 * TranslatableCompatTextViews, a ProgressBar and a RecyclerView. inflate builds the tree and calls
 * bind. bind checks the thirteen ids one after another and constructs the binding only when all
 * are found; the first null aborts with an exception naming that id. Every field is final and
 * non-null, so a live binding always has all thirteen views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of fragment_downline.
 */
public final class FragmentDownlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout distinct from the root; getRoot returns rootView, never this one.
   */
  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TranslatableCompatTextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TranslatableCompatTextView tvNoUsers;

  @NonNull
  public final TranslatableCompatTextView tvTeamWillAppear;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView ivDownlineEnd;

  @NonNull
  public final ImageView ivDownlineMid;

  @NonNull
  public final ImageView ivDownlineStart;

  @NonNull
  public final RecyclerView rvAttributes;

  /**
   * Also a ConstraintLayout but a child, not the root. bind finds it by id last in its sequence.
   */
  @NonNull
  public final ConstraintLayout emptyStateContainer;

  /**
   * Many parameters share a type: three ConstraintLayouts counting the root, four ImageViews, two
   * TextViews and three TranslatableCompatTextViews. A positional mix-up among same-typed
   * parameters compiles without error, so any reorder must change the constructor and its call in
   * bind together.
   */
  private FragmentDownlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundContainer, @NonNull ImageView ivIcon,
      @NonNull TranslatableCompatTextView tvSeeAll, @NonNull TextView tvTitle,
      @NonNull TextView tvCount, @NonNull TranslatableCompatTextView tvNoUsers,
      @NonNull TranslatableCompatTextView tvTeamWillAppear, @NonNull ProgressBar loader,
      @NonNull ImageView ivDownlineEnd, @NonNull ImageView ivDownlineMid,
      @NonNull ImageView ivDownlineStart, @NonNull RecyclerView rvAttributes,
      @NonNull ConstraintLayout emptyStateContainer) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.ivIcon = ivIcon;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
    this.tvCount = tvCount;
    this.tvNoUsers = tvNoUsers;
    this.tvTeamWillAppear = tvTeamWillAppear;
    this.loader = loader;
    this.ivDownlineEnd = ivDownlineEnd;
    this.ivDownlineMid = ivDownlineMid;
    this.ivDownlineStart = ivDownlineStart;
    this.rvAttributes = rvAttributes;
    this.emptyStateContainer = emptyStateContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and no attachment, leaving container placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned view is the downline root that bind
    // casts. The parent only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_downline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownlineBinding bind(@NonNull View rootView) {
    // After any break, this holds the id that failed. With thirteen sequential checks, only the
    // first absent view in lookup order is ever named.
    int id;
    missingId: {
      id = R.id.background_container;
      ConstraintLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      // Ids keep the layout's spelling, mixing camelCase such as ivIcon with snake_case such as
      // tv_team_will_appear. The fields are all camelCase, so tv_team_will_appear maps to
      // tvTeamWillAppear.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TranslatableCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvNoUsers;
      TranslatableCompatTextView tvNoUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUsers == null) {
        break missingId;
      }

      id = R.id.tv_team_will_appear;
      TranslatableCompatTextView tvTeamWillAppear = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamWillAppear == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The three downline images are looked up in end, mid, start order. If all three are
      // missing, the message names ivDownlineEnd.
      id = R.id.ivDownlineEnd;
      ImageView ivDownlineEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivDownlineEnd == null) {
        break missingId;
      }

      id = R.id.ivDownlineMid;
      ImageView ivDownlineMid = ViewBindings.findChildViewById(rootView, id);
      if (ivDownlineMid == null) {
        break missingId;
      }

      id = R.id.ivDownlineStart;
      ImageView ivDownlineStart = ViewBindings.findChildViewById(rootView, id);
      if (ivDownlineStart == null) {
        break missingId;
      }

      id = R.id.rvAttributes;
      RecyclerView rvAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvAttributes == null) {
        break missingId;
      }

      id = R.id.empty_state_container;
      ConstraintLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      // The argument order mirrors the constructor exactly, and the root cast requires a
      // ConstraintLayout.
      return new FragmentDownlineBinding((ConstraintLayout) rootView, backgroundContainer, ivIcon,
          tvSeeAll, tvTitle, tvCount, tvNoUsers, tvTeamWillAppear, loader, ivDownlineEnd,
          ivDownlineMid, ivDownlineStart, rvAttributes, emptyStateContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break inside the labeled block; it names the layout's missing child by
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
