/*
 * Renders the form and quiz fields of a unit in a RecyclerView, one row per UnitItem, each with a
 * holder suited to its report or quiz kind. getItemViewType sorts each item, first by its UnitItem
 * subtype and then by its report class or quiz mode, into an ordinal of the private
 * UnitDetailsType enum. onCreateViewHolder inflates the matching layout and holder from that
 * ordinal. Full binds go through bindItemInternal, while partial updates arrive as payloads
 * holding lists of change keys that call narrower holder methods. Every holder except the
 * placeholder gets the onEvent callback, through which rows send FormEvents out.
 */
package app.unit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.diff.ContentDiffCallback
import app.taskunit.FormEvent
import app.taskunit.UnitItem
import app.ui.forms.BaseUploadViewHolder
import app.ui.forms.CheckboxQuizViewHolder
import app.ui.forms.CheckboxViewHolder
import app.ui.forms.DatePickerViewHolder
import app.ui.forms.EmailFieldHolder
import app.ui.forms.FileItemHolder
import app.ui.forms.ImageItemHolder
import app.ui.forms.MultiChoiceViewHolder
import app.ui.forms.NumberFieldHolder
import app.ui.forms.PlaceholderViewHolder
import app.ui.forms.RadioQuizViewHolder
import app.ui.forms.ReportButtonHolder
import app.ui.forms.ReportRadioViewHolder
import app.ui.forms.SliderViewHolder
import app.ui.forms.TextFieldHolder
import app.ui.forms.TextInputViewHolder
import app.ui.forms.UploadFieldViewHolder
import app.ui.forms.UploadedFileViewHolder
import app.ui.forms.UrlViewHolder
import app.ui.forms.ValueViewHolder
import com.evrinex.core.task.refactor.model.config.form.Report
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent

class UnitDetailsAdapter(
    private val onEvent: (FormEvent) -> Unit
) : ListAdapter<UnitItem, BaseUploadViewHolder<out UnitItem>>(ContentDiffCallback()),
    KoinComponent {

    /**
     * Every row, the placeholder included, is fully bound through bindItemInternal with the item
     * at this position; the cast drops the out projection so that the item can be passed in.
     */
    override fun onBindViewHolder(holder: BaseUploadViewHolder<out UnitItem>, position: Int) {
        val item = currentList[position]
        (holder as BaseUploadViewHolder<UnitItem>).bindItemInternal(item)
    }

    override fun onBindViewHolder(
        holder: BaseUploadViewHolder<out UnitItem>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Each payload is a list of change keys; each key refreshes one part of the row
        val changes = payloads.flatMap { (it as? List<*>).orEmpty() }.filterIsInstance<String>()
        // No list payloads, or lists with no strings, fall back to super, which
        // does a full bind through the two-argument onBindViewHolder.
        if (changes.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // A full-item key overrides every other key in the same batch: the row is rebound once and
        // the remaining keys are skipped.
        if (changes.contains("update_full_item")) {
            (holder as BaseUploadViewHolder<UnitItem>).bindItemInternal(getItem(position))
            return
        }
        // The remaining keys can combine and always run in this fixed order; for example, changes
        // ["update_error", "update_data"] call bindItem first, then bindItemNoStatus. Unknown keys
        // are ignored, so a batch holding only unknown strings binds nothing and does not fall
        // back to super.
        if (changes.contains("update_data")) {
            (holder as BaseUploadViewHolder<UnitItem>).bindItem(getItem(position))
        }
        if (changes.contains("update_error")) {
            (holder as BaseUploadViewHolder<UnitItem>).bindItemNoStatus(getItem(position))
        }
        // File and progress keys act only on rows whose item is a ReportFileDetailsItem and whose
        // holder is an UploadFieldViewHolder; all other rows are left unchanged.
        if (changes.contains("update_file")) {
            bindFileUpdate(holder, position)
        }
        if (changes.contains("update_progress")) {
            bindProgressUpdate(holder, position)
        }
    }

    /**
     * Quiz items split by answer mode: isMultiple true gives ordinal 18 (QUIZ_MULTIPLE_ANSWER,
     * checkbox holder), while false gives 17 (QUIZ_SINGLE_ANSWER, radio holder).
     */
    private fun quizViewTypeOf(item: UnitItem.QuizDetailsItem): Int =
        if (item.quiz.isMultiple) UnitDetailsType.QUIZ_MULTIPLE_ANSWER.ordinal else UnitDetailsType.QUIZ_SINGLE_ANSWER.ordinal

    /**
     * File-type items map their report class to FILE, IMAGE or VIDEO; any other report class falls
     * back to the unknown placeholder row.
     */
    private fun reportViewTypeOf(item: UnitItem.ReportFileDetailsItem): Int =
        when (item.report) {
            is Report.FileReport -> UnitDetailsType.FILE_UNIT_DETAILS.ordinal
            is Report.ImageReport -> UnitDetailsType.IMAGE_UNIT_DETAILS.ordinal
            is Report.VideoReport -> UnitDetailsType.VIDEO_UNIT_DETAILS.ordinal
            else -> UnitDetailsType.UNKNOWN_UNIT_DETAILS.ordinal
        }

    /**
     * Field-type items map each report class to its own type; any report class not listed here,
     * file, image and video reports included, yields UNKNOWN_UNIT_DETAILS.
     */
    private fun unitViewTypeOf(item: UnitItem.ReportDetailsItem): Int =
        when (item.report) {
            is Report.CheckboxListReport -> UnitDetailsType.CHECKBOX_LIST_UNIT_DETAILS.ordinal
            is Report.CheckboxReport -> UnitDetailsType.CHECKBOX_UNIT_DETAILS.ordinal
            is Report.DateReport -> UnitDetailsType.DATE_UNIT_DETAILS.ordinal
            is Report.SingleChoiceReport -> UnitDetailsType.SINGLE_CHOICE_UNIT_DETAILS.ordinal
            is Report.EditorReport -> UnitDetailsType.EDITOR_UNIT_DETAILS.ordinal
            is Report.EmailReport -> UnitDetailsType.EMAIL_UNIT_DETAILS.ordinal
            is Report.LinkReport -> UnitDetailsType.LINK_UNIT_DETAILS.ordinal
            is Report.NumberReport -> UnitDetailsType.NUMBER_UNIT_DETAILS.ordinal
            is Report.PhoneNumberReport -> UnitDetailsType.PHONE_NUMBER_UNIT_DETAILS.ordinal
            is Report.PositiveNumberReport -> UnitDetailsType.POSITIVE_NUMBER_UNIT_DETAILS.ordinal
            is Report.SliderReport -> UnitDetailsType.SLIDER_UNIT_DETAILS.ordinal
            is Report.TextReport -> UnitDetailsType.TEXT_UNIT_DETAILS.ordinal
            is Report.UrlReport -> UnitDetailsType.URL_UNIT_DETAILS.ordinal
            else -> UnitDetailsType.UNKNOWN_UNIT_DETAILS.ordinal
        }

    /**
     * Returns without doing anything when the item at pos is not a file item, so a file key sent
     * for another row has no effect.
     */
    private fun bindFileUpdate(holder: BaseUploadViewHolder<out UnitItem>, pos: Int) {
        val item = getItem(pos) as? UnitItem.ReportFileDetailsItem ?: return
        (holder as? UploadFieldViewHolder)?.updateState(item)
    }

    /**
     * Uses the same guards as bindFileUpdate, but passes the item to updateProgress instead of
     * updateState.
     */
    private fun bindProgressUpdate(holder: BaseUploadViewHolder<out UnitItem>, pos: Int) {
        val item = getItem(pos) as? UnitItem.ReportFileDetailsItem ?: return
        (holder as? UploadFieldViewHolder)?.updateProgress(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseUploadViewHolder<UnitItem> {
        val inflater = LayoutInflater.from(parent.context)
        // The ordinal from getItemViewType is turned back into the enum by index, and every value
        // has a branch except UNKNOWN_UNIT_DETAILS, which reaches else. For example, a
        // ReportDetailsItem holding a SliderReport gives 13, which inflates the slider layout and
        // a SliderViewHolder.
        return when (UnitDetailsType.values()[viewType]) {
            UnitDetailsType.CHECKBOX_LIST_UNIT_DETAILS -> MultiChoiceViewHolder(
                inflater.inflate(R.layout.item_unit_details_checkbox_list, parent, false),
                onEvent
            )
            UnitDetailsType.CHECKBOX_UNIT_DETAILS -> CheckboxViewHolder(
                inflater.inflate(R.layout.item_unit_details_checkbox, parent, false),
                onEvent
            )
            UnitDetailsType.DATE_UNIT_DETAILS -> DatePickerViewHolder(
                inflater.inflate(R.layout.item_unit_details_date, parent, false),
                onEvent
            )
            UnitDetailsType.SINGLE_CHOICE_UNIT_DETAILS -> ReportRadioViewHolder(
                inflater.inflate(R.layout.item_unit_details_single_choice, parent, false),
                onEvent
            )
            UnitDetailsType.EDITOR_UNIT_DETAILS -> TextInputViewHolder(
                inflater.inflate(R.layout.item_unit_details_editor, parent, false),
                onEvent
            )
            UnitDetailsType.EMAIL_UNIT_DETAILS -> EmailFieldHolder(
                inflater.inflate(R.layout.item_unit_details_email, parent, false),
                onEvent
            )
            // File, image and video rows inflate the same upload layout but use different holders.
            UnitDetailsType.FILE_UNIT_DETAILS -> FileItemHolder(
                inflater.inflate(R.layout.item_file_upload_unit, parent, false), onEvent
            )
            UnitDetailsType.IMAGE_UNIT_DETAILS -> ImageItemHolder(
                inflater.inflate(R.layout.item_file_upload_unit, parent, false), onEvent
            )
            UnitDetailsType.LINK_UNIT_DETAILS -> ReportButtonHolder(
                inflater.inflate(R.layout.item_unit_details_external_link, parent, false),
                onEvent
            )
            // Plain and positive number reports share one layout and holder, so any difference
            // between them has to come from the bound item.
            UnitDetailsType.NUMBER_UNIT_DETAILS, UnitDetailsType.POSITIVE_NUMBER_UNIT_DETAILS -> NumberFieldHolder(
                inflater.inflate(R.layout.item_unit_details_number, parent, false),
                onEvent
            )
            UnitDetailsType.PHONE_NUMBER_UNIT_DETAILS -> TextFieldHolder(
                inflater.inflate(R.layout.item_unit_details_phone_number, parent, false),
                onEvent
            )
            UnitDetailsType.SLIDER_UNIT_DETAILS -> SliderViewHolder(
                inflater.inflate(R.layout.item_unit_details_slider, parent, false),
                onEvent
            )
            UnitDetailsType.TEXT_UNIT_DETAILS -> ValueViewHolder(
                inflater.inflate(R.layout.item_unit_details_text, parent, false),
                onEvent
            )
            UnitDetailsType.URL_UNIT_DETAILS -> UrlViewHolder(
                inflater.inflate(R.layout.item_unit_details_url, parent, false),
                onEvent
            )
            UnitDetailsType.QUIZ_SINGLE_ANSWER -> RadioQuizViewHolder(
                inflater.inflate(R.layout.item_unit_details_quiz_single_answer, parent, false),
                onEvent
            )

            UnitDetailsType.QUIZ_MULTIPLE_ANSWER -> CheckboxQuizViewHolder(
                inflater.inflate(R.layout.item_unit_details_quiz_multiple_answer, parent, false),
                onEvent
            )

            UnitDetailsType.VIDEO_UNIT_DETAILS -> UploadedFileViewHolder(
                inflater.inflate(R.layout.item_file_upload_unit, parent, false),
                onEvent
            )
            else -> PlaceholderViewHolder(
                inflater.inflate(R.layout.item_unit_details_unknown, parent, false)
            )
        } as BaseUploadViewHolder<UnitItem>

    }

    /**
     * Items that are none of the three handled UnitItem subtypes get ordinal 0, the placeholder
     * row.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is UnitItem.ReportDetailsItem -> unitViewTypeOf(item)
            is UnitItem.QuizDetailsItem -> quizViewTypeOf(item)
            is UnitItem.ReportFileDetailsItem -> reportViewTypeOf(item)
            else -> UnitDetailsType.UNKNOWN_UNIT_DETAILS.ordinal
        }

    /**
     * Each value's position is its view type number. Reordering the values changes the numbers but
     * not the mapping, because both directions use this enum.
     */
    private enum class UnitDetailsType {
        UNKNOWN_UNIT_DETAILS,
        CHECKBOX_LIST_UNIT_DETAILS,
        CHECKBOX_UNIT_DETAILS,
        DATE_UNIT_DETAILS,
        SINGLE_CHOICE_UNIT_DETAILS,
        EDITOR_UNIT_DETAILS,
        EMAIL_UNIT_DETAILS,
        FILE_UNIT_DETAILS,
        IMAGE_UNIT_DETAILS,
        LINK_UNIT_DETAILS,
        NUMBER_UNIT_DETAILS,
        PHONE_NUMBER_UNIT_DETAILS,
        POSITIVE_NUMBER_UNIT_DETAILS,
        SLIDER_UNIT_DETAILS,
        TEXT_UNIT_DETAILS,
        URL_UNIT_DETAILS,
        VIDEO_UNIT_DETAILS,
        QUIZ_SINGLE_ANSWER,
        QUIZ_MULTIPLE_ANSWER
    }
}
