/*
 * Binds an item details layout to a description area with a WebView, an image gallery (pager,
 * indicator, next and previous buttons) and a title text. bind looks up the children in a fixed
 * order inside a labeled block, and the first missing one is reported by resource name in a
 * NullPointerException. galleryLayout is the root itself rather than a looked-up child. title is a
 * second name for titleView.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.loop.CustomShapePagerIndicator;
import com.evrinex.evrinex.core.common.customs.views.loop.LoopingViewPager;
import com.yanbal.android.maya.pe.R;

public final class ItemDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final ConstraintLayout galleryContainer;

  @NonNull
  public final ConstraintLayout galleryLayout;

  @NonNull
  public final LoopingViewPager galleryViewPager;

  @NonNull
  public final CustomShapePagerIndicator indicator;

  @NonNull
  public final ImageView nextImageButton;

  @NonNull
  public final ImageView previousImageButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView title;

  private ItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout descriptionContainer, @NonNull WebView descriptionWebView,
      @NonNull ConstraintLayout galleryContainer, @NonNull ConstraintLayout galleryLayout,
      @NonNull LoopingViewPager galleryViewPager, @NonNull CustomShapePagerIndicator indicator,
      @NonNull ImageView nextImageButton, @NonNull ImageView previousImageButton,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.galleryContainer = galleryContainer;
    this.galleryLayout = galleryLayout;
    this.galleryViewPager = galleryViewPager;
    this.indicator = indicator;
    this.nextImageButton = nextImageButton;
    this.previousImageButton = previousImageButton;
    this.titleView = titleView;
    // title and titleView refer to the same TextView, so callers may use either name.
    this.title = this.titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.description_container;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_web_view;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.gallery_container;
      ConstraintLayout galleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryContainer == null) {
        break missingId;
      }

      // Taken from the root itself, so this view has no lookup and can never be reported missing.
      // If the root is not a ConstraintLayout, the cast throws ClassCastException here, before the
      // later lookups run.
      ConstraintLayout galleryLayout = (ConstraintLayout) rootView;

      id = R.id.gallery_view_pager;
      LoopingViewPager galleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CustomShapePagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.next_image_button;
      ImageView nextImageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextImageButton == null) {
        break missingId;
      }

      id = R.id.previous_image_button;
      ImageView previousImageButton = ViewBindings.findChildViewById(rootView, id);
      if (previousImageButton == null) {
        break missingId;
      }

      // This id is read from butterknife.R rather than the app's R class used for the other
      // lookups.
      id = butterknife.R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all eight looked-up views were found. galleryLayout and the root
      // argument are the same object.
      return new ItemDetailsBinding((ConstraintLayout) rootView, descriptionContainer,
          descriptionWebView, galleryContainer, galleryLayout, galleryViewPager, indicator,
          nextImageButton, previousImageButton, titleView);
    }
    // Names the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
