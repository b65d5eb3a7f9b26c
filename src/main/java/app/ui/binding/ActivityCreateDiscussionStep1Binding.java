/*
 * Binds the activity_create_discussion_step1 layout to typed fields. inflate builds the view tree
 * without attaching it, adds the root to the parent when asked, and passes the root to bind. bind
 * looks up the eleven child views by id in a fixed order and throws a NullPointerException naming
 * the first one not found. Otherwise it casts the root to ConstraintLayout and hands all twelve
 * views to the private constructor, so every public field is final and set to a view that was
 * checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.torvefen.uicomponents.TorveFenContainedButton;

import app.R;

/**
 * Holds the views of activity_create_discussion_step1.
 */
public final class ActivityCreateDiscussionStep1Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the view before storing it, so a root of
   * any other type fails in bind, not here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout selectAllRoot;

  @NonNull
  public final LinearLayout deselectAllRoot;

  @NonNull
  public final TorveFenContainedButton nextButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout floatingBody;

  @NonNull
  public final RecyclerView communitiesList;

  @NonNull
  public final TranslatableCompatTextView stepDescription;

  @NonNull
  public final TranslatableCompatTextView selectLabel;

  @NonNull
  public final TranslatableCompatTextView deselectLabel;

  @NonNull
  public final Toolbar toolbarContainer;

  @NonNull
  public final TranslatableCompatTextView toolbarTitle;

  /**
   * Private: instances come only from bind, which passes each view only after checking that it is
   * not null.
   */
  private ActivityCreateDiscussionStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout selectAllRoot, @NonNull LinearLayout deselectAllRoot,
      @NonNull TorveFenContainedButton nextButton, @NonNull ImageView backgroundImage,
      @NonNull LinearLayout floatingBody, @NonNull RecyclerView communitiesList,
      @NonNull TranslatableCompatTextView stepDescription,
      @NonNull TranslatableCompatTextView selectLabel,
      @NonNull TranslatableCompatTextView deselectLabel, @NonNull Toolbar toolbarContainer,
      @NonNull TranslatableCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.selectAllRoot = selectAllRoot;
    this.deselectAllRoot = deselectAllRoot;
    this.nextButton = nextButton;
    this.backgroundImage = backgroundImage;
    this.floatingBody = floatingBody;
    this.communitiesList = communitiesList;
    this.stepDescription = stepDescription;
    this.selectLabel = selectLabel;
    this.deselectLabel = deselectLabel;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateDiscussionStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must put getRoot() into a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDiscussionStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent. The parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_create_discussion_step1, parent, false);
    // Attaching needs a parent: attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDiscussionStep1Binding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it holds the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.select_all_root;
      // findChildViewById returns null when no view under rootView has the id. That null is the
      // only way the block is left early.
      LinearLayout selectAllRoot = ViewBindings.findChildViewById(rootView, id);
      if (selectAllRoot == null) {
        break missingId;
      }

      id = R.id.deselect_all_root;
      LinearLayout deselectAllRoot = ViewBindings.findChildViewById(rootView, id);
      if (deselectAllRoot == null) {
        break missingId;
      }

      id = R.id.next_button;
      TorveFenContainedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.floating_body;
      LinearLayout floatingBody = ViewBindings.findChildViewById(rootView, id);
      if (floatingBody == null) {
        break missingId;
      }

      id = R.id.communities_list;
      RecyclerView communitiesList = ViewBindings.findChildViewById(rootView, id);
      if (communitiesList == null) {
        break missingId;
      }

      id = R.id.step_description;
      TranslatableCompatTextView stepDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription == null) {
        break missingId;
      }

      id = R.id.select_label;
      TranslatableCompatTextView selectLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectLabel == null) {
        break missingId;
      }

      id = R.id.deselect_label;
      TranslatableCompatTextView deselectLabel = ViewBindings.findChildViewById(rootView, id);
      if (deselectLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      Toolbar toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TranslatableCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // All lookups succeeded. The cast throws ClassCastException when rootView is not a
      // ConstraintLayout.
      return new ActivityCreateDiscussionStep1Binding((ConstraintLayout) rootView, selectAllRoot,
          deselectAllRoot, nextButton, backgroundImage, floatingBody, communitiesList,
          stepDescription, selectLabel, deselectLabel, toolbarContainer, toolbarTitle);
    }
    // Only the first missing view in lookup order is reported. With next_button absent,
    // select_all_root and deselect_all_root are found and id becomes the next_button id. The
    // message then ends with id/next_button, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
