/*
 * Binds the views of item_widget_banner, whose root is a ConstraintLayout holding a
 * LoopingViewPager, a ProgressIndicator and three ImageView controls. Both inflate overloads
 * funnel into bind. bind looks up each child by id in the order the fields are declared and gives
 * up at the first miss. The binding keeps only the views found at bind time, and its fields never
 * change afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.loop.LoopingViewPager;
import com.evrinex.evrinex.core.common.customs.views.loop.ProgressIndicator;

import app.R;

/**
 * Holds the views of item_widget_banner.
 */
public final class BannerWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoopingViewPager bannerViewPager;

  @NonNull
  public final ProgressIndicator indicator;

  @NonNull
  public final ImageView buttonPlayPause;

  @NonNull
  public final ImageView previousImageButton;

  @NonNull
  public final ImageView nextImageButton;

  private BannerWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoopingViewPager bannerViewPager, @NonNull ProgressIndicator indicator,
      @NonNull ImageView buttonPlayPause, @NonNull ImageView previousImageButton,
      @NonNull ImageView nextImageButton) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.indicator = indicator;
    this.buttonPlayPause = buttonPlayPause;
    this.previousImageButton = previousImageButton;
    this.nextImageButton = nextImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root params suited to that parent
    // without adding it yet. Adding is left to the check below.
    View root = inflater.inflate(R.layout.item_widget_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerWidgetBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the error path after the block reports exactly the id
    // that failed.
    int id;
    missingId: {
      id = R.id.banner_view_pager;
      // Looks only under rootView. A pager with this id elsewhere in the window does not count.
      LoopingViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      ProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.button_play_pause;
      // The three ImageView lookups differ only by id. Because they share a type, a wrong id here
      // would still compile and bind the wrong button.
      ImageView buttonPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayPause == null) {
        break missingId;
      }

      id = R.id.previous_image_button;
      ImageView previousImageButton = ViewBindings.findChildViewById(rootView, id);
      if (previousImageButton == null) {
        break missingId;
      }

      id = R.id.next_image_button;
      ImageView nextImageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextImageButton == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views. Arguments are positional, so
      // their order must match the constructor's parameters.
      return new BannerWidgetBinding((ConstraintLayout) rootView, bannerViewPager, indicator,
          buttonPlayPause, previousImageButton, nextImageButton);
    }
    // Example: if the pager and indicator are found but button_play_pause is not, id still holds
    // R.id.button_play_pause and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
