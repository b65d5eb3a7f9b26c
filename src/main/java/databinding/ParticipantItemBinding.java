/*
 * Inflates item_badge_participant, or wraps an existing view of it, and exposes an avatar image
 * and a full-name text. Both inflate overloads defer to bind. bind looks up avatar, then
 * full_name, and throws naming the first one absent, so a binding always carries both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Holds the views of item_badge_participant.
 */
public final class ParticipantItemBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView fullName;

  /**
   * Private; built only by bind after both lookups succeed.
   */
  private ParticipantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView fullName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.fullName = fullName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so afterwards when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_badge_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if both views are missing the error names avatar, the first
    // one checked.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout, otherwise ClassCastException.
      return new ParticipantItemBinding((ConstraintLayout) rootView, avatar, fullName);
    }
    // Only reached via break; the message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
