/*
 * Gives typed access to the social settings screen: an app bar with a toolbar and title, a
 * RecyclerView of options, and two shimmer views. Either inflate builds
 * layout_activity_social_settings and passes its root to bind. bind looks up six child ids in a
 * fixed order and either returns the finished instance or throws, naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class SocialSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Is a different view from shimmerViewContainer, even though both have the same type. They come
   * from two separate ids.
   */
  @NonNull
  public final ShimmerFrameLayout disabledScreen;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final TranslatableCompatTextView navigationTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView socialOptionsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes only views that bind has already confirmed as non-null. It does no checking itself.
   */
  private SocialSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout disabledScreen, @NonNull AppBarLayout mainAppbar,
      @NonNull TranslatableCompatTextView navigationTitle,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RecyclerView socialOptionsList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.disabledScreen = disabledScreen;
    this.mainAppbar = mainAppbar;
    this.navigationTitle = navigationTitle;
    this.shimmerViewContainer = shimmerViewContainer;
    this.socialOptionsList = socialOptionsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Is shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static SocialSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that a given parent can supply layout parameters. Attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.layout_activity_social_settings, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing id. Throws ClassCastException if the root is not a
   * RelativeLayout or a found view has another type.
   */
  @NonNull
  public static SocialSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block. All six found views go to the return
    // at its end.
    missingId: {
      id = R.id.disabled_screen;
      ShimmerFrameLayout disabledScreen = ViewBindings.findChildViewById(rootView, id);
      if (disabledScreen == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.social_options_list;
      RecyclerView socialOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (socialOptionsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root happens only after every lookup has passed.
      return new SocialSettingsBinding((RelativeLayout) rootView, disabledScreen, mainAppbar,
          navigationTitle, shimmerViewContainer, socialOptionsList, toolbar);
    }
    // Reports the id being tried at the break. For example, a missing toolbar gives a message
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
