/*
 * Renders a sign-up form in a RecyclerView from a list of SignUpItem, diffed with
 * SignUpItemDiffCallback. getItemViewType maps each item subtype to the ordinal of a private enum.
 * onCreateViewHolder turns that ordinal back into the enum to pick a layout and holder class.
 * onBindViewHolder then dispatches on the holder class and casts the item at that position back to
 * the matching subtype. The FragmentManager given at construction and two click callbacks are
 * handed to the holders at bind time.
 */
package com.evrinex.evrinex.bundleAppAccess.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.signup.model.SignUpItem
import com.yanbal.android.maya.pe.R
import app.signup.holder.BooleanSelectorViewHolder
import app.signup.holder.ConsentViewHolder
import app.signup.holder.CoverViewHolder
import app.signup.holder.DateTimeViewHolder
import app.signup.holder.DateViewHolder
import app.signup.holder.DropdownViewHolder
import app.signup.holder.EmailViewHolder
import app.signup.holder.FloatViewHolder
import app.signup.holder.HiddenViewHolder
import app.signup.holder.IntegerViewHolder
import app.signup.holder.LabelViewHolder
import app.signup.holder.PasswordViewHolder
import app.signup.holder.PhoneViewHolder
import app.signup.holder.RegisterViewHolder
import app.signup.holder.RulesViewHolder
import app.signup.holder.TextAreaViewHolder
import app.signup.holder.TextViewHolder
import app.signup.holder.UnknownViewHolder
import app.signup.holder.UrlViewHolder

/**
 * The FragmentManager is passed on every bind to the dropdown, date, date-time and boolean
 * holders, which need it for their pickers.
 */
class SignUpAdapter(private val fragmentManager: FragmentManager) :
    ListAdapter<SignUpItem, RecyclerView.ViewHolder>(SignUpItemDiffCallback()) {

    /**
     * Read when the footer is bound, so assigning it after the footer is on screen has no effect
     * until that row is bound again.
     */
    var onSignUpClickCallback: (() -> Unit)? = null

    /**
     * Settable only through setCoverClickCallback, and likewise captured only when the cover row
     * is bound.
     */
    private var onCoverClickCallback: (() -> Unit)? = null

    fun setCoverClickCallback(callback: (() -> Unit)?) {
        onCoverClickCallback = callback
    }

    /**
     * The when has no else branch, so each new SignUpItem subtype needs a branch here and a
     * matching enum constant. For example, an Email item yields EMAIL.ordinal, which is 8.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is SignUpItem.Cover        -> SignUpViewType.COVER.ordinal
            is SignUpItem.Heading      -> SignUpViewType.HEADING.ordinal
            is SignUpItem.Footer       -> SignUpViewType.FOOTER.ordinal
            is SignUpItem.Text         -> SignUpViewType.TEXT.ordinal
            is SignUpItem.TextArea     -> SignUpViewType.TEXTAREA.ordinal
            is SignUpItem.Dropdown     -> SignUpViewType.DROPDOWN.ordinal
            is SignUpItem.Url          -> SignUpViewType.URL.ordinal
            is SignUpItem.Password     -> SignUpViewType.PASSWORD.ordinal
            is SignUpItem.Email        -> SignUpViewType.EMAIL.ordinal
            is SignUpItem.Float        -> SignUpViewType.FLOAT.ordinal
            is SignUpItem.Integer      -> SignUpViewType.INTEGER.ordinal
            is SignUpItem.Phone        -> SignUpViewType.PHONE.ordinal
            is SignUpItem.DatePicker     ->
                SignUpViewType.DATE_PICKER.ordinal
            is SignUpItem.DateTimePicker ->
                SignUpViewType.DATE_TIME_PICKER.ordinal
            is SignUpItem.BooleanSelector ->
                SignUpViewType.BOOLEAN.ordinal
            is SignUpItem.Rules        -> SignUpViewType.RULES.ordinal
            is SignUpItem.Consent      -> SignUpViewType.CONSENT.ordinal
            is SignUpItem.Hidden       -> SignUpViewType.HIDDEN.ordinal
            is SignUpItem.Unknown      -> SignUpViewType.UNKNOWN.ordinal
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Reverses getItemViewType by indexing the enum's values with the ordinal. Both directions
        // use the same enum, so reordering the constants keeps them consistent. Any viewType
        // outside 0 to 18 would throw, but RecyclerView only passes values returned by
        // getItemViewType.
        return when (SignUpViewType.values()[viewType]) {
            SignUpViewType.COVER -> CoverViewHolder(
                inflater.inflate(R.layout.item_sign_up_cover, parent, false)
            )
            // Heading and Footer items use LabelViewHolder and RegisterViewHolder, whose bind
            // calls below do not read the item at all.
            SignUpViewType.HEADING -> LabelViewHolder(
                inflater.inflate(R.layout.item_sign_up_heading, parent, false)
            )
            SignUpViewType.FOOTER -> RegisterViewHolder(
                inflater.inflate(R.layout.item_sign_up_footer, parent, false)
            )
            SignUpViewType.TEXT -> TextViewHolder(
                inflater.inflate(R.layout.item_sign_up_text, parent, false)
            )
            SignUpViewType.TEXTAREA -> TextAreaViewHolder(
                inflater.inflate(R.layout.item_sign_up_text_area, parent, false)
            )
            SignUpViewType.DROPDOWN -> DropdownViewHolder(
                inflater.inflate(R.layout.item_sign_up_drop_down, parent, false)
            )
            SignUpViewType.URL -> UrlViewHolder(
                inflater.inflate(R.layout.item_sign_up_url, parent, false)
            )
            SignUpViewType.PASSWORD -> PasswordViewHolder(
                inflater.inflate(R.layout.item_sign_up_password, parent, false)
            )
            SignUpViewType.EMAIL -> EmailViewHolder(
                inflater.inflate(R.layout.item_sign_up_email, parent, false)
            )
            SignUpViewType.FLOAT -> FloatViewHolder(
                inflater.inflate(R.layout.item_sign_up_float, parent, false)
            )
            SignUpViewType.INTEGER -> IntegerViewHolder(
                inflater.inflate(R.layout.item_sign_up_integer, parent, false)
            )
            SignUpViewType.PHONE -> PhoneViewHolder(
                inflater.inflate(R.layout.item_sign_up_phone_number, parent, false)
            )
            SignUpViewType.DATE_PICKER -> DateViewHolder(
                inflater.inflate(R.layout.item_sign_up_date_picker, parent, false)
            )
            SignUpViewType.DATE_TIME_PICKER -> DateTimeViewHolder(
                inflater.inflate(R.layout.item_sign_up_date_time_picker, parent, false)
            )
            SignUpViewType.BOOLEAN -> BooleanSelectorViewHolder(
                inflater.inflate(R.layout.item_sign_up_boolean, parent, false)
            )
            SignUpViewType.RULES -> RulesViewHolder(
                inflater.inflate(R.layout.item_sign_up_rules, parent, false)
            )
            SignUpViewType.CONSENT -> ConsentViewHolder(
                inflater.inflate(R.layout.item_sign_up_consent, parent, false)
            )
            SignUpViewType.HIDDEN -> HiddenViewHolder(
                inflater.inflate(R.layout.item_sign_up_hidden, parent, false)
            )
            SignUpViewType.UNKNOWN -> UnknownViewHolder(
                inflater.inflate(R.layout.item_sign_up_unknown, parent, false)
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The casts depend on the pairing set up by the two methods above: each holder class is
        // created only for one item subtype, and RecyclerView reuses holders only within the same
        // view type. Binding a holder to an item of another subtype would throw
        // ClassCastException.
        when (holder) {
            is CoverViewHolder ->
                holder.bindCover(getItem(position) as SignUpItem.Cover, onCoverClickCallback)
            is LabelViewHolder -> holder.showRegistrationLabel()
            is RegisterViewHolder -> holder.bindRegister(onSignUpClickCallback)
            is TextViewHolder ->
                holder.bindText(getItem(position) as SignUpItem.Text)
            is TextAreaViewHolder ->
                holder.bindTextArea(getItem(position) as SignUpItem.TextArea)
            is DropdownViewHolder ->
                holder.bindDropdown(getItem(position) as SignUpItem.Dropdown, fragmentManager)
            is UrlViewHolder ->
                holder.bindUrl(getItem(position) as SignUpItem.Url)
            is PasswordViewHolder ->
                holder.bindPassword(getItem(position) as SignUpItem.Password)
            is EmailViewHolder ->
                holder.bindEmail(getItem(position) as SignUpItem.Email)
            is FloatViewHolder ->
                holder.bindFloat(getItem(position) as SignUpItem.Float)
            is IntegerViewHolder ->
                holder.bindInteger(getItem(position) as SignUpItem.Integer)
            is PhoneViewHolder ->
                holder.bindPhone(getItem(position) as SignUpItem.Phone)
            is DateViewHolder ->
                holder.bindDate(getItem(position) as SignUpItem.DatePicker, fragmentManager)
            is DateTimeViewHolder ->
                holder.bindDateTime(getItem(position) as SignUpItem.DateTimePicker, fragmentManager)
            is BooleanSelectorViewHolder ->
                holder.bindBooleanSelector(
                    getItem(position) as SignUpItem.BooleanSelector,
                    fragmentManager
                )
            is RulesViewHolder ->
                holder.bindRules(getItem(position) as SignUpItem.Rules)
            is ConsentViewHolder ->
                holder.bindConsent(getItem(position) as SignUpItem.Consent)
            is HiddenViewHolder ->
                holder.bindHidden(getItem(position) as SignUpItem.Hidden)
            is UnknownViewHolder ->
                holder.bindUnknown(getItem(position) as SignUpItem.Unknown)
        }
    }

    /**
     * Declaration order fixes the ordinals, and those ordinals serve as the RecyclerView view type
     * ids, 19 in all from COVER at 0 to UNKNOWN at 18.
     */
    private enum class SignUpViewType {
        COVER,
        HEADING,
        FOOTER,
        TEXT,
        TEXTAREA,
        DROPDOWN,
        URL,
        PASSWORD,
        EMAIL,
        FLOAT,
        INTEGER,
        PHONE,
        DATE_PICKER,
        DATE_TIME_PICKER,
        BOOLEAN,
        RULES,
        CONSENT,
        HIDDEN,
        UNKNOWN
    }
}
