/*
 * Gives typed access to the views of the dialog_sale_script_preview layout. inflate() creates the
 * layout without attaching it, adds it to the parent when asked, and passes it to bind(). bind()
 * looks up ten required children in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that carries its resource name. Otherwise bind() builds the binding through
 * the private constructor. Each view here has a single field, with no second copies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Layout;
import app.resources.ResourceIds;
import com.google.android.material.appbar.MaterialToolbar;
import com.evrinex.torvefen.uicomponents.TorveFenContainedButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IxteNiaPreviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ResourceIds.btnNext.
   */
  @NonNull
  public final TorveFenContainedButton nextButton;

  /**
   * Found under ResourceIds.dlRoot.
   */
  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView play;

  /**
   * Found under ResourceIds.llRenraNex; a ConstraintLayout nested inside the root
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Found under ResourceIds.tvCancel; message and name come from tvMessage and tvName.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  private IxteNiaPreviewDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TorveFenContainedButton nextButton,
      @NonNull final LinearLayout downloadLayout, @NonNull final ImageView cover,
      @NonNull final ImageView play, @NonNull final ConstraintLayout previewLayout,
      @NonNull final ProgressBar progressBar, @NonNull final MaterialToolbar toolbar,
      @NonNull final TextView cancel, @NonNull final TextView message, @NonNull final TextView name) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.downloadLayout = downloadLayout;
    this.cover = cover;
    this.play = play;
    this.previewLayout = previewLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.cancel = cancel;
    this.message = message;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxteNiaPreviewDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Because attachToRoot is false, the parent, when given, only supplies layout parameters. With
    // attachToParent true the view is then added by addView, and the inflated view is still what
    // bind() receives.
    final View root = inflater.inflate(Layout.dialog_sale_script_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxteNiaPreviewDialogBinding bind(@NonNull final View rootView) {
    // Tracks the ID under lookup; each break leaves it set to the view that was not found.
    int id;
    // Each required child is looked up in turn; the first one missing is reported below.
    missingId: {
      id = ResourceIds.btnNext;
      final TorveFenContainedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = ResourceIds.dlRoot;
      final LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }
      id = ResourceIds.ivCover;
      final ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }
      id = ResourceIds.ivPlay;
      final ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }
      id = ResourceIds.llRenraNex;
      // The generic lookup casts to the declared type, so a view with this ID that is not a
      // ConstraintLayout gives ClassCastException instead of the missing-view error.
      final ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }
      id = ResourceIds.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = ResourceIds.toolbar;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = ResourceIds.tvCancel;
      final TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      id = ResourceIds.tvMessage;
      final TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = ResourceIds.tvName;
      final TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      // Reached only when all ten lookups found a view; the root itself is cast to
      // ConstraintLayout.
      return new IxteNiaPreviewDialogBinding((ConstraintLayout) rootView, nextButton,
          downloadLayout, cover, play, previewLayout, progressBar, toolbar, cancel, message, name);
    }
    // Only the first missing ID is reported: with ivCover and toolbar both absent, the message
    // names ivCover.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
