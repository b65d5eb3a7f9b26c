/*
 * Holds typed references to the ten child views of an attribute list item whose root is a
 * ConstraintLayout, so callers can reach them without their own findViewById calls. The static
 * bind method looks up each child by resource ID below a given root view. Only when every lookup
 * succeeds does it cast the root and pass all references to the private constructor. The first
 * missing ID ends the search and raises an exception naming that ID. Fields are final, and getRoot
 * returns the same root view that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttributeItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView attrIcon;

  @NonNull
  public final RelativeLayout attrIconContainer;

  @NonNull
  public final TextView attrName;

  @NonNull
  public final ConstraintLayout attributeData;

  @NonNull
  public final ProgressBar customAttributeProgressBar;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private AttributeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView attrIcon, @NonNull RelativeLayout attrIconContainer,
      @NonNull TextView attrName, @NonNull ConstraintLayout attributeData,
      @NonNull ProgressBar customAttributeProgressBar,
      @NonNull FrameLayout descriptionContainer, @NonNull WebView descriptionWebView,
      @NonNull View divider, @NonNull TextView progressValue, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.attrIcon = attrIcon;
    this.attrIconContainer = attrIconContainer;
    this.attrName = attrName;
    this.attributeData = attributeData;
    this.customAttributeProgressBar = customAttributeProgressBar;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.divider = divider;
    this.progressValue = progressValue;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttributeItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below;
    // running to the end returns the finished binding.
    missingId: {
      id = R.id.attr_icon;
      // findChildViewById searches the children of rootView and below and returns null when no
      // view has this ID; its generic result is cast on assignment, so a view with this ID but
      // another class fails here with ClassCastException.
      CircleImageView attrIcon = ViewBindings.findChildViewById(rootView, id);
      if (attrIcon == null) {
        break missingId;
      }

      id = R.id.attr_icon_container;
      RelativeLayout attrIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (attrIconContainer == null) {
        break missingId;
      }

      id = R.id.attr_name;
      TextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.attribute_data;
      ConstraintLayout attributeData = ViewBindings.findChildViewById(rootView, id);
      if (attributeData == null) {
        break missingId;
      }

      id = R.id.custom_attribute_progress_bar;
      ProgressBar customAttributeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customAttributeProgressBar == null) {
        break missingId;
      }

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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress_value;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type.
      return new AttributeItemBinding((ConstraintLayout) rootView, attrIcon, attrIconContainer,
          attrName, attributeData, customAttributeProgressBar, descriptionContainer,
          descriptionWebView, divider, progressValue, titleText);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for
    // example, a layout lacking title_text yields a name ending in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
