/*
 * Binds the views of the layout that its inflate methods load, a LinearLayout root with two edit
 * texts, a title text, a next button and a toolbar. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up five required children and throws with the resource name of
 * the first one missing. Two extra fields, title and content, refer to the same objects as
 * titleInput and contentInput, so code using either name reaches the same edit text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evrinex.core.R;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateDiscussionStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableCompatEditText contentInput;

  @NonNull
  public final TranslatableCompatTextView navigationTitle;

  @NonNull
  public final RelativeLayout nextButton;

  @NonNull
  public final TranslatableCompatEditText titleInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatableCompatEditText title;

  @NonNull
  public final TranslatableCompatEditText content;

  private CreateDiscussionStep2Binding(@NonNull LinearLayout rootView,
      @NonNull TranslatableCompatEditText contentInput,
      @NonNull TranslatableCompatTextView navigationTitle, @NonNull RelativeLayout nextButton,
      @NonNull TranslatableCompatEditText titleInput, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentInput = contentInput;
    this.navigationTitle = navigationTitle;
    this.nextButton = nextButton;
    this.titleInput = titleInput;
    this.toolbar = toolbar;
    // Aliases, not copies: title and titleInput hold the same reference, as do content and
    // contentInput.
    this.title = this.titleInput;
    this.content = this.contentInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Runs five lookups in order; all must exist under rootView, and rootView must be a LinearLayout
   * for the final cast.
   */
  @NonNull
  public static CreateDiscussionStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs here come from three R classes. The unqualified R is com.evrinex.core.R, and the
      // others are the app package's R and butterknife.R. Each lookup succeeds only if that
      // constant equals the ID set in the inflated layout.
      id = R.id.content;
      TranslatableCompatEditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = com.yanbal.android.maya.pe.R.id.navigation_title;
      TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = com.yanbal.android.maya.pe.R.id.next_button;
      RelativeLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TranslatableCompatEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = com.yanbal.android.maya.pe.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CreateDiscussionStep2Binding((LinearLayout) rootView, contentInput,
          navigationTitle, nextButton, titleInput, toolbar);
    }
    // id still holds the constant of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CreateDiscussionStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateDiscussionStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. When attachToParent is true the root is then
    // added with addView, and bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(com.yanbal.android.maya.pe.R.layout.layout_activity_create_discussion_step_2,
        parent, false);
    // When attachToParent is true, the caller must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
