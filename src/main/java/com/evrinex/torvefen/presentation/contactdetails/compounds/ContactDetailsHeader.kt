/*
 * A vertical header view that shows a contact's avatar, name, description, labeled language,
 * birthday and address rows, a horizontal row of type and label chips, and a horizontal row of
 * communication methods. Construction inflates the layout, styles it, wires both RecyclerViews and
 * fills the static translated labels. Each call to setContactDetails then fills the views for one
 * contact and submits both lists, switching to a shimmer state while the contact is a loader.
 * Translations, configuration and Thumbor come from Koin, and the configuration-derived secondary
 * color is shared by the init styling and the methods adapter.
 */
package com.evrinex.torvefen.presentation.contactdetails.compounds

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import contact.form.ContactMethodOption
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import app.profile.adapter.MethodsAdapter
import com.squareup.pollexor.Thumbor
import app.contactdetails.ParamsAdapter
import java.util.Locale
import app.activity.ContactTypeItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.resources.ColorRes
import app.resources.DimenRes
import app.resources.DrawableResources
import app.resources.FontResources
import app.resources.StringIds
import app.databinding.ContactDetailsHeaderBinding
import app.ui2.createTypefaceSpan
import app.ui2.formatDate
import app.ui2.loadThumbnail
import app.ui2.resolveColor
import app.ui2.setShimmerActive

class ContactDetailsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Inflated with this view as parent, so the layout's children are added directly under this
     * LinearLayout.
     */
    private val binding = ContactDetailsHeaderBinding.inflate(LayoutInflater.from(context), this)
    private val translationsManager by inject<TranslationsManager>()
    private val configurationManager by inject<ConfigurationsManager>()
    private val boldTypeface by lazy { ResourcesCompat.getFont(context, FontResources.inter_semibold) }
    private val configuration by lazy { configurationManager.getConfiguration() }
    private val paramsAdapter by lazy { ParamsAdapter(configuration) }
    /**
     * The selection lambda reads onContactMethodClicked each time it fires, so a callback
     * registered after the adapter is created still receives clicks.
     */
    private val methodsAdapter by lazy {
        MethodsAdapter(
            translationsManager = translationsManager,
            tintColor = colorSecondary,
            onSelected = {
                onContactMethodClicked?.invoke(it)
            },
        )
    }
    /**
     * Re-read from the configuration on every access and null when any link in the chain is
     * missing.
     */
    private val userDefaultAvatar: String?
        get() = configuration?.config?.parameters?.torveFenUserDefaultAvatar?.value
    private val thumbor by inject<Thumbor>()
    private var onContactMethodClicked: ((CommunicationMethodUI) -> Unit)? = null
    private val pickedLocale: Locale by lazy { translationsManager.getParsedLocale() }
    /**
     * Falls back to brand_secondary when the configuration has no secondary color; first resolved
     * in init, before the methods adapter uses it.
     */
    private val colorSecondary by lazy {
        resolveColor(
            configuration?.config?.parameters?.colorSecondary, context, ColorRes.brand_secondary
        )
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        dividerDrawable = ContextCompat.getDrawable(context, DrawableResources.divider_gray)
        showDividers = SHOW_DIVIDER_MIDDLE
        orientation = VERTICAL
        binding.root.setBackgroundResource(ColorRes.n50)
        binding.tvAddNote.setTextColor(colorSecondary)
        binding.tvEditAbout.setTextColor(colorSecondary)
        setupParamsList()
        setupMethodsList()
        bindTexts()
    }

    /**
     * A transparent GradientDrawable sized spacingPx square acts as an invisible divider, giving a
     * fixed gap between horizontal items; getDimension returns pixels and toInt truncates, so 16dp
     * at density 2.5 gives 40.
     */
    private fun addItemSpacing(view: RecyclerView, @androidx.annotation.DimenRes offset: Int) {
        val spacingPx = resources.getDimension(offset).toInt()
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        val spacingDrawable = GradientDrawable()
        spacingDrawable.setSize(spacingPx, spacingPx)
        itemDecoration.setDrawable(spacingDrawable)
        // Adds the decoration only when the list has none, so repeated setup does not stack gaps.
        if (view.itemDecorationCount == 0) view.addItemDecoration(itemDecoration)
    }

    private fun bindTexts() = translationsManager.let { translationsManager ->
        binding.activityHistory.text = translationsManager.getTranslatedValue(StringIds.label_activity_history)
        binding.tvAddNote.text = translationsManager.getTranslatedValue(StringIds.button_add_note)
        binding.about.text = translationsManager.getTranslatedValue(StringIds.label_about)
        binding.tvEditAbout.text = translationsManager.getTranslatedValue(StringIds.button_edit)
    }

    /**
     * Builds "Label: value" with only the translated label and its ": " suffix in the bold span,
     * e.g. "Birthday: Mar 3, 1990" with the first 10 characters bold; a null text clears the view.
     */
    private fun setLabeledText(view: TextView, @StringRes idRes: Int, text: CharSequence?) {
        if (view.text == text) return
        val boldLabel = text?.let {
            SpannableStringBuilder().apply {
                val span = boldTypeface?.createTypefaceSpan() ?: Typeface.DEFAULT.style
                val start = length
                append("${translationsManager.getTranslatedValue(idRes)}: ")
                setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(it)
            }.let { SpannedString(it) }
        }
        view.text = boldLabel
        (view.parent as? View)?.let { parent ->
            parent.visibility = if (text.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Expected once per contact update; a loader contact shows the shimmer, hides the note button
     * and chips, and leaves the previous chip list untouched, while methods are always
     * resubmitted.
     */
    fun setContactDetails(
        contact: ContactUIModel,
    ) {
        // A null or blank avatar falls back to the configured default avatar, which may itself be
        // null.
        binding.ivAvatar.loadThumbnail(contact.avatar?.takeIf { it.isNotBlank() } ?: userDefaultAvatar, thumbor)
        binding.fullName.text = contact.fullName
        // Formatted in UTC with the translation locale.
        val birthdayText = contact.birthday?.formatDate("MMM d, yyyy", pickedLocale, toUTC = true)

        setDescription(contact)
        // The tag is lowercased into a translation key, so "EN" looks up "language.title.en"; a
        // null tag hides the row.
        setLabeledText(binding.tvLanguage, StringIds.label_preferred_language, contact.languageTag?.lowercase()?.let {
            translationsManager.getTranslatedValueByKey("language.title.$it")
        })
        setLabeledText(binding.tvBirthday, StringIds.label_birthday, birthdayText)
        setLabeledText(binding.tvAddress, StringIds.label_address, contact.address)

        binding.loadingTypes.root.setShimmerActive(contact.isLoader)
        binding.tvAddNote.isVisible = !contact.isLoader
        binding.rvContactParams.isVisible = !contact.isLoader

        if (!contact.isLoader) {
            setupContactParams(contact)
        }
        setupCommunicationMethods(contact)
    }

    fun setOnAddNoteClicked(callback: () -> Unit) {
        binding.tvAddNote.setOnClickListenerDebounced {
            callback()
        }
    }

    /**
     * Only stored here; the methods adapter invokes it on selection.
     */
    fun setOnContactMethodClicked(callback: (CommunicationMethodUI) -> Unit) {
        onContactMethodClicked = callback
    }

    fun setOnEditAboutClicked(callback: () -> Unit) {
        binding.tvEditAbout.setOnClickListenerDebounced {
            callback()
        }
    }

    private fun setupMethodsList() {
        binding.communicationMethods.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = methodsAdapter
            addItemSpacing(this, DimenRes.dimen_16)
        }
    }

    private fun setupParamsList() {
        binding.rvContactParams.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = paramsAdapter
            addItemSpacing(this, DimenRes.opp_man_default_item_offset)
        }
    }

    /**
     * Empty descriptions show a placeholder from Android string resources rather than
     * TranslationsManager, in the lighter n500 color instead of n700.
     */
    private fun setDescription(contact: ContactUIModel) {
        binding.description.apply {
            setTextColor(
                if (contact.description.isNullOrBlank()) ContextCompat.getColor(context, ColorRes.n500)
                else ContextCompat.getColor(context, ColorRes.n700)
            )
            text = if (contact.description.isNullOrBlank()) context.getString(StringIds.label_about_empty_state)
            else contact.description
        }
    }

    private fun setupCommunicationMethods(contact: ContactUIModel) {
        // The two fixed entries always lead, followed by the contact's own methods in order; e.g.
        // contact methods [EMAIL, PHONE] give [FROM_DIGITAL_LIBRARY, SALE_SCRIPT, EMAIL, PHONE].
        val methods = mutableListOf(
            CommunicationMethodUI(type = ContactMethodOption.FROM_DIGITAL_LIBRARY),
            CommunicationMethodUI(type = ContactMethodOption.SALE_SCRIPT)
        ).also { list ->
            contact.communicationMethods?.let { list.addAll(it) }
        }.apply {
            // A call entry is placed right before the first phone entry
            val phoneIndex = indexOfFirst { it.type == ContactMethodOption.PHONE }
            if (phoneIndex != -1) {
                // Continuing the example, phoneIndex is 3, so a CALL copy goes to index 3 and
                // PHONE shifts to 4; the copy keeps the phone entry's other fields, and only the
                // first PHONE gets one.
                add(phoneIndex, get(phoneIndex).copy(type = ContactMethodOption.CALL))
            }
        }
        methodsAdapter.submitList(methods)
    }

    /**
     * The type chip is added only when the contact type has a style, and it precedes the label
     * chips, which keep their source order.
     */
    private fun setupContactParams(contact: ContactUIModel) {
        val list = mutableListOf<ContactTypeItem>()

        contact.contactType?.let { type ->
            type.style?.let {
                list.add(ContactTypeItem.Type(type.title, it))
            }
        }

        contact.labelTitles?.forEach { label ->
            list.add(ContactTypeItem.Label(label))
        }

        paramsAdapter.submitList(list)
        // An empty list hides the row even though setContactDetails just made it visible for
        // non-loader contacts.
        binding.rvContactParams.isVisible = list.isNotEmpty()
    }

}
