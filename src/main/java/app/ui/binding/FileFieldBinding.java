/*
 * Gives typed access to the ten views of the file upload unit layout: four texts for title,
 * description, error and file name, two RelativeLayout groups, three ImageViews and a
 * CircularProgressIndicator. Both inflate overloads build the layout and pass its root to bind,
 * which resolves the ten IDs one by one in the declared field order. The instance is built only
 * after all ten are found; the first absent ID stops the search and is reported by resource name
 * in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.R;

/**
 * Holds the views of item_file_upload_unit.
 */
public final class FileFieldBinding implements ViewBinding {
  /**
   * The root, returned by getRoot. bind casts the view it receives to ConstraintLayout once all
   * ten lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final TextView fileNameText;

  /**
   * Only bind calls this, and only with views it has checked to be non-null, so every field is set
   * exactly once and is never null.
   */
  private FileFieldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvDescription, @NonNull TextView tvError, @NonNull RelativeLayout rlAdd,
      @NonNull ImageView ivUpload, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RelativeLayout rlResult, @NonNull ImageView ivCancel, @NonNull ImageView ivFile,
      @NonNull TextView fileNameText) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.tvError = tvError;
    this.rlAdd = rlAdd;
    this.ivUpload = ivUpload;
    this.progressIndicator = progressIndicator;
    this.rlResult = rlResult;
    this.ivCancel = ivCancel;
    this.ivFile = ivFile;
    this.fileNameText = fileNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root that bind needs. A
    // non-null parent still yields matching layout params.
    View root = inflater.inflate(R.layout.item_file_upload_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileFieldBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. For example, if ivUpload is found but
    // progressIndicator is not, the break leaves id at progressIndicator, that name goes into the
    // message, and the four later lookups are skipped.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.rlAdd;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.rlResult;
      RelativeLayout rlResult = ViewBindings.findChildViewById(rootView, id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivFile;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.fileNameText;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      return new FileFieldBinding((ConstraintLayout) rootView, tvTitle, tvDescription, tvError,
          rlAdd, ivUpload, progressIndicator, rlResult, ivCancel, ivFile, fileNameText);
    }
    // Resource name of the failed ID, so the message shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
