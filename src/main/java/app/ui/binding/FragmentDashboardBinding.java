/*
 * Binds fragment_dashboard: a ViewPager2 with a CustomShapePagerIndicator, a Toolbar, two
 * TextViews and an ImageView, all under a ConstraintLayout root. inflate builds the tree and calls
 * bind, which resolves the six ids in order and builds the binding only if every one is found. The
 * fields are plain public references; nothing here links the indicator to the pager or sets up the
 * toolbar, so callers must do that.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evrinex.evrinex.core.common.customs.views.loop.CustomShapePagerIndicator;

import app.R;

/**
 * Holds the views of fragment_dashboard.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomShapePagerIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ImageView infoIcon;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomShapePagerIndicator indicator, @NonNull ViewPager2 viewPager,
      @NonNull Toolbar toolbar, @NonNull TextView title, @NonNull TextView profileName,
      @NonNull ImageView infoIcon) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
    this.title = title;
    this.profileName = profileName;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller adds the detached root and supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in only for layout params, and attaching is left to addView. That way the
    // value handed to bind is always the dashboard root, never the parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is indicator, view_pager, toolbar, title, profile_name, info_icon. When
      // several are absent only the earliest is reported; for example, with both toolbar and
      // info_icon missing, the message names toolbar.
      id = R.id.indicator;
      CustomShapePagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // title and profileName are both TextView, so their order here must match the constructor
      // parameters. A swap compiles silently and crosses the two fields.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, indicator, viewPager,
          toolbar, title, profileName, infoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failing id is turned into its resource name so the exception says which view the layout
    // lacks rather than showing a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
