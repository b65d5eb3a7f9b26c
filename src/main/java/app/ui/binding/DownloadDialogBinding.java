/*
 * Binds a download dialog layout containing a progress bar, a background view, content and file
 * texts, a text_watch_completed_content text, cancel, share and view controls, and a close icon.
 * Both inflate overloads produce the root and hand it to bind. bind resolves nine child ids in a
 * fixed order and fails on the first one absent, naming it in a NullPointerException. Switching
 * between controls is left to the caller; nothing here changes visibility or sets listeners.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of layout_download_dialog.
 */
public final class DownloadDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarDownloading;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view2ScanningBackground;

  @NonNull
  public final TranslatableCompatTextView textContent;

  @NonNull
  public final TextView textFile;

  @NonNull
  public final TranslatableCompatTextView buttonCancel;

  @NonNull
  public final TranslatableCompatTextView textWatchCompletedContent;

  @NonNull
  public final TranslatableCompatTextView shareButton;

  @NonNull
  public final TranslatableCompatTextView viewButton;

  @NonNull
  public final ImageView imageViewClose;

  /**
   * Private; instances come only from bind, with every argument already found.
   */
  private DownloadDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarDownloading, @NonNull View view2ScanningBackground,
      @NonNull TranslatableCompatTextView textContent, @NonNull TextView textFile,
      @NonNull TranslatableCompatTextView buttonCancel,
      @NonNull TranslatableCompatTextView textWatchCompletedContent,
      @NonNull TranslatableCompatTextView shareButton,
      @NonNull TranslatableCompatTextView viewButton, @NonNull ImageView imageViewClose) {
    this.rootView = rootView;
    this.progressBarDownloading = progressBarDownloading;
    this.view2ScanningBackground = view2ScanningBackground;
    this.textContent = textContent;
    this.textFile = textFile;
    this.buttonCancel = buttonCancel;
    this.textWatchCompletedContent = textWatchCompletedContent;
    this.shareButton = shareButton;
    this.viewButton = viewButton;
    this.imageViewClose = imageViewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent also means attachToParent is false, so nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.layout_download_dialog, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every step below either moves on to the next id or breaks here with id set to the one that
    // failed; for example, if only image_view_close is missing, all eight earlier lookups succeed
    // and its name is reported.
    missingId: {
      id = R.id.progress_bar_downloading;
      ProgressBar progressBarDownloading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownloading == null) {
        break missingId;
      }

      id = R.id.view2_scanning_background;
      View view2ScanningBackground = ViewBindings.findChildViewById(rootView, id);
      if (view2ScanningBackground == null) {
        break missingId;
      }

      id = R.id.text_content;
      // findChildViewById is generic, so assigning its result to the declared type is unchecked; a
      // layout using a different view class under this id throws ClassCastException here rather
      // than a missing-view error.
      TranslatableCompatTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_file;
      TextView textFile = ViewBindings.findChildViewById(rootView, id);
      if (textFile == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      TranslatableCompatTextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.text_watch_completed_content;
      TranslatableCompatTextView textWatchCompletedContent = ViewBindings.findChildViewById(rootView, id);
      if (textWatchCompletedContent == null) {
        break missingId;
      }

      id = R.id.share_button;
      TranslatableCompatTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.view_button;
      TranslatableCompatTextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.image_view_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DownloadDialogBinding((ConstraintLayout) rootView, progressBarDownloading,
          view2ScanningBackground, textContent, textFile, buttonCancel, textWatchCompletedContent,
          shareButton, viewButton, imageViewClose);
    }
    // Resolves the failed id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
