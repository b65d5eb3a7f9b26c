/*
 * Gives typed, null-checked access to the views of an already-inflated level-widget card. This
 * binding has no inflate method, so the caller inflates or obtains the card and passes its root to
 * bind. bind looks up each required child id in a fixed order, wraps the empty-state view in a
 * nested EmptyStateBinding, and then returns a fully filled instance. If any id is missing, it
 * throws and names the first one it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LevelWidgetBinding implements ViewBinding {
  /**
   * The root passed to bind is kept private and is exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Holds the nested binding built from the widget_empty_state view. widgetEmptyState is set to
   * this same object, so both names reach the same views.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TranslatableCompatTextView levelCommentText;

  @NonNull
  public final ProgressBar levelProgressBar;

  @NonNull
  public final TranslatableCompatTextView levelTitleText;

  @NonNull
  public final TranslatableCompatTextView nextGoalText;

  @NonNull
  public final RecyclerView prizeList;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView totalLevelProgressCount;

  @NonNull
  public final TranslatableCompatTextView widgetTitleText;

  /**
   * Is not looked up on its own. The constructor copies emptyState into it, so it is a second name
   * for one EmptyStateBinding.
   */
  @NonNull
  public final EmptyStateBinding widgetEmptyState;

  /**
   * Stores the views that bind has already found. Nothing here looks views up or checks for null,
   * so it is reached only after every lookup has succeeded.
   */
  private LevelWidgetBinding(@NonNull CardView rootView, @NonNull ConstraintLayout contentContainer,
      @NonNull TranslatableCompatTextView levelCommentText,
      @NonNull ProgressBar levelProgressBar, @NonNull TranslatableCompatTextView levelTitleText,
      @NonNull TranslatableCompatTextView nextGoalText, @NonNull RecyclerView prizeList,
      @NonNull TextView progressText, @NonNull TextView totalLevelProgressCount,
      @NonNull EmptyStateBinding emptyState,
      @NonNull TranslatableCompatTextView widgetTitleText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.levelCommentText = levelCommentText;
    this.levelProgressBar = levelProgressBar;
    this.levelTitleText = levelTitleText;
    this.nextGoalText = nextGoalText;
    this.prizeList = prizeList;
    this.progressText = progressText;
    this.totalLevelProgressCount = totalLevelProgressCount;
    this.emptyState = emptyState;
    this.widgetTitleText = widgetTitleText;
    // This alias assignment must stay after emptyState is assigned, because Java does not allow
    // reading a final field before it is set.
    this.widgetEmptyState = this.emptyState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException when a required id is absent. Throws ClassCastException when
   * rootView is not a CardView or a found view is not the declared type.
   */
  @NonNull
  public static LevelWidgetBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it identifies the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The success path
    // leaves the block only through the return at its end.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.level_comment_text;
      TranslatableCompatTextView levelCommentText = ViewBindings.findChildViewById(rootView, id);
      if (levelCommentText == null) {
        break missingId;
      }

      id = R.id.level_progress_bar;
      ProgressBar levelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressBar == null) {
        break missingId;
      }

      id = R.id.level_title_text;
      TranslatableCompatTextView levelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (levelTitleText == null) {
        break missingId;
      }

      id = R.id.next_goal_text;
      TranslatableCompatTextView nextGoalText = ViewBindings.findChildViewById(rootView, id);
      if (nextGoalText == null) {
        break missingId;
      }

      id = R.id.prize_list;
      RecyclerView prizeList = ViewBindings.findChildViewById(rootView, id);
      if (prizeList == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.total_level_progress_count;
      TextView totalLevelProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (totalLevelProgressCount == null) {
        break missingId;
      }

      id = R.id.widget_empty_state;
      // Fetched as a plain View because its own children are resolved separately by
      // EmptyStateBinding.bind on the next step.
      View widgetEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (widgetEmptyState == null) {
        break missingId;
      }
      // Runs before widget_title_text is checked, so a failure inside the nested bind surfaces
      // first.
      EmptyStateBinding emptyState = EmptyStateBinding.bind(widgetEmptyState);

      id = R.id.widget_title_text;
      TranslatableCompatTextView widgetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleText == null) {
        break missingId;
      }

      // The CardView cast is checked only now, after every child lookup has succeeded.
      return new LevelWidgetBinding((CardView) rootView, contentContainer, levelCommentText,
          levelProgressBar, levelTitleText, nextGoalText, prizeList, progressText,
          totalLevelProgressCount, emptyState, widgetTitleText);
    }
    // getResourceName turns the numeric id into package:type/name form. For example, a missing
    // level_title_text gives a message ending in id/level_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
