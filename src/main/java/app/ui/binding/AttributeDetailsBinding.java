/*
 * Binds a ConstraintLayout-rooted view tree to typed references for ten child views. Each view is
 * found by resource id once, so callers reach it as a final field without repeated lookups. Only
 * the static bind method creates an instance, because the constructor is private. bind walks the
 * ids in a fixed order and throws at the first one absent from the tree, naming that id's
 * resource. Otherwise it hands every found view to the constructor, and getRoot returns the view
 * passed to bind, cast to ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttributeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView attrIcon;

  @NonNull
  public final RelativeLayout attrIconContainer;

  @NonNull
  public final ConstraintLayout attributeData;

  @NonNull
  public final RecyclerView attributesList;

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
   * Stores each reference as given and does no null checks of its own, because bind has already
   * rejected every lookup that returned null before calling this.
   */
  private AttributeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView attrIcon, @NonNull RelativeLayout attrIconContainer,
      @NonNull ConstraintLayout attributeData, @NonNull RecyclerView attributesList,
      @NonNull ProgressBar customAttributeProgressBar,
      @NonNull FrameLayout descriptionContainer, @NonNull WebView descriptionWebView,
      @NonNull View divider, @NonNull TextView progressValue, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.attrIcon = attrIcon;
    this.attrIconContainer = attrIconContainer;
    this.attributeData = attributeData;
    this.attributesList = attributesList;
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
  public static AttributeDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is overwritten before every lookup so that, on a break, it still holds the id that
      // failed. For example, if attr_icon is found but attr_icon_container is not, the exception
      // names attr_icon_container and the later lookups never run.
      id = R.id.attr_icon;
      CircleImageView attrIcon = ViewBindings.findChildViewById(rootView, id);
      if (attrIcon == null) {
        break missingId;
      }

      id = R.id.attr_icon_container;
      RelativeLayout attrIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (attrIconContainer == null) {
        break missingId;
      }

      id = R.id.attribute_data;
      ConstraintLayout attributeData = ViewBindings.findChildViewById(rootView, id);
      if (attributeData == null) {
        break missingId;
      }

      id = R.id.attributes_list;
      RecyclerView attributesList = ViewBindings.findChildViewById(rootView, id);
      if (attributesList == null) {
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

      return new AttributeDetailsBinding((ConstraintLayout) rootView, attrIcon, attrIconContainer,
          attributeData, attributesList, customAttributeProgressBar, descriptionContainer,
          descriptionWebView, divider, progressValue, titleText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, and it throws Resources.NotFoundException instead if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
