/*
 * Binds the language selector screen: a ConstraintLayout root with a TranslatableCompatTextView
 * title, two ImageViews with ids save_button and arrow_back, and a RecyclerView. bind finds each
 * by id and returns a binding only when all four exist. The inflate overloads inflate the layout
 * and then call bind, so the same checks apply on both paths.
 */
package databinding;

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
 * Holds the views of layout_activity_language_selector.
 */
public final class LanguageSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableCompatTextView title;

  /**
   * An ImageView rather than a button type; this class stores it as found and attaches no
   * behaviour to it.
   */
  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final RecyclerView recycler;

  private LanguageSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView title, @NonNull ImageView saveButton,
      @NonNull ImageView arrowBack, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.title = title;
    this.saveButton = saveButton;
    this.arrowBack = arrowBack;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.layout_activity_language_selector, so the class name does not follow the
   * layout name; the parent only lends layout params unless attachToParent is true, in which case
   * it must be non-null.
   */
  @NonNull
  public static LanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_language_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is title, save_button, arrow_back, recycler. For example, a layout holding the title
   * and save button but no arrow_back fails at the third check, the message names arrow_back, and
   * recycler is never searched.
   */
  @NonNull
  public static LanguageSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new LanguageSelectorBinding((ConstraintLayout) rootView, title, saveButton, arrowBack,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
