/*
 * Renders a flat list of notification items as three row kinds: a header with a master switch,
 * category titles, and one switch per preference. Switches are tinted from the current
 * configuration's theme parameters, with resource colors as fallbacks. ListAdapter diffs submitted
 * lists through NotificationDiffCallback, getItemViewType maps each item subclass to an enum
 * ordinal that onCreateViewHolder decodes back, and onBindViewHolder casts by holder type. User
 * toggles leave the adapter only through the onAdapterEvent callback as NotificationEvent values.
 * transportType must be assigned before the first header row is created, because the header holder
 * takes it in its constructor.
 */
package app.identity.social

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.settings.model.Type
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import databinding.ItemCategoryBinding
import databinding.ItemNotificationBinding
import databinding.ItemNotificationConfigHeaderBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.settings.notifications.NotificationEvent
import app.settings.notifications.NotificationItem
import app.ui.ViewUtils

class NotificationSettingsAdapter(private val onAdapterEvent: (NotificationEvent) -> Unit) :
    ListAdapter<NotificationItem, RecyclerView.ViewHolder>(NotificationDiffCallback()), KoinComponent {

    /**
     * Resolved lazily from Koin through the KoinComponent interface, so the adapter needs no
     * constructor dependency for it.
     */
    private val configurationsManager by inject<ConfigurationsManager>()

    // Theme parameters of the current configuration, read once
    private val parameters by lazy {
        // Null when the configuration or its config is missing; the bind code then falls back to
        // R.color.brand_secondary for both tints.
        configurationsManager.configuration?.config?.parameters
    }

    /**
     * Read only when a header holder is created, and reading it unassigned throws
     * UninitializedPropertyAccessException. Each HeaderViewHolder keeps its own copy, so
     * reassigning this later does not change headers that were already created.
     */
    lateinit var transportType: Type

    /**
     * The ordinals are the view type ints handed to RecyclerView, and onCreateViewHolder indexes
     * values() with them, so both directions must go through this enum.
     */
    private enum class ItemViewType {
        HEADER, CATEGORY, PREFERENCE,
    }

    /**
     * The when has no else branch, so it must cover every NotificationItem subclass, and adding a
     * subclass needs a new branch here and in the holder code.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is NotificationItem.Preference -> return ItemViewType.PREFERENCE.ordinal
            is NotificationItem.Category -> ItemViewType.CATEGORY.ordinal
            is NotificationItem.Header -> ItemViewType.HEADER.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ItemViewType.values()[viewType]) {
            ItemViewType.PREFERENCE -> {
                val view = inflater.inflate(R.layout.item_notification, parent, false)
                PreferenceViewHolder(view)
            }

            ItemViewType.CATEGORY -> {
                val view = inflater.inflate(R.layout.item_category, parent, false)
                CategoryViewHolder(view)
            }

            ItemViewType.HEADER -> {
                val view = inflater.inflate(R.layout.item_notification_config_header, parent, false)
                HeaderViewHolder(view, transportType)
            }

        }
    }

    /**
     * Each cast relies on getItemViewType having chosen this holder type for the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PreferenceViewHolder -> holder.bind(getItem(position) as NotificationItem.Preference)
            is CategoryViewHolder -> holder.bind(getItem(position) as NotificationItem.Category)
            is HeaderViewHolder -> holder.bind(getItem(position) as NotificationItem.Header)
        }
    }

    inner class PreferenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemNotificationBinding.bind(itemView)

        /**
         * Lazy, so the color resource is resolved once per holder, on the first bind that uses it.
         */
        private val trackColor by lazy {
            ContextCompat.getColor(itemView.context, R.color.n300)
        }
        private val thumbColor by lazy {
            ContextCompat.getColor(itemView.context, R.color.n050)
        }

        fun bind(preference: NotificationItem.Preference) {
            val item = preference.notificationConfigItem
            binding.notificationTitle.text = item.notificationType?.title

            val parameters = parameters
            val accentColor = parameters?.colorSecondary
            val context = itemView.context
            // The thumb uses the configured secondary color when it parses, otherwise
            // brand_secondary, combined with the neutral thumbColor into one state list.
            binding.notificationSwitch.thumbTintList = ViewUtils.createCheckColorStateList(
                ViewUtils.parseColorOrDefault(
                    accentColor, context, R.color.brand_secondary
                ), thumbColor
            )

            val trackingColor = parameters?.colorSecondaryP100
            binding.notificationSwitch.trackTintList = ViewUtils.createCheckColorStateList(
                ViewUtils.parseColorOrDefault(
                    trackingColor, context, R.color.brand_secondary
                ), trackColor
            )

            // The listener from an earlier bind is still attached at this point, but it ignores
            // this change because the switch is not pressed.
            binding.notificationSwitch.isChecked = item.isEnabled

            // React only to changes made by the user
            binding.notificationSwitch.setOnCheckedChangeListener { it, newValue ->
                if (binding.notificationSwitch.isPressed) {
                    togglePreference()
                }
            }

            // Hidden preferences keep their position in the list, and only the row collapses with
            // GONE.
            binding.root.visibility =
                if (preference.isVisible) View.VISIBLE else View.GONE

        }

        private fun togglePreference() {
            // Read when the switch is toggled rather than at bind, so the position reflects any
            // moves made since the row was bound.
            val position = bindingAdapterPosition
            val preferenceItem = getItem(position) as NotificationItem.Preference
            val item = preferenceItem.notificationConfigItem

            // Changes the object held by the current list in place instead of submitting a new
            // list. For example, an enabled item becomes disabled and its frequency is reset to
            // the first option's value, if any options exist.
            item.isEnabled = !item.isEnabled
            item.frequencyOptions?.firstOrNull()?.let { item.frequency = it.value }

            onAdapterEvent(
                NotificationEvent.OnNotificationClicked(
                    item
                )
            )
        }
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemCategoryBinding.bind(itemView)

        fun bind(category: NotificationItem.Category) {
            binding.categoryTitle.text = category.title
            binding.root.visibility =
                if (category.isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * transportType is fixed per holder, so recycled header holders keep the label chosen at
     * creation.
     */
    inner class HeaderViewHolder(itemView: View, private val transportType: Type) :
        RecyclerView.ViewHolder(itemView) {
        private val binding = ItemNotificationConfigHeaderBinding.bind(itemView)

        private val trackColor by lazy {
            ContextCompat.getColor(itemView.context, R.color.n300)
        }
        private val thumbColor by lazy {
            ContextCompat.getColor(itemView.context, R.color.n050)
        }

        fun bind(preferenceItem: NotificationItem.Header) {
            val parameters = parameters
            val accentColor = parameters?.colorSecondary
            val context = itemView.context
            binding.headerSwitch.thumbTintList = ViewUtils.createCheckColorStateList(
                ViewUtils.parseColorOrDefault(
                    accentColor, context, R.color.brand_secondary
                ), thumbColor
            )

            val trackingColor = parameters?.colorSecondaryP100
            binding.headerSwitch.trackTintList = ViewUtils.createCheckColorStateList(
                ViewUtils.parseColorOrDefault(
                    trackingColor, context, R.color.brand_secondary
                ), trackColor
            )

            binding.headerSwitch.isChecked = preferenceItem.isEnabled

            // Any transport other than email, push or in-app push gets the general profile
            // notifications label.
            val text = when (transportType) {
                Type.TRANSPORT_EMAIL -> R.string.label_notification_allow_email_notification
                Type.TRANSPORT_PUSH -> R.string.label_notification_allow_push_notification
                Type.TRANSPORT_NCENTER_PUSH -> R.string.label_notification_allow_in_app_notification
                else -> R.string.label_profile_settings_notifications
            }

            binding.headerTitle.setTranslatedText(text, -1)

            // Reports only the switch's new state; unlike preference rows, the header item is not
            // changed here, so updating it is left to the event's receiver.
            binding.headerSwitch.setOnCheckedChangeListener { it, newValue ->
                if (binding.headerSwitch.isPressed) {
                    onAdapterEvent(NotificationEvent.OnSwitchValueChanged(binding.headerSwitch.isChecked))
                }
            }
        }
    }
}
