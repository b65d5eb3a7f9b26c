/*
 * Inflates fragment_status_filter, or wraps a root that was already inflated, and resolves seven
 * required child views into final public fields. Both inflate overloads end in bind, which is the
 * only place the views are looked up. A layout lacking any of the IDs therefore fails when the
 * binding is created rather than when a view is first used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of fragment_status_filter.
 */
public final class FragmentStatusFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableCompatTextView buttonDone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final ConstraintLayout footerView;

  @NonNull
  public final TranslatableCompatTextView buttonClear;

  @NonNull
  public final TranslatableCompatTextView titleView;

  @NonNull
  public final ImageView buttonClose;

  private FragmentStatusFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView buttonDone, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout headerView, @NonNull ConstraintLayout footerView,
      @NonNull TranslatableCompatTextView buttonClear,
      @NonNull TranslatableCompatTextView titleView, @NonNull ImageView buttonClose) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.recyclerView = recyclerView;
    this.headerView = headerView;
    this.footerView = footerView;
    this.buttonClear = buttonClear;
    this.titleView = titleView;
    this.buttonClose = buttonClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root element gets no layout parameters from a
   * parent and nothing is attached.
   */
  @NonNull
  public static FragmentStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters generated by it, but attaching is
    // left to the next step. This keeps root as the inflated view itself, which the inflater would
    // not return if it did the attaching.
    View root = inflater.inflate(R.layout.fragment_status_filter, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if button_done and
    // recycler_view are found but header_view is not, id still holds R.id.header_view and the
    // message ends with its resource name, such as <package>:id/header_view. Later IDs are never
    // checked.
    missingId: {
      id = R.id.button_done;
      TranslatableCompatTextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.header_view;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      ConstraintLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.button_clear;
      TranslatableCompatTextView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.title_view;
      TranslatableCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      return new FragmentStatusFilterBinding((ConstraintLayout) rootView, buttonDone, recyclerView,
          headerView, footerView, buttonClear, titleView, buttonClose);
    }
    // Reached only through a break. getResourceName turns the integer ID into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
