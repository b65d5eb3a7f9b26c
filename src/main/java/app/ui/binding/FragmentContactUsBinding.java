/*
 * Binds layout_fragment_contact_us: three TranslatableCompatTextView children under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind requires all three ids and
 * throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of layout_fragment_contact_us.
 */
public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableCompatTextView toolbarTitle;

  @NonNull
  public final TranslatableCompatTextView questionsTitle;

  @NonNull
  public final TranslatableCompatTextView channelsMessage;

  private FragmentContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView toolbarTitle,
      @NonNull TranslatableCompatTextView questionsTitle,
      @NonNull TranslatableCompatTextView channelsMessage) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
    this.questionsTitle = questionsTitle;
    this.channelsMessage = channelsMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment; the caller gets a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. The optional addView below keeps the returned view the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.layout_fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sits inside this labeled block, and any null jumps past the return to the
    // throw. Control reaches the constructor only when all three lookups succeed.
    missingId: {
      id = R.id.toolbar_title;
      TranslatableCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.questions_title;
      TranslatableCompatTextView questionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionsTitle == null) {
        break missingId;
      }

      id = R.id.channels_message;
      TranslatableCompatTextView channelsMessage = ViewBindings.findChildViewById(rootView, id);
      if (channelsMessage == null) {
        break missingId;
      }

      // The arguments are positional and all three share one type, so swapping two of them would
      // still compile but bind the wrong views. The cast fails if the root is not a
      // ConstraintLayout.
      return new FragmentContactUsBinding((ConstraintLayout) rootView, toolbarTitle,
          questionsTitle, channelsMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from the id left by the failed step, for example questions_title when only
    // the toolbar title was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
