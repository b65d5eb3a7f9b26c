/*
 * Binds a loading-placeholder layout: a list container, a shimmer frame and eighteen placeholder
 * views, all under a ConstraintLayout root. bind looks up each required child by id inside one
 * labeled block. The first missing child is named in a NullPointerException through the shared id
 * variable. contentRoot is the root itself, so it needs no lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yanbal.android.maya.pe.R;

public final class ShimmerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * The same object as the private root, returned by getRoot as well.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Each numbered placeholder field is bound to the id view with the same number, for example
   * shimmerPlaceholder7 to R.id.view7.
   */
  @NonNull
  public final View shimmerPlaceholder1;

  @NonNull
  public final View shimmerPlaceholder2;

  @NonNull
  public final View shimmerPlaceholder3;

  @NonNull
  public final View shimmerPlaceholder4;

  @NonNull
  public final View shimmerPlaceholder5;

  @NonNull
  public final View shimmerPlaceholder6;

  @NonNull
  public final View shimmerPlaceholder7;

  @NonNull
  public final View shimmerPlaceholder8;

  @NonNull
  public final View shimmerPlaceholder9;

  @NonNull
  public final View shimmerPlaceholder10;

  @NonNull
  public final View shimmerPlaceholder11;

  @NonNull
  public final View shimmerPlaceholder12;

  @NonNull
  public final View shimmerPlaceholder13;

  @NonNull
  public final View shimmerPlaceholder14;

  @NonNull
  public final View shimmerPlaceholder15;

  @NonNull
  public final View shimmerPlaceholder16;

  @NonNull
  public final View shimmerPlaceholder17;

  @NonNull
  public final View shimmerPlaceholder18;

  private ShimmerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull ConstraintLayout contentRoot,
      @NonNull ShimmerFrameLayout shimmer, @NonNull View shimmerPlaceholder1,
      @NonNull View shimmerPlaceholder2, @NonNull View shimmerPlaceholder3,
      @NonNull View shimmerPlaceholder4, @NonNull View shimmerPlaceholder5,
      @NonNull View shimmerPlaceholder6, @NonNull View shimmerPlaceholder7,
      @NonNull View shimmerPlaceholder8, @NonNull View shimmerPlaceholder9,
      @NonNull View shimmerPlaceholder10, @NonNull View shimmerPlaceholder11,
      @NonNull View shimmerPlaceholder12, @NonNull View shimmerPlaceholder13,
      @NonNull View shimmerPlaceholder14, @NonNull View shimmerPlaceholder15,
      @NonNull View shimmerPlaceholder16, @NonNull View shimmerPlaceholder17,
      @NonNull View shimmerPlaceholder18) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.contentRoot = contentRoot;
    this.shimmer = shimmer;
    this.shimmerPlaceholder1 = shimmerPlaceholder1;
    this.shimmerPlaceholder2 = shimmerPlaceholder2;
    this.shimmerPlaceholder3 = shimmerPlaceholder3;
    this.shimmerPlaceholder4 = shimmerPlaceholder4;
    this.shimmerPlaceholder5 = shimmerPlaceholder5;
    this.shimmerPlaceholder6 = shimmerPlaceholder6;
    this.shimmerPlaceholder7 = shimmerPlaceholder7;
    this.shimmerPlaceholder8 = shimmerPlaceholder8;
    this.shimmerPlaceholder9 = shimmerPlaceholder9;
    this.shimmerPlaceholder10 = shimmerPlaceholder10;
    this.shimmerPlaceholder11 = shimmerPlaceholder11;
    this.shimmerPlaceholder12 = shimmerPlaceholder12;
    this.shimmerPlaceholder13 = shimmerPlaceholder13;
    this.shimmerPlaceholder14 = shimmerPlaceholder14;
    this.shimmerPlaceholder15 = shimmerPlaceholder15;
    this.shimmerPlaceholder16 = shimmerPlaceholder16;
    this.shimmerPlaceholder17 = shimmerPlaceholder17;
    this.shimmerPlaceholder18 = shimmerPlaceholder18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // Cast from the root before the remaining lookups. If the root is not a ConstraintLayout,
      // ClassCastException is thrown here and no placeholder is searched for.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The placeholders are searched in name order of their ids (view1, view10 to view18, then
      // view2 to view9), not numeric order. That order decides which id the error names when
      // several are missing: if both view2 and view15 are absent, the message names view15.
      id = R.id.view1;
      View shimmerPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.view10;
      View shimmerPlaceholder10 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View shimmerPlaceholder11 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View shimmerPlaceholder12 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View shimmerPlaceholder13 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View shimmerPlaceholder14 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View shimmerPlaceholder15 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder15 == null) {
        break missingId;
      }

      id = R.id.view16;
      View shimmerPlaceholder16 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder16 == null) {
        break missingId;
      }

      id = R.id.view17;
      View shimmerPlaceholder17 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View shimmerPlaceholder18 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder18 == null) {
        break missingId;
      }

      id = R.id.view2;
      View shimmerPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View shimmerPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View shimmerPlaceholder4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View shimmerPlaceholder5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View shimmerPlaceholder6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View shimmerPlaceholder7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View shimmerPlaceholder8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View shimmerPlaceholder9 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder9 == null) {
        break missingId;
      }

      // Placeholders are passed in numeric order although they were looked up in name order. The
      // arguments must line up by position with the constructor's eighteen View parameters, or the
      // fields get the wrong views.
      return new ShimmerListBinding((ConstraintLayout) rootView, listContainer, contentRoot,
          shimmer, shimmerPlaceholder1, shimmerPlaceholder2, shimmerPlaceholder3,
          shimmerPlaceholder4, shimmerPlaceholder5, shimmerPlaceholder6, shimmerPlaceholder7,
          shimmerPlaceholder8, shimmerPlaceholder9, shimmerPlaceholder10, shimmerPlaceholder11,
          shimmerPlaceholder12, shimmerPlaceholder13, shimmerPlaceholder14, shimmerPlaceholder15,
          shimmerPlaceholder16, shimmerPlaceholder17, shimmerPlaceholder18);
    }
    // id still holds the one lookup that failed, since every earlier lookup succeeded before it
    // was overwritten.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
