/*
 * Binds item_tags_selector's ConstraintLayout root and twelve required children to typed final
 * fields. inflate creates the tree and hands its root to bind. bind looks up each child by id in a
 * fixed order and stops at the first one absent, throwing a NullPointerException with that id's
 * resource name. A binding is returned only when all twelve lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of item_tags_selector.
 */
public final class TagsSelectorBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout noTagsContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TranslatableCompatTextView title;

  @NonNull
  public final TranslatableCompatTextView buttonSeeAll;

  @NonNull
  public final TranslatableCompatTextView buttonDone;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final TranslatableCompatEditText search;

  @NonNull
  public final ImageView clearSearchIcon;

  @NonNull
  public final ImageView noTagsIcon;

  /**
   * Held as a plain View, so any view class under this id satisfies the lookup's cast.
   */
  @NonNull
  public final View noTagsIconBackground;

  @NonNull
  public final TextView noTagsTitle;

  /**
   * Called from bind alone, after every argument has been found, so each field is non-null.
   */
  private TagsSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout noTagsContainer, @NonNull LinearLayout container,
      @NonNull TranslatableCompatTextView title, @NonNull TranslatableCompatTextView buttonSeeAll,
      @NonNull TranslatableCompatTextView buttonDone, @NonNull ImageView buttonClose,
      @NonNull RecyclerView tagsList, @NonNull TranslatableCompatEditText search,
      @NonNull ImageView clearSearchIcon,
      @NonNull ImageView noTagsIcon, @NonNull View noTagsIconBackground,
      @NonNull TextView noTagsTitle) {
    this.rootView = rootView;
    this.noTagsContainer = noTagsContainer;
    this.container = container;
    this.title = title;
    this.buttonSeeAll = buttonSeeAll;
    this.buttonDone = buttonDone;
    this.buttonClose = buttonClose;
    this.tagsList = tagsList;
    this.search = search;
    this.clearSearchIcon = clearSearchIcon;
    this.noTagsIcon = noTagsIcon;
    this.noTagsIconBackground = noTagsIconBackground;
    this.noTagsTitle = noTagsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the root is added below instead, so bind receives the
    // item root and not the parent. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_tags_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsSelectorBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report exactly which id was missing.
    int id;
    missingId: {
      id = R.id.no_tags_container;
      LinearLayout noTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noTagsContainer == null) {
        break missingId;
      }

      // The lookup casts its result to the declared type on assignment; a view with this id but a
      // class other than LinearLayout throws ClassCastException rather than the missing-view
      // exception.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.button_see_all;
      TranslatableCompatTextView buttonSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAll == null) {
        break missingId;
      }

      id = R.id.button_done;
      TranslatableCompatTextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.tags_list;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      // Checked after tags_list and before clear_search_icon: if search and no_tags_title are both
      // absent, the break here comes first and the message names search.
      id = R.id.search;
      TranslatableCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.clear_search_icon;
      ImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.no_tags_icon;
      ImageView noTagsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noTagsIcon == null) {
        break missingId;
      }

      id = R.id.no_tags_icon_background;
      View noTagsIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (noTagsIconBackground == null) {
        break missingId;
      }

      id = R.id.no_tags_title;
      TextView noTagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noTagsTitle == null) {
        break missingId;
      }

      // Reached once all twelve lookups returned views; the root cast fails with
      // ClassCastException if the view is not a ConstraintLayout.
      return new TagsSelectorBinding((ConstraintLayout) rootView, noTagsContainer, container,
          title, buttonSeeAll, buttonDone, buttonClose, tagsList, search, clearSearchIcon,
          noTagsIcon, noTagsIconBackground, noTagsTitle);
    }
    // id still holds the failed lookup, and getResourceName turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
