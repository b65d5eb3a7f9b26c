/*
 * Drives the list-based form for editing the current user's profile. It starts with header,
 * first-name, last-name and email rows built from the injected profile, and maps each FormItem
 * subtype to a view type, a layout and a holder class. Each bound holder is remembered by position
 * in viewHolders, and that map is the shared state later calls read: date setters, header image
 * calls, error display and submit all find holders there rather than in the list. submit reads
 * both names, runs validateAndCollect over the remembered holders and sends one HandleSaveEvent
 * through onEvent, so rows never bound add nothing to the save.
 */
package app.profile.fields

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import java.util.UUID
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import profile.edit.AttributeField
import profile.edit.FormItem
import profile.edit.ViewEvent

/**
 * onEvent goes to the header and both date holders, and submit calls it directly. KoinComponent is
 * what lets the inject() delegates below resolve.
 */
class ProfileEditAdapter(
    private val onEvent: (ViewEvent) -> Unit
) : ListAdapter<FormItem, RecyclerView.ViewHolder>(ProfileItemDiffCallback()), KoinComponent {

    /**
     * Keyed by adapter position and holding the last holder bound there. An entry is removed
     * when its holder is bound at another position.
     * mutableMapOf keeps insertion order, which sets the order of collected attributes.
     */
    private val viewHolders: MutableMap<Int, BaseProfileHolder> = mutableMapOf()
    /**
     * Both managers come from Koin's lazy inject(), so each is resolved on its first access, not
     * at construction.
     */
    private val translationsManager: TranslationsManager by inject()
    private val profileManager: CurrentProfileManager by inject()
    /**
     * Read once on first access and reused; init touches it, so every initial item shares the user
     * present when the adapter was created.
     */
    private val currentUser by lazy { profileManager.currentUser }

    init {
        // Each item gets a fresh random uniqueId; bindViewHolder and showErrors use it as the
        // item's identity.
        val items = listOf(
            FormItem.Header(uniqueId = UUID.randomUUID().toString(), profile = currentUser),
            FormItem.FirstName(uniqueId = UUID.randomUUID().toString(), profile = currentUser),
            FormItem.LastName(uniqueId = UUID.randomUUID().toString(), profile = currentUser),
            FormItem.Email(uniqueId = UUID.randomUUID().toString(), profile = currentUser)
        )

        // With no previous list, ListAdapter applies this first submission at once, so currentList
        // holds these four items right after construction.
        submitList(items)
    }


    /**
     * The ordinal is the RecyclerView view type, and onCreateViewHolder maps it back with
     * values()[viewType]. For example, EMAIL has ordinal 3 and values()[3] is EMAIL, so both sides
     * stay in step as long as they use this enum.
     */
    private enum class ItemType {
        HEADER,
        FIRST_NAME,
        LAST_NAME,
        EMAIL,
        CUSTOM_ATTRIBUTE_TYPE_TEXT,
        CUSTOM_ATTRIBUTE_TYPE_TEXT_AREA,
        CUSTOM_ATTRIBUTE_TYPE_URL,
        CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER,
        CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER,
        CUSTOM_ATTRIBUTE_TYPE_INTEGER,
        CUSTOM_ATTRIBUTE_TYPE_FLOAT,
        CUSTOM_ATTRIBUTE_TYPE_BOOLEAN,
        CUSTOM_ATTRIBUTE_TYPE_TEL,
        UNKNOWN
    }

    /**
     * The when has no else branch, so a new FormItem subtype will not compile until it gets a
     * branch here and a matching one in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is FormItem.Header -> ItemType.HEADER.ordinal
            is FormItem.FirstName -> ItemType.FIRST_NAME.ordinal
            is FormItem.LastName -> ItemType.LAST_NAME.ordinal
            is FormItem.Email -> ItemType.EMAIL.ordinal

            is FormItem.CustomAttributeTypeText -> ItemType.CUSTOM_ATTRIBUTE_TYPE_TEXT.ordinal
            is FormItem.CustomAttributeTypeTextArea -> ItemType.CUSTOM_ATTRIBUTE_TYPE_TEXT_AREA.ordinal
            is FormItem.CustomAttributeTypeUrl -> ItemType.CUSTOM_ATTRIBUTE_TYPE_URL.ordinal
            is FormItem.CustomAttributeTypeDatePicker -> ItemType.CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER.ordinal
            is FormItem.CustomAttributeTypeDateTimePicker -> ItemType.CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER.ordinal
            is FormItem.CustomAttributeTypeInteger -> ItemType.CUSTOM_ATTRIBUTE_TYPE_INTEGER.ordinal
            is FormItem.CustomAttributeTypeFloat -> ItemType.CUSTOM_ATTRIBUTE_TYPE_FLOAT.ordinal
            is FormItem.CustomAttributeTypeBoolean -> ItemType.CUSTOM_ATTRIBUTE_TYPE_BOOLEAN.ordinal
            is FormItem.CustomAttributeTypeTel -> ItemType.CUSTOM_ATTRIBUTE_TYPE_TEL.ordinal
            is FormItem.CustomAttributeTypeUnknown -> ItemType.UNKNOWN.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

         // values()[viewType] throws for an index outside the enum; only getItemViewType supplies
         // these values.
         return when (ItemType.values()[viewType]) {

            ItemType.HEADER ->
                ProfileHeaderViewHolder(
                    inflater.inflate(R.layout.item_edit_profile_header, parent, false), onEvent
                )

            // FIRST_NAME, LAST_NAME, CUSTOM_ATTRIBUTE_TYPE_TEXT and UNKNOWN inflate the same
            // layout, but each has its own view type. RecyclerView therefore never recycles a
            // holder from one of these into another.
            ItemType.FIRST_NAME ->
                FirstNameFieldHolder(inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_text, parent, false))

             ItemType.LAST_NAME ->
                 LastNameViewHolder(
                     inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_text, parent, false)
                 )

            ItemType.EMAIL -> EmailFieldHolder(inflater.inflate(R.layout.item_edit_profile_email, parent, false))

            ItemType.CUSTOM_ATTRIBUTE_TYPE_TEXT -> NumberFieldHolder(inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_text, parent, false))
            ItemType.CUSTOM_ATTRIBUTE_TYPE_TEXT_AREA -> TextFieldHolder(inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_text_area, parent, false))
            ItemType.CUSTOM_ATTRIBUTE_TYPE_URL -> UrlFieldHolder(inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_url, parent, false))
             // Only the header and the two date holders get onEvent, so only those rows can raise
             // events themselves.
             ItemType.CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER -> DateAttributeViewHolder(
                 inflater.inflate(
                     R.layout.item_edit_profile_custom_attribute_type_date_picker,
                     parent,
                     false
                 ), onEvent
             )
             ItemType.CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER -> DateTimeAttributeViewHolder(
                 inflater.inflate(
                     R.layout.item_edit_profile_custom_attribute_type_date_time_picker,
                     parent,
                     false
                 ), onEvent
             )

            ItemType.CUSTOM_ATTRIBUTE_TYPE_INTEGER -> IntegerAttributeViewHolder(inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_integer, parent, false))
            ItemType.CUSTOM_ATTRIBUTE_TYPE_FLOAT -> DecimalAttributeViewHolder(inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_float, parent, false))
            ItemType.CUSTOM_ATTRIBUTE_TYPE_BOOLEAN -> BooleanAttributeViewHolder(inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_boolean, parent, false))
            ItemType.CUSTOM_ATTRIBUTE_TYPE_TEL -> TextAttributeViewHolder(inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_tel, parent, false))

            ItemType.UNKNOWN -> SelectFieldHolder(inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_text, parent, false))

        }
    }

    /**
     * Full binds use the list's own item at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        bindViewHolder(item, holder, position)
    }

    /**
     * If the newest payload is a FormItem, that item is bound instead of getItem(position). Any
     * other payload, or none, goes to super, which calls the two-argument onBindViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (payloads.lastOrNull() as? FormItem)?.let {
            // The payload item replaces getItem(position). Its uniqueId is what the rebind check
            // in bindViewHolder compares.
            bindViewHolder(it, holder, position)
        } ?: super.onBindViewHolder(holder, position, payloads)
    }

    // A holder is rebound only when the position holds a different item than the one it already shows.
    private fun bindViewHolder(item: FormItem, holder: RecyclerView.ViewHolder, position: Int) {
        // Drops any entry where this holder sits under another key. If holder H was stored at 2
        // and is now bound at 7, entry 2 is removed before 7 is stored, so each holder appears
        // under at most one position.
        viewHolders.entries.removeAll { it.key != position && it.value === holder }
        // Each branch casts the item to the subtype matching the holder class. A payload item of
        // another subtype would throw ClassCastException.
        when (holder) {
            is ProfileHeaderViewHolder -> {
                // Worked case: on the first bind at position 0 there is no entry, so the holder is
                // stored and bound. A later bind at 0 is skipped when the stored holder's text
                // equals the item's uniqueId. Every branch below repeats this test.
                if (!viewHolders.containsKey(position) || viewHolders[position]?.text != item.uniqueId) {
                    viewHolders[position] = holder
                    holder.bindHeader(item as FormItem.Header)
                }
            }
            is FirstNameFieldHolder -> {
                if (!viewHolders.containsKey(position) || viewHolders[position]?.text != item.uniqueId) {
                    viewHolders[position] = holder
                    holder.bindFirstName(item as FormItem.FirstName)
                }
            }
            is LastNameViewHolder -> {
                if (!viewHolders.containsKey(position) || viewHolders[position]?.text != item.uniqueId) {
                    viewHolders[position] = holder
                    holder.bind(item as FormItem.LastName)
                }
            }
            is EmailFieldHolder -> {
                if (!viewHolders.containsKey(position) || viewHolders[position]?.text != item.uniqueId) {
                    viewHolders[position] = holder
                    holder.bindEmail(item as FormItem.Email)
                }
            }
            is NumberFieldHolder -> {
                if (!viewHolders.containsKey(position) || viewHolders[position]?.text != item.uniqueId) {
                    viewHolders[position] = holder
                    holder.bind(item as FormItem.CustomAttributeTypeText)
                }
            }
            is TextFieldHolder -> {
                if (!viewHolders.containsKey(position) || viewHolders[position]?.text != item.uniqueId) {
                    viewHolders[position] = holder
                    holder.bind(item as FormItem.CustomAttributeTypeTextArea)
                }
            }
            is UrlFieldHolder -> {
                if (!viewHolders.containsKey(position) || viewHolders[position]?.text != item.uniqueId) {
                    viewHolders[position] = holder
                    holder.bind(item as FormItem.CustomAttributeTypeUrl)
                }
            }
            is DateAttributeViewHolder -> {
                if (!viewHolders.containsKey(position) || viewHolders[position]?.text != item.uniqueId) {
                    viewHolders[position] = holder
                    holder.bindItem(item as FormItem.CustomAttributeTypeDatePicker)
                }
            }
            is DateTimeAttributeViewHolder -> {
                if (!viewHolders.containsKey(position) || viewHolders[position]?.text != item.uniqueId) {
                    viewHolders[position] = holder
                    holder.bindItem(item as FormItem.CustomAttributeTypeDateTimePicker)
                }
            }
            is IntegerAttributeViewHolder -> {
                if (!viewHolders.containsKey(position) || viewHolders[position]?.text != item.uniqueId) {
                    viewHolders[position] = holder
                    holder.bindItem(item as FormItem.CustomAttributeTypeInteger)
                }
            }
            is DecimalAttributeViewHolder -> {
                if (!viewHolders.containsKey(position) || viewHolders[position]?.text != item.uniqueId) {
                    viewHolders[position] = holder
                    holder.bindItem(item as FormItem.CustomAttributeTypeFloat)
                }
            }
            is BooleanAttributeViewHolder -> {
                if (!viewHolders.containsKey(position) || viewHolders[position]?.text != item.uniqueId) {
                    viewHolders[position] = holder
                    holder.bind(item as FormItem.CustomAttributeTypeBoolean)
                }
            }
            is TextAttributeViewHolder -> {
                if (!viewHolders.containsKey(position) || viewHolders[position]?.text != item.uniqueId) {
                    viewHolders[position] = holder
                    holder.bindItem(item as FormItem.CustomAttributeTypeTel)
                }
            }
            is SelectFieldHolder -> {
                if (!viewHolders.containsKey(position) || viewHolders[position]?.text != item.uniqueId) {
                    viewHolders[position] = holder
                    holder.bind(item as FormItem.CustomAttributeTypeUnknown)
                }
            }
        }
    }

    /**
     * Picks the first DateAttributeViewHolder in map order whose title matches. If no such holder
     * is bound, nothing happens; with duplicate titles, only the earliest stored one is updated.
     */
    fun setDatePickerDate(date: String, title: String) {
        viewHolders.values
            .filterIsInstance<DateAttributeViewHolder>()
            .firstOrNull { it.getTitle() == title }
            ?.setDateText(date)
    }

    fun setDateTimePickerDate(date: String, title: String) {
        viewHolders.values
            .filterIsInstance<DateTimeAttributeViewHolder>()
            .firstOrNull { it.getTitle() == title }
            ?.setDateTimeText(date)
    }

    /**
     * Acts on the first header holder in the map and does nothing if the header row has not been
     * bound.
     */
    fun clearHeaderImage() {
        viewHolders.values
            .filterIsInstance<ProfileHeaderViewHolder>()
            .firstOrNull()
            ?.hideShimmer()
    }

    /**
     * Same lookup as clearHeaderImage; the image is passed to the header holder only while it is
     * remembered in viewHolders.
     */
    fun setHeaderImage(uri: Uri, type: ProfileHeaderViewHolder.ImageType) {
        viewHolders.values
            .filterIsInstance<ProfileHeaderViewHolder>()
            .firstOrNull()
            ?.loadSelectedImage(uri, type)
    }

    /**
     * Flags the holder with a required error when the name is blank. With no bound holder it
     * returns "" and shows nothing.
     */
    private fun getFirstName(): String {
        val holder = viewHolders.values.filterIsInstance<FirstNameFieldHolder>().firstOrNull()
        val name = holder?.getFirstName() ?: ""
        if (name.isBlank()) {
            holder?.showRequiredError()
        }
        return name
    }

    /**
     * Has no required check; returns "" when the last-name row is not bound.
     */
    private fun getLastName(): String {
        return viewHolders.values.filterIsInstance<LastNameViewHolder>().firstOrNull()?.getEnteredText() ?: ""
    }

    /**
     * isFieldsValid is true only when every remembered custom attribute holder passes and the
     * first name is not blank. For example, if all attributes pass but the first name is "  ", the
     * event carries firstName "  " and isFieldsValid false.
     */
    fun submit() {
        onEvent(
            ViewEvent.HandleSaveEvent(
                firstName = getFirstName(),
                lastName = getLastName(),
                isFieldsValid = validateAndCollect().first && !getFirstName().isBlank(),
                updatedAttributes = validateAndCollect().second
            )
        )
    }

    /**
     * Only AttributeField items with a non-null error are handled. Header, name and email items
     * fall to else and are skipped.
     */
    fun showErrors(list: List<FormItem>) {
        list.forEach { item ->
            if (item is AttributeField && item.error != null) {
                // The mapping mirrors onCreateViewHolder, e.g. CustomAttributeTypeText goes to
                // NumberFieldHolder. If the item is not in currentList, indexOfFirst returns -1,
                // the lookup finds nothing and no error is shown. The later cast assumes each
                // listed class is a CustomAttributeHolder.
                val targetClass = when (item) {
                    is FormItem.CustomAttributeTypeText -> NumberFieldHolder::class.java
                    is FormItem.CustomAttributeTypeTextArea -> TextFieldHolder::class.java
                    is FormItem.CustomAttributeTypeUrl -> UrlFieldHolder::class.java
                    is FormItem.CustomAttributeTypeDatePicker -> DateAttributeViewHolder::class.java
                    is FormItem.CustomAttributeTypeDateTimePicker -> DateTimeAttributeViewHolder::class.java
                    is FormItem.CustomAttributeTypeInteger -> IntegerAttributeViewHolder::class.java
                    is FormItem.CustomAttributeTypeFloat -> DecimalAttributeViewHolder::class.java
                    is FormItem.CustomAttributeTypeBoolean -> BooleanAttributeViewHolder::class.java
                    is FormItem.CustomAttributeTypeTel -> TextAttributeViewHolder::class.java
                    is FormItem.CustomAttributeTypeUnknown -> SelectFieldHolder::class.java
                    else -> null
                }
                // Matching is by the item's position in the current list. The error goes to the
                // holder stored at that position if it is of the expected class.
                targetClass?.let { clazz ->
                    viewHolders[currentList.indexOfFirst { it.uniqueId == item.uniqueId }]
                        ?.takeIf { clazz.isInstance(it) }?.let { holder ->
                            (holder as CustomAttributeHolder).showError(item.error!!)
                        }
                }
            }
        }
    }

    /**
     * Walks holders in map order, so the collected attributes follow the order in which positions
     * were first stored. Re-storing an existing key keeps its place, but a holder that moves
     * positions is re-added at the end.
     */
    private fun validateAndCollect(): Pair<Boolean, List<CustomAttribute>> {
        val attributeMap = mutableListOf<CustomAttribute>()
        var allValid = true

        viewHolders.values.forEach { viewHolder ->
            when (viewHolder) {
                is CustomAttributeHolder -> {
                    // The format check wins: a value that is both invalid and missing gets the
                    // format message. A valid but missing value gets the required message, and
                    // only values that pass both checks are collected. Holders that are not
                    // CustomAttributeHolder are ignored.
                    if (!viewHolder.isValid() || viewHolder.isValueMissing()) {
                        allValid = false

                        if (!viewHolder.isValid()) {
                            when (viewHolder) {
                                is UrlFieldHolder -> {
                                    // URL holders get their own invalid-URL message; every other
                                    // invalid holder shares one generic message.
                                    viewHolder.showError(translationsManager.getTranslationValueByKey(R.string.task_management_error_invalid_url))
                                }

                                else -> {
                                    viewHolder.showError(translationsManager.getTranslationValueByKey(R.string.ext_leaderboard_error_message))
                                }
                            }
                        } else if (viewHolder.isValueMissing()) {
                            viewHolder.showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))
                        }
                    } else {
                        // id falls back to 0L and name to "" when resolveAttribute returns null;
                        // the value is taken as getValue returns it.
                        attributeMap.add(
                            CustomAttribute(
                                id = viewHolder.resolveAttribute()?.id ?: 0L,
                                name = viewHolder.resolveAttribute()?.name ?: "",
                                value = viewHolder.getValue()
                            )
                        )
                    }
                }
            }
        }

        // The list still holds the attributes that passed even when allValid is false. For
        // example, with three holders and one missing a value, the result is (false, two
        // attributes).
        return Pair(allValid, attributeMap)
    }

}
