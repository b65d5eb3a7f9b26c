/*
 * Collects ten views of one screen layout in a single object: a ShimmerFrameLayout, two
 * RelativeLayouts, a RecyclerView, an EditText, a Toolbar, two ImageViews and two
 * TranslatableCompatTextViews. Both inflate overloads inflate the layout and pass its root to
 * bind. Bind looks up all ten in field order and either returns a full binding or throws, naming
 * the first missing one. The fields are final, so one binding stays tied to one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of layout_activity_participants_list.
 */
public final class ParticipantsListBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it as ConstraintLayout, the class bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RelativeLayout emptyContentRoot;

  @NonNull
  public final RecyclerView participantsList;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatableCompatTextView toolbarTitle;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TranslatableCompatTextView searchEmptyLabel;

  @NonNull
  public final ImageView clearIcon;

  /**
   * A RelativeLayout distinct from clearIcon, so both must exist under their own ids for bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout clearButton;

  private ParticipantsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RelativeLayout emptyContentRoot,
      @NonNull RecyclerView participantsList, @NonNull EditText searchBar,
      @NonNull Toolbar toolbar, @NonNull TranslatableCompatTextView toolbarTitle,
      @NonNull ImageView searchIcon, @NonNull TranslatableCompatTextView searchEmptyLabel,
      @NonNull ImageView clearIcon, @NonNull RelativeLayout clearButton) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.emptyContentRoot = emptyContentRoot;
    this.participantsList = participantsList;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.searchIcon = searchIcon;
    this.searchEmptyLabel = searchEmptyLabel;
    this.clearIcon = clearIcon;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from inflation and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create fitting layout params while attach stays false; the
    // optional addView after it then places the root, so the inflate call always returns the root
    // itself.
    View root = inflater.inflate(R.layout.layout_activity_participants_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantsListBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, and
    // each break follows an id assignment. If toolbar is absent, for example, id holds
    // R.id.toolbar and the last five lookups are skipped.
    missingId: {
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.empty_content_root;
      RelativeLayout emptyContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentRoot == null) {
        break missingId;
      }

      id = R.id.participants_list;
      RecyclerView participantsList = ViewBindings.findChildViewById(rootView, id);
      if (participantsList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TranslatableCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_empty_label;
      TranslatableCompatTextView searchEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyLabel == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.clear_button;
      RelativeLayout clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several neighbours share a
      // type (two RelativeLayouts, two ImageViews, two TranslatableCompatTextViews), so a swap
      // would still compile.
      return new ParticipantsListBinding((ConstraintLayout) rootView, shimmerViewContainer,
          emptyContentRoot, participantsList, searchBar, toolbar, toolbarTitle, searchIcon,
          searchEmptyLabel, clearIcon, clearButton);
    }
    // getResourceName gives the package:type/entry form, e.g. app:id/toolbar, used in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
