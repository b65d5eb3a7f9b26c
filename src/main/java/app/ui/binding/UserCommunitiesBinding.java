/*
 * Gives typed access to the user-communities screen: an app bar with a toolbar, title, subtitle
 * and info icon, a RecyclerView list, a shimmer placeholder and an empty-content area. inflate
 * creates fragment_user_communities and passes its root to bind. bind resolves each required id in
 * order, uses the root itself as the empty-content container, and throws naming the first id not
 * found. Three fields are second names for other fields, set in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserCommunitiesBinding implements ViewBinding {
  /**
   * Is the root returned by getRoot. bind also stores this same object in emptyContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Is not looked up by id. bind fills it with the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout emptyContent;

  @NonNull
  public final ImageView emptyContentImage;

  @NonNull
  public final RelativeLayout emptyContentRoot;

  @NonNull
  public final TranslatableCompatTextView emptyContentTitle;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatableCompatTextView tvSubtitle;

  @NonNull
  public final TranslatableCompatTextView tvTitle;

  /**
   * Is another name for tvSubtitle and always refers to the same view.
   */
  @NonNull
  public final TranslatableCompatTextView subtitleText;

  /**
   * Is another name for tvTitle and refers to the same view.
   */
  @NonNull
  public final TranslatableCompatTextView titleText;

  /**
   * Is another name for ivInfo and refers to the same ImageView.
   */
  @NonNull
  public final ImageView infoIcon;

  /**
   * Takes views that bind has already checked. The alias fields are derived here rather than being
   * passed in.
   */
  private UserCommunitiesBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout emptyContent,
      @NonNull ImageView emptyContentImage, @NonNull RelativeLayout emptyContentRoot,
      @NonNull TranslatableCompatTextView emptyContentTitle, @NonNull ImageView ivInfo,
      @NonNull RecyclerView list, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull Toolbar toolbar, @NonNull TranslatableCompatTextView tvSubtitle,
      @NonNull TranslatableCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyContent = emptyContent;
    this.emptyContentImage = emptyContentImage;
    this.emptyContentRoot = emptyContentRoot;
    this.emptyContentTitle = emptyContentTitle;
    this.ivInfo = ivInfo;
    this.list = list;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    // These three alias assignments must follow the assignments of the fields they copy, since
    // Java forbids reading an unassigned final field.
    this.subtitleText = this.tvSubtitle;
    this.titleText = this.tvTitle;
    this.infoIcon = this.ivInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Is shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static UserCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a non-null parent can supply layout parameters. Attaching, if
    // requested, follows by addView.
    View root = inflater.inflate(R.layout.fragment_user_communities, parent, false);
    // Needs a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing id. Throws ClassCastException if the root is not a
   * LinearLayout, which is checked early because of the emptyContent cast.
   */
  @NonNull
  public static UserCommunitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Is checked before the root cast, so a missing app_bar_layout is reported ahead of any
      // ClassCastException.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root layout itself serves as the empty-content container.
      LinearLayout emptyContent = (LinearLayout) rootView;

      id = R.id.empty_content_image;
      ImageView emptyContentImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentImage == null) {
        break missingId;
      }

      id = R.id.empty_content_root;
      RelativeLayout emptyContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentRoot == null) {
        break missingId;
      }

      id = R.id.empty_content_title;
      TranslatableCompatTextView emptyContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentTitle == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TranslatableCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TranslatableCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once as emptyContent.
      return new UserCommunitiesBinding((LinearLayout) rootView, appBarLayout, emptyContent,
          emptyContentImage, emptyContentRoot, emptyContentTitle, ivInfo, list,
          shimmerViewContainer, toolbar, tvSubtitle, tvTitle);
    }
    // Names the id being tried at the break. For example, a missing tvTitle gives a message ending
    // in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
