/*
 * Binds layout_activity_recipient_selector into nine typed fields. These are a search EditText, a
 * participants RecyclerView, a shimmer container, an empty-content area with its text, a clear
 * button, a start-chat image, a toolbar and a header label. The inflate overloads build the tree
 * and pass its root to bind. bind resolves every ID in field order and either returns a complete
 * instance or throws for the first ID that is absent.
 */
package databinding;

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
 * Holds the views of layout_activity_recipient_selector.
 */
public final class ActivityRecipientSelectorBinding implements ViewBinding {
  /**
   * Exposed through getRoot; set by casting the bound root to ConstraintLayout once every lookup
   * has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final RecyclerView participantsList;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RelativeLayout emptyContentRoot;

  /**
   * findChildViewById returns whatever type the assignment asks for. If the view under
   * start_chat_button is not an ImageView, the assignment throws a ClassCastException instead of
   * taking the missingId path.
   */
  @NonNull
  public final ImageView startChatButton;

  @NonNull
  public final TranslatableCompatTextView emptyState;

  /**
   * A RelativeLayout rather than a Button, so click handling attaches to the container view
   * itself.
   */
  @NonNull
  public final RelativeLayout clearButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatableCompatTextView participantsHeader;

  /**
   * Private, so instances exist only after bind has found all nine views. Arguments of the same
   * type, such as the two RelativeLayouts or the two TranslatableCompatTextViews, must keep the
   * order used by the call in bind.
   */
  private ActivityRecipientSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchBar, @NonNull RecyclerView participantsList,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RelativeLayout emptyContentRoot,
      @NonNull ImageView startChatButton, @NonNull TranslatableCompatTextView emptyState,
      @NonNull RelativeLayout clearButton, @NonNull Toolbar toolbar,
      @NonNull TranslatableCompatTextView participantsHeader) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.participantsList = participantsList;
    this.shimmerViewContainer = shimmerViewContainer;
    this.emptyContentRoot = emptyContentRoot;
    this.startChatButton = startChatButton;
    this.emptyState = emptyState;
    this.clearButton = clearButton;
    this.toolbar = toolbar;
    this.participantsHeader = participantsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipientSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipientSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root instead of the parent. The addView
    // that follows does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_activity_recipient_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipientSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it names the failing view. For example, a
    // missing clear_button leaves id at R.id.clear_button after six successful lookups, and
    // toolbar and participants_header are skipped.
    missingId: {
      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.participants_list;
      RecyclerView participantsList = ViewBindings.findChildViewById(rootView, id);
      if (participantsList == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView, so a view with the same ID in another part of the
      // screen is not picked up.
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

      id = R.id.start_chat_button;
      ImageView startChatButton = ViewBindings.findChildViewById(rootView, id);
      if (startChatButton == null) {
        break missingId;
      }

      id = R.id.empty_state;
      TranslatableCompatTextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.clear_button;
      RelativeLayout clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.participants_header;
      TranslatableCompatTextView participantsHeader = ViewBindings.findChildViewById(rootView, id);
      if (participantsHeader == null) {
        break missingId;
      }

      // Every argument is non-null here; the cast of rootView to ConstraintLayout runs last.
      return new ActivityRecipientSelectorBinding((ConstraintLayout) rootView, searchBar,
          participantsList, shimmerViewContainer, emptyContentRoot, startChatButton, emptyState,
          clearButton, toolbar, participantsHeader);
    }
    // Reached only by a break; getResourceName turns the ID left in id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
