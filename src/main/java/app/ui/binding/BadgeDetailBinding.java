/*
 * Binds the badge card layout to typed fields, including a nested binding for a participants
 * section. bind walks sixteen ids in order and turns the participants container view into a
 * ParticipantsBinding along the way. It throws on the first id not found, naming it, and the
 * private constructor runs only after every lookup has succeeded. Callers either use an inflate
 * overload, which creates the tree and then calls bind, or call bind directly on a root that is
 * already inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Holds the views of layout_fragment_badge_card.
 */
public final class BadgeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final RecyclerView rvTags;

  /**
   * Holds a binding object rather than a view, built from the subtree found under
   * participants_container.
   */
  @NonNull
  public final ParticipantsBinding participantsContainer;

  /**
   * This field and badgeBackground are plain View, so the lookup accepts a view of any class with
   * those ids.
   */
  @NonNull
  public final View dividerAdditionalContentTop;

  @NonNull
  public final LinearLayout additionalContent;

  @NonNull
  public final TextView pdfTitle;

  @NonNull
  public final ImageView ivPdfIcon;

  @NonNull
  public final View badgeBackground;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView ivBadgeLockBackground;

  @NonNull
  public final ImageView ivBadgeLockIcon;

  /**
   * Typed as CircleImageView; a plain ImageView with this id would fail the cast on assignment in
   * bind.
   */
  @NonNull
  public final CircleImageView ivBadgeIcon;

  @NonNull
  public final FrameLayout flParentContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TranslatableCompatTextView statusLabel;

  /**
   * Private; the parameter order must match bind's call. Several parameters share a type
   * (ImageView, TextView, View), so a swap would compile yet attach views to the wrong fields.
   */
  private BadgeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView descriptionWebView, @NonNull RecyclerView rvTags,
      @NonNull ParticipantsBinding participantsContainer,
      @NonNull View dividerAdditionalContentTop, @NonNull LinearLayout additionalContent,
      @NonNull TextView pdfTitle, @NonNull ImageView ivPdfIcon, @NonNull View badgeBackground,
      @NonNull TextView title, @NonNull ImageView ivBadgeLockBackground,
      @NonNull ImageView ivBadgeLockIcon, @NonNull CircleImageView ivBadgeIcon,
      @NonNull FrameLayout flParentContainer, @NonNull ImageView btnClose,
      @NonNull TextView subtitle, @NonNull TranslatableCompatTextView statusLabel) {
    this.rootView = rootView;
    this.descriptionWebView = descriptionWebView;
    this.rvTags = rvTags;
    this.participantsContainer = participantsContainer;
    this.dividerAdditionalContentTop = dividerAdditionalContentTop;
    this.additionalContent = additionalContent;
    this.pdfTitle = pdfTitle;
    this.ivPdfIcon = ivPdfIcon;
    this.badgeBackground = badgeBackground;
    this.title = title;
    this.ivBadgeLockBackground = ivBadgeLockBackground;
    this.ivBadgeLockIcon = ivBadgeLockIcon;
    this.ivBadgeIcon = ivBadgeIcon;
    this.flParentContainer = flParentContainer;
    this.btnClose = btnClose;
    this.subtitle = subtitle;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attachment, when asked for, is a separate addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_badge_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeDetailBinding bind(@NonNull View rootView) {
    int id;
    // The order below sets which id a failure reports, and each lookup runs only if all earlier
    // ones succeeded.
    missingId: {
      id = R.id.description_web_view;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.participants_container;
      // Fetched as a plain View first, so a missing container takes the same break path as every
      // other view.
      View viewParticipantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewParticipantsContainer == null) {
        break missingId;
      }
      // Delegates the container's subtree to ParticipantsBinding.bind. If that call throws, the
      // exception propagates out of this method unchanged, bypassing the message built below.
      ParticipantsBinding participantsContainer = ParticipantsBinding.bind(viewParticipantsContainer);

      id = R.id.divider_additional_content_top;
      View dividerAdditionalContentTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerAdditionalContentTop == null) {
        break missingId;
      }

      id = R.id.additional_content;
      LinearLayout additionalContent = ViewBindings.findChildViewById(rootView, id);
      if (additionalContent == null) {
        break missingId;
      }

      id = R.id.pdf_title;
      TextView pdfTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdfTitle == null) {
        break missingId;
      }

      id = R.id.iv_pdf_icon;
      ImageView ivPdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfIcon == null) {
        break missingId;
      }

      id = R.id.badge_background;
      View badgeBackground = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackground == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.iv_badge_lock_background;
      ImageView ivBadgeLockBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeLockBackground == null) {
        break missingId;
      }

      id = R.id.iv_badge_lock_icon;
      ImageView ivBadgeLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeLockIcon == null) {
        break missingId;
      }

      id = R.id.iv_badge_icon;
      CircleImageView ivBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.fl_parent_container;
      FrameLayout flParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flParentContainer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.status_label;
      TranslatableCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new BadgeDetailBinding((ConstraintLayout) rootView, descriptionWebView, rvTags,
          participantsContainer, dividerAdditionalContentTop, additionalContent, pdfTitle,
          ivPdfIcon, badgeBackground, title, ivBadgeLockBackground, ivBadgeLockIcon, ivBadgeIcon,
          flParentContainer, btnClose, subtitle, statusLabel);
    }
    // Worked case: if description_web_view and rv_tags are found but participants_container is
    // not, id holds R.id.participants_container and the message ends with
    // id/participants_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
