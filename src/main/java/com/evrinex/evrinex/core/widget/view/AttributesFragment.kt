/*
 * Shows a user-info widget's custom attributes as a list under a toolbar that carries the widget
 * title and a profile name. The widget and profile are read lazily from the fragment arguments,
 * and the profile falls back to the injected manager's current user. onCreateView inflates the
 * binding first, then sets up the toolbar and the list, because both setups use the binding.
 * Tapping a URL attribute opens a viewer, a phone attribute opens the dialer, and any other
 * attribute opens a bottom sheet with its formatted value. The toolbar info icon opens the same
 * sheet with the widget's HTML description.
 */
package com.evrinex.evrinex.core.widget.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.profile.fields.CustomAttributeAdapter
import app.profile.fields.LayoutMode
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.core.widget.model.Widget.UserInfoWidget
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.common.view.ui.BaseThemedActivity
import com.yanbal.android.maya.pe.R
import databinding.FragmentAttributesBinding
import app.profile.InfoBottomSheetDialog
import app.ui.addDivider
import app.ui.dpToPx
import app.ui.formatAttributeValue
import app.ui.setOnClick
import org.koin.android.ext.android.inject

class AttributesFragment : BaseScreenFragment(R.layout.fragment_attributes) {

    /**
     * Resolved through Koin and only consulted when no profile argument is present.
     */
    private val profileManager: CurrentProfileManager by inject()

    // The typed getParcelable overload is only available from API 33
    private val userInfoWidget: UserInfoWidget? by lazy {
        // Missing arguments, or a parcel of another type on older APIs, give a null widget.
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("widget_extra", UserInfoWidget::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable("widget_extra") as? UserInfoWidget
            }
        }
    }

    // Falls back to the current user when no profile was passed in
    private val profile by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("profile_extra", Profile::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable("profile_extra") as? Profile
            }
        } ?: profileManager.currentUser
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAttributesBinding

    /**
     * Created on first use in setupAttributes, using the list layout mode; taps are forwarded to
     * onAttributeClicked.
     */
    private val attributesAdapter: CustomAttributeAdapter by lazy {
        CustomAttributeAdapter(LayoutMode.LIST) { attribute ->
            onAttributeClicked(attribute)
        }
    }

    private fun onAttributeClicked(attribute: CustomAttribute) {
        // A null or blank value, for example "  ", does nothing: no intent and no dialog.
        if (attribute.value?.toString().isNullOrBlank()) return

        when (attribute.type) {
            AttributeType.CUSTOM_ATTRIBUTE_TYPE_URL -> {
                // startActivity throws ActivityNotFoundException if no app resolves the URI.
                startActivity(Intent(Intent.ACTION_VIEW, attribute.value.toString().toUri()))
            }

            AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEL -> {
                // A value such as 5551234 becomes tel:5551234; ACTION_DIAL only fills in the
                // dialer and does not place the call.
                startActivity(Intent(Intent.ACTION_DIAL, "tel:${attribute.value}".toUri()))
            }

            else -> showAttributeDescription(attribute)
        }
    }

    private fun showAttributeDescription(attribute: CustomAttribute) {
        val infoBottomSheetDialog = InfoBottomSheetDialog()
        // The attribute title goes under the widget_extra key, and its value is formatted with the
        // base screen's translation and configuration managers.
        infoBottomSheetDialog.arguments = bundleOf(
            "widget_extra" to attribute.title,
            "description_extra" to attribute.formatAttributeValue(translationsManager, configurationsManager)
        )

        infoBottomSheetDialog.show(childFragmentManager, InfoBottomSheetDialog::class.java.simpleName)
    }

    private fun showDescriptionDialog() {
        val infoBottomSheetDialog = InfoBottomSheetDialog()
        // The HTML goes under its own key, separate from the plain description used for
        // attributes.
        infoBottomSheetDialog.arguments = bundleOf(
            "description_html_extra" to userInfoWidget?.descriptionHtml
        )
        infoBottomSheetDialog.show(childFragmentManager, InfoBottomSheetDialog::class.java.simpleName)
    }

    private fun setupAttributes() {
        binding.recyclerView.apply {
            adapter = attributesAdapter
            // The 16 dp insets are converted to pixels before the divider is added.
            addDivider(16.dpToPx, 16.dpToPx)
        }
        // A missing widget, data or attributes list submits an empty list.
        attributesAdapter.submitList(userInfoWidget?.data?.attributes.orEmpty())
    }

    private fun setupToolbar() = with(binding) {
        (requireActivity() as? BaseThemedActivity)?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        title.text = userInfoWidget?.title
        // The name is hidden when it is null or blank.
        profileName.isVisible = profile?.fullName.isNullOrBlank().not()
        profileName.text = profile?.fullName
        // The icon is shown only when the HTML description is non-null and not blank.
        infoIcon.isVisible = userInfoWidget?.descriptionHtml?.isNotBlank() == true
        infoIcon.setOnClick { showDescriptionDialog() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAttributesBinding.inflate(inflater, container, false)
        // binding must already be assigned, since both setup calls read it.
        setupToolbar()
        setupAttributes()
        return binding.root
    }

}
