/*
 * Binds the accept-rules screen from layout_activity_accept_rules into six typed fields. It holds
 * two RWCheckBoxLayout rows, a ShimmerFrameLayout named disabledScreen, a greeting TextView, a
 * WebView and an accept button. inflate builds the tree and bind resolves each child by ID. bind
 * returns a complete instance, or throws for the first ID it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.view.ui.RWCheckBoxLayout;
import android.webkit.WebView;
import android.widget.TextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of layout_activity_accept_rules.
 */
public final class ActivityAcceptRulesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the given root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * termsCheckBox and rulesCheckBox have the same type, so only their IDs, terms_check_box and
   * rules_check_box, keep them apart.
   */
  @NonNull
  public final RWCheckBoxLayout termsCheckBox;

  @NonNull
  public final ShimmerFrameLayout disabledScreen;

  @NonNull
  public final RWCheckBoxLayout rulesCheckBox;

  @NonNull
  public final TextView greetingText;

  @NonNull
  public final WebView rulesWebView;

  @NonNull
  public final TranslatableMaterialButton acceptButton;

  /**
   * Private, so every instance comes from bind with all six views already resolved. Arguments of
   * equal type, such as the two check boxes, must stay in the same order as the call in bind.
   */
  private ActivityAcceptRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RWCheckBoxLayout termsCheckBox, @NonNull ShimmerFrameLayout disabledScreen,
      @NonNull RWCheckBoxLayout rulesCheckBox, @NonNull TextView greetingText,
      @NonNull WebView rulesWebView, @NonNull TranslatableMaterialButton acceptButton) {
    this.rootView = rootView;
    this.termsCheckBox = termsCheckBox;
    this.disabledScreen = disabledScreen;
    this.rulesCheckBox = rulesCheckBox;
    this.greetingText = greetingText;
    this.rulesWebView = rulesWebView;
    this.acceptButton = acceptButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form attaches nothing and gives the root no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root rather than the parent. Attaching
    // is then done explicitly by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_activity_accept_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptRulesBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it at the failing ID. For example, a
    // missing rules_web_view stops the search after four successful lookups, and accept_button is
    // never looked up.
    missingId: {
      id = R.id.terms_check_box;
      RWCheckBoxLayout termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.disabled_screen;
      ShimmerFrameLayout disabledScreen = ViewBindings.findChildViewById(rootView, id);
      if (disabledScreen == null) {
        break missingId;
      }

      id = R.id.rules_check_box;
      RWCheckBoxLayout rulesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rulesCheckBox == null) {
        break missingId;
      }

      id = R.id.greeting_text;
      TextView greetingText = ViewBindings.findChildViewById(rootView, id);
      if (greetingText == null) {
        break missingId;
      }

      id = R.id.rules_web_view;
      WebView rulesWebView = ViewBindings.findChildViewById(rootView, id);
      if (rulesWebView == null) {
        break missingId;
      }

      id = R.id.accept_button;
      TranslatableMaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      // All six views are non-null at this point; the root is cast to ConstraintLayout here.
      return new ActivityAcceptRulesBinding((ConstraintLayout) rootView, termsCheckBox,
          disabledScreen, rulesCheckBox, greetingText, rulesWebView, acceptButton);
    }
    // Converts the failing numeric ID into its resource name so the message reads as a layout ID,
    // not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
