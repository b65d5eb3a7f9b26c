/*
 * Binds the layout Layout.fragment_opp_man_add_contact to typed, non-null view references. inflate
 * builds the view tree and passes its root to bind. bind finds 39 required descendants by id and
 * calls the private constructor only when every one is present; the first absent id stops the
 * search and is named in a NullPointerException. The constructor stores each view once, then
 * copies 19 of them into second public fields, so two names can reach the same widget. An instance
 * holds nothing beyond these final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.evrinex.torvefen.presentation.addcontact.compounds.labels.AddLabelsView;
import com.evrinex.torvefen.uicomponents.TorveFenTextInputLayout;

/**
 * Implements ViewBinding, whose getRoot returns the FrameLayout handed to bind; instances come
 * only from inflate or bind, since the constructor is private.
 */
public final class AddContactBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view bind received, cast to FrameLayout,
   * while every other field is a descendant of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and the 38 after it, through vDivider, are each set from one lookup in bind under
   * the ResourceIds constant of the same name, so none can be null on a constructed instance.
   */
  @NonNull
  public final ChipGroup cgContactType;

  @NonNull
  public final ChipGroup cgLanguage;

  /**
   * Found by searching below the root, so this ConstraintLayout is a descendant of the FrameLayout
   * root rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout contraintLayoutRoot;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etBirthday;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  /**
   * Distinct from tvDeleteUser: this is the FrameLayout under ResourceIds.flDeleteUser, and the
   * deleteUser alias points at the TextView, not at this frame.
   */
  @NonNull
  public final FrameLayout flDeleteUser;

  /**
   * Likewise distinct from pbProgress; the progressBar alias refers to the ProgressBar, not to
   * this FrameLayout.
   */
  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AddLabelsView labelsContainer;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llContactInfo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvMethods;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final HorizontalScrollView svLanguageContainer;

  @NonNull
  public final HorizontalScrollView svTypeContainer;

  @NonNull
  public final TorveFenTextInputLayout tilAddress;

  @NonNull
  public final TorveFenTextInputLayout tilBirthday;

  @NonNull
  public final TorveFenTextInputLayout tilDescription;

  @NonNull
  public final TorveFenTextInputLayout tilFirstName;

  @NonNull
  public final TorveFenTextInputLayout tilLastName;

  @NonNull
  public final TextView tvAboutTitle;

  @NonNull
  public final TextView tvAddressHint;

  @NonNull
  public final TextView tvBirthdayHint;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContactMethodsTitle;

  @NonNull
  public final TextView tvContactTypeHint;

  @NonNull
  public final TextView tvDeleteUser;

  @NonNull
  public final TextView tvDescriptionHint;

  @NonNull
  public final TextView tvFirstNameHint;

  @NonNull
  public final TextView tvLanguageHint;

  @NonNull
  public final TextView tvLastNameHint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * From here to deleteUser, each of the 19 fields is a second name for a view held above, set by
   * copying the reference in the constructor. For example, progressBar and pbProgress are the same
   * ProgressBar object, so a listener set through one is seen through the other.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView methodsList;

  @NonNull
  public final TorveFenTextInputLayout firstNameLayout;

  /**
   * birthday is the TextInputEditText etBirthday, while birthdayLayout is the
   * TorveFenTextInputLayout tilBirthday; the two aliases point at different views.
   */
  @NonNull
  public final TextInputEditText birthday;

  @NonNull
  public final TorveFenTextInputLayout birthdayLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView firstNameHint;

  @NonNull
  public final TextView lastNameHint;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final TextView descriptionHint;

  @NonNull
  public final TextView addressHint;

  @NonNull
  public final TextView birthdayHint;

  @NonNull
  public final TextView contactMethodsTitle;

  /**
   * contactTypeChips and languageChips are the same ChipGroup objects as cgContactType and
   * cgLanguage.
   */
  @NonNull
  public final ChipGroup contactTypeChips;

  @NonNull
  public final ChipGroup languageChips;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextInputEditText address;

  /**
   * deleteUser is the TextView tvDeleteUser, so changes made through it apply to that TextView and
   * not to the FrameLayout flDeleteUser.
   */
  @NonNull
  public final TextView deleteUser;

  /**
   * Takes the root and the 39 views in the order bind passes them. Many neighbours share a type
   * (five TextInputEditText, thirteen TextView), so swapping two arguments still compiles but
   * stores the wrong view in a field.
   */
  private AddContactBinding(@NonNull FrameLayout rootView, @NonNull ChipGroup cgContactType,
      @NonNull ChipGroup cgLanguage, @NonNull ConstraintLayout contraintLayoutRoot,
      @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etBirthday,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull FrameLayout flDeleteUser,
      @NonNull FrameLayout flProgress, @NonNull ShapeableImageView ivAvatar,
      @NonNull AddLabelsView labelsContainer, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llContactInfo, @NonNull LinearLayout llContainer,
      @NonNull ProgressBar pbProgress, @NonNull RecyclerView rvMethods,
      @NonNull NestedScrollView scrollContainer,
      @NonNull HorizontalScrollView svLanguageContainer,
      @NonNull HorizontalScrollView svTypeContainer,
      @NonNull TorveFenTextInputLayout tilAddress, @NonNull TorveFenTextInputLayout tilBirthday,
      @NonNull TorveFenTextInputLayout tilDescription,
      @NonNull TorveFenTextInputLayout tilFirstName, @NonNull TorveFenTextInputLayout tilLastName,
      @NonNull TextView tvAboutTitle, @NonNull TextView tvAddressHint,
      @NonNull TextView tvBirthdayHint, @NonNull TextView tvCancel,
      @NonNull TextView tvContactMethodsTitle, @NonNull TextView tvContactTypeHint,
      @NonNull TextView tvDeleteUser, @NonNull TextView tvDescriptionHint,
      @NonNull TextView tvFirstNameHint, @NonNull TextView tvLanguageHint,
      @NonNull TextView tvLastNameHint, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.cgContactType = cgContactType;
    this.cgLanguage = cgLanguage;
    this.contraintLayoutRoot = contraintLayoutRoot;
    this.etAddress = etAddress;
    this.etBirthday = etBirthday;
    this.etDescription = etDescription;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.flDeleteUser = flDeleteUser;
    this.flProgress = flProgress;
    this.ivAvatar = ivAvatar;
    this.labelsContainer = labelsContainer;
    this.llAbout = llAbout;
    this.llContactInfo = llContactInfo;
    this.llContainer = llContainer;
    this.pbProgress = pbProgress;
    this.rvMethods = rvMethods;
    this.scrollContainer = scrollContainer;
    this.svLanguageContainer = svLanguageContainer;
    this.svTypeContainer = svTypeContainer;
    this.tilAddress = tilAddress;
    this.tilBirthday = tilBirthday;
    this.tilDescription = tilDescription;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tvAboutTitle = tvAboutTitle;
    this.tvAddressHint = tvAddressHint;
    this.tvBirthdayHint = tvBirthdayHint;
    this.tvCancel = tvCancel;
    this.tvContactMethodsTitle = tvContactMethodsTitle;
    this.tvContactTypeHint = tvContactTypeHint;
    this.tvDeleteUser = tvDeleteUser;
    this.tvDescriptionHint = tvDescriptionHint;
    this.tvFirstNameHint = tvFirstNameHint;
    this.tvLanguageHint = tvLanguageHint;
    this.tvLastNameHint = tvLastNameHint;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    // The alias copies read the fields set above, so they have to stay after those assignments; a
    // final field read before it is assigned does not compile.
    this.progressBar = this.pbProgress;
    this.methodsList = this.rvMethods;
    this.firstNameLayout = this.tilFirstName;
    this.birthday = this.etBirthday;
    this.birthdayLayout = this.tilBirthday;
    this.title = this.tvTitle;
    this.firstNameHint = this.tvFirstNameHint;
    this.lastNameHint = this.tvLastNameHint;
    this.aboutTitle = this.tvAboutTitle;
    this.descriptionHint = this.tvDescriptionHint;
    this.addressHint = this.tvAddressHint;
    this.birthdayHint = this.tvBirthdayHint;
    this.contactMethodsTitle = this.tvContactMethodsTitle;
    this.contactTypeChips = this.cgContactType;
    this.languageChips = this.cgLanguage;
    this.lastName = this.etLastName;
    this.description = this.etDescription;
    this.address = this.etAddress;
    this.deleteUser = this.tvDeleteUser;
  }

  /**
   * Returns the same FrameLayout on every call; it is the view passed to bind, so after inflate
   * with attachToParent true it is the child that was added to parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step; parent may be null only when attachToParent is
   * false, because the attach branch calls parent.addView.
   */
  @NonNull
  public static AddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching, and makes inflate
    // return the new root rather than parent, which is the view bind needs; attaching is then done
    // by hand below.
    View root = inflater.inflate(Layout.fragment_opp_man_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or mistyped child makes bind throw, and by then the root may already be attached
    // to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout with all 39 ids below it; each call builds a new
   * instance, with no caching.
   */
  @NonNull
  public static AddContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id lives outside the labelled block so that after a break it still holds the id of the
    // lookup that failed. If etAddress is absent, id equals ResourceIds.etAddress when control
    // reaches the throw, even though earlier lookups succeeded.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // the order is reported.
      id = ResourceIds.cgContactType;
      // findChildViewById searches the descendants of rootView and returns the result cast to the
      // declared local type; a view of another class under this id fails with ClassCastException
      // rather than the missing-view error.
      ChipGroup cgContactType = ViewBindings.findChildViewById(rootView, id);
      if (cgContactType == null) {
        break missingId;
      }

      id = ResourceIds.cgLanguage;
      ChipGroup cgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cgLanguage == null) {
        break missingId;
      }

      id = ResourceIds.contraintLayoutRoot;
      ConstraintLayout contraintLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (contraintLayoutRoot == null) {
        break missingId;
      }

      id = ResourceIds.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = ResourceIds.etBirthday;
      TextInputEditText etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = ResourceIds.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = ResourceIds.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = ResourceIds.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = ResourceIds.flDeleteUser;
      FrameLayout flDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (flDeleteUser == null) {
        break missingId;
      }

      id = ResourceIds.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = ResourceIds.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // AddLabelsView and TorveFenTextInputLayout are project view classes, so the layout must
      // declare these ids with exactly those classes or subclasses for the casts to succeed.
      id = ResourceIds.labelsContainer;
      AddLabelsView labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = ResourceIds.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = ResourceIds.llContactInfo;
      LinearLayout llContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContactInfo == null) {
        break missingId;
      }

      id = ResourceIds.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = ResourceIds.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = ResourceIds.rvMethods;
      RecyclerView rvMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvMethods == null) {
        break missingId;
      }

      id = ResourceIds.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ResourceIds.svLanguageContainer;
      HorizontalScrollView svLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (svLanguageContainer == null) {
        break missingId;
      }

      id = ResourceIds.svTypeContainer;
      HorizontalScrollView svTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (svTypeContainer == null) {
        break missingId;
      }

      id = ResourceIds.tilAddress;
      TorveFenTextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = ResourceIds.tilBirthday;
      TorveFenTextInputLayout tilBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthday == null) {
        break missingId;
      }

      id = ResourceIds.tilDescription;
      TorveFenTextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = ResourceIds.tilFirstName;
      TorveFenTextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = ResourceIds.tilLastName;
      TorveFenTextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = ResourceIds.tvAboutTitle;
      TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvAddressHint;
      TextView tvAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressHint == null) {
        break missingId;
      }

      id = ResourceIds.tvBirthdayHint;
      TextView tvBirthdayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayHint == null) {
        break missingId;
      }

      id = ResourceIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tvContactMethodsTitle;
      TextView tvContactMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMethodsTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvContactTypeHint;
      TextView tvContactTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTypeHint == null) {
        break missingId;
      }

      id = ResourceIds.tvDeleteUser;
      TextView tvDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteUser == null) {
        break missingId;
      }

      id = ResourceIds.tvDescriptionHint;
      TextView tvDescriptionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionHint == null) {
        break missingId;
      }

      id = ResourceIds.tvFirstNameHint;
      TextView tvFirstNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNameHint == null) {
        break missingId;
      }

      id = ResourceIds.tvLanguageHint;
      TextView tvLanguageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageHint == null) {
        break missingId;
      }

      id = ResourceIds.tvLastNameHint;
      TextView tvLastNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameHint == null) {
        break missingId;
      }

      id = ResourceIds.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vDivider is declared as plain View, so any view class under this id is accepted.
      id = ResourceIds.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null. The root cast comes last, so a root of
      // the wrong type throws ClassCastException only after the children were found.
      return new AddContactBinding((FrameLayout) rootView, cgContactType, cgLanguage,
          contraintLayoutRoot, etAddress, etBirthday, etDescription, etFirstName, etLastName,
          flDeleteUser, flProgress, ivAvatar, labelsContainer, llAbout, llContactInfo, llContainer,
          pbProgress, rvMethods, scrollContainer, svLanguageContainer, svTypeContainer, tilAddress,
          tilBirthday, tilDescription, tilFirstName, tilLastName, tvAboutTitle, tvAddressHint,
          tvBirthdayHint, tvCancel, tvContactMethodsTitle, tvContactTypeHint, tvDeleteUser,
          tvDescriptionHint, tvFirstNameHint, tvLanguageHint, tvLastNameHint, tvSave, tvTitle,
          vDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // the exception is thrown instead of returning null because the method promises a non-null
    // result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
