/*
 * Binds the fullscreen prizes layout, rooted at a ConstraintLayout, to six fields. inflate
 * inflates the layout and calls bind, which finds the children in a fixed order. The prize slider
 * is an included layout, and the view found for it goes to PrizeSliderBinding.bind, so the
 * prizeSlider field is a nested binding. The first child not found ends bind with a
 * NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class PrizesFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TranslatableCompatTextView levelCommentText;

  @NonNull
  public final TranslatableCompatTextView navigationTitle;

  /**
   * Holds the nested binding for the included slider, not the slider's root view.
   */
  @NonNull
  public final PrizeSliderBinding prizeSlider;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final Toolbar toolbar;

  private PrizesFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TranslatableCompatTextView levelCommentText,
      @NonNull TranslatableCompatTextView navigationTitle,
      @NonNull PrizeSliderBinding prizeSlider, @NonNull ImageView searchIcon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.levelCommentText = levelCommentText;
    this.navigationTitle = navigationTitle;
    this.prizeSlider = prizeSlider;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizesFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_fragment_prizes_fullscreen, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizesFullscreenBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // id is set before each lookup; if navigation_title is absent, the first two were found and
    // the message names navigation_title.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.level_comment_text;
      // The result is cast to the variable's type, so a view of another class throws a
      // ClassCastException.
      TranslatableCompatTextView levelCommentText = ViewBindings.findChildViewById(rootView, id);
      if (levelCommentText == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.prize_slider;
      View prizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (prizeSlider == null) {
        break missingId;
      }
      // search_icon and toolbar are looked up only after this nested bind returns, and an
      // exception from it propagates out without reaching the message below.
      PrizeSliderBinding binding_prizeSlider = PrizeSliderBinding.bind(prizeSlider);

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PrizesFullscreenBinding((ConstraintLayout) rootView, appBarLayout,
          levelCommentText, navigationTitle, binding_prizeSlider, searchIcon, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
