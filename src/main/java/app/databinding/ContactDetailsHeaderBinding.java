/*
 * Gives typed access to the views of the contact-details header layout. inflate() puts the layout
 * into a parent and hands that parent to bind(). bind() looks up seventeen required children by
 * resource ID, wraps the loading placeholder in ShimmerPlaceholderTwoBinding, and throws a
 * NullPointerException naming the first ID it cannot find. On success the private constructor
 * stores each view in a final field, then copies eight of them into second fields, so pairs such
 * as addNote and tvAddNote hold the same object. getRoot() returns whatever view bind() was given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Layout;
import app.resources.ResourceIds;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout aboutContainer;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView about;

  @NonNull
  public final RecyclerView communicationMethods;

  @NonNull
  public final RecyclerView contactParams;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView editAbout;

  @NonNull
  public final TextView activityHistory;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView addNote;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final TextView language;

  @NonNull
  public final ShimmerPlaceholderTwoBinding loading;

  @NonNull
  public final TextView tvAddNote;

  @NonNull
  public final TextView tvEditAbout;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ShimmerPlaceholderTwoBinding loadingTypes;

  @NonNull
  public final RecyclerView rvContactParams;

  private ContactDetailsHeaderBinding(@NonNull final View rootView,
      @NonNull final LinearLayout aboutContainer, @NonNull final ShapeableImageView avatar,
      @NonNull final LinearLayout addressLayout, @NonNull final LinearLayout birthdayLayout,
      @NonNull final LinearLayout languageLayout,
      @NonNull final ShimmerPlaceholderTwoBinding loading,
      @NonNull final RecyclerView communicationMethods, @NonNull final RecyclerView contactParams,
      @NonNull final TextView about, @NonNull final TextView activityHistory,
      @NonNull final TextView addNote, @NonNull final TextView address,
      @NonNull final TextView birthday, @NonNull final TextView description,
      @NonNull final TextView editAbout, @NonNull final TextView fullName,
      @NonNull final TextView language) {
    this.rootView = rootView;
    this.aboutContainer = aboutContainer;
    this.avatar = avatar;
    this.addressLayout = addressLayout;
    this.birthdayLayout = birthdayLayout;
    this.languageLayout = languageLayout;
    this.loading = loading;
    this.communicationMethods = communicationMethods;
    this.contactParams = contactParams;
    this.about = about;
    this.activityHistory = activityHistory;
    this.addNote = addNote;
    this.address = address;
    this.birthday = birthday;
    this.description = description;
    this.editAbout = editAbout;
    this.fullName = fullName;
    this.language = language;
    // These copies read fields assigned above and depend on those assignments having run, so they
    // must stay after them.
    this.tvAddNote = this.addNote;
    this.tvEditAbout = this.editAbout;
    this.ivAvatar = this.avatar;
    this.tvLanguage = this.language;
    this.tvBirthday = this.birthday;
    this.tvAddress = this.address;
    this.loadingTypes = this.loading;
    this.rvContactParams = this.contactParams;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailsHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The explicit check gives a NullPointerException with message "parent" before the inflater is
    // called; a parent is required here because it becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated straight into the parent, which then serves as the root.
    inflater.inflate(Layout.item_contact_details_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ContactDetailsHeaderBinding bind(@NonNull final View rootView) {
    // Holds the ID of the lookup in progress; when a lookup returns null, break leaves the
    // labelled block with id still naming that view, and the code after the block turns it into
    // the error message.
    int id;
    // Each required child is looked up in turn; the first one missing is reported below.
    missingId: {
      id = ResourceIds.aboutContainer;
      final LinearLayout aboutContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutContainer == null) {
        break missingId;
      }
      id = ResourceIds.ivAvatar;
      final ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = ResourceIds.llAddress;
      final LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }
      id = ResourceIds.llBirthday;
      final LinearLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }
      id = ResourceIds.llLanguage;
      final LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }
      id = ResourceIds.loadingTypes;
      // Looked up as a plain View because the field holds a binding rather than the view; the view
      // is wrapped just below, once it is known to be present.
      final View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // ShimmerPlaceholderTwoBinding.bind() runs before the remaining lookups, so anything it
      // throws surfaces ahead of a missing-ID error for a later view.
      final ShimmerPlaceholderTwoBinding loading = ShimmerPlaceholderTwoBinding.bind(loadingView);
      id = ResourceIds.rvCommunicationMethods;
      final RecyclerView communicationMethods = ViewBindings.findChildViewById(rootView, id);
      if (communicationMethods == null) {
        break missingId;
      }
      id = ResourceIds.rvContactParams;
      final RecyclerView contactParams = ViewBindings.findChildViewById(rootView, id);
      if (contactParams == null) {
        break missingId;
      }
      id = ResourceIds.tvAbout;
      final TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }
      id = ResourceIds.tvActivityHistory;
      final TextView activityHistory = ViewBindings.findChildViewById(rootView, id);
      if (activityHistory == null) {
        break missingId;
      }
      id = ResourceIds.tvAddNote;
      final TextView addNote = ViewBindings.findChildViewById(rootView, id);
      if (addNote == null) {
        break missingId;
      }
      id = ResourceIds.tvAddress;
      final TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      id = ResourceIds.tvBirthday;
      final TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }
      id = ResourceIds.tvDescription;
      final TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = ResourceIds.tvEditAbout;
      final TextView editAbout = ViewBindings.findChildViewById(rootView, id);
      if (editAbout == null) {
        break missingId;
      }
      id = ResourceIds.tvFullName;
      final TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }
      id = ResourceIds.tvLanguage;
      final TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }
      // Reached only when all seventeen lookups succeeded; the argument order follows the
      // constructor's parameter list, which differs from the field declaration order.
      return new ContactDetailsHeaderBinding(rootView, aboutContainer, avatar, addressLayout, birthdayLayout, languageLayout, loading, communicationMethods, contactParams, about, activityHistory, addNote, address, birthday, description, editAbout, fullName, language);
    }
    // Lookups run in a fixed order and stop at the first null, so only one ID is reported: if both
    // tvAbout and tvLanguage are absent, the message names tvAbout because it is checked earlier.
    // getResourceName turns the integer ID into its full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
