/*
 * Maps a report's fieldType to one field view class and builds it with the same four arguments:
 * context, report, position and title binder. The context is fixed when the factory is built, so
 * every view it makes shares it. Matching compares against the Report constants by equality, tried
 * from top to bottom.
 */
package report

import android.content.Context
import app.report.editor.ReportFieldEditor
import app.ui.OptionalTitleBinder
import com.evrinex.core.task.model.config.form.Report
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.CheckBoxField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.CheckBoxListField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.DateField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.EmailField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ExternalLinkField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.FileField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ImageField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.NumberField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.PhoneNumberField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.SingleChoiceCheckBoxListField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.SliderField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.TextField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.UrlField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.VideoField

/**
 * Builds the view of one report field from its field type. A type this app does not know is shown
 * as a text field.
 */
class ReportFieldFactory(private val context: Context) {

    /**
     * Each call builds a new view, and nothing is cached or reused between positions.
     */
    fun create(report: Report, position: Int, titleBinder: OptionalTitleBinder): BaseUnitView =
        when (report.fieldType) {
            // EDITOR is the one type built by a class outside the field types package.
            Report.EDITOR -> ReportFieldEditor(context, report, position, titleBinder)
            Report.CHECKBOX -> CheckBoxField(context, report, position, titleBinder)
            Report.EMAIL -> EmailField(context, report, position, titleBinder)
            Report.PHONE_NUMBER -> PhoneNumberField(context, report, position, titleBinder)
            Report.DATE -> DateField(context, report, position, titleBinder)
            // NUMBER and POSITIVE_NUMBER share one view class. Any difference between them has to
            // come from the report itself, since no other argument tells them apart.
            Report.NUMBER, Report.POSITIVE_NUMBER -> NumberField(context, report, position, titleBinder)
            Report.DROPDOWN -> SingleChoiceCheckBoxListField(context, report, position, titleBinder)
            Report.CHECK_BOX_LIST -> CheckBoxListField(context, report, position, titleBinder)
            Report.FILE -> FileField(context, report, position, titleBinder)
            Report.IMAGE -> ImageField(context, report, position, titleBinder)
            Report.VIDEO -> VideoField(context, report, position, titleBinder)
            Report.SLIDER -> SliderField(context, report, position, titleBinder)
            // LINK and URL map to different views, ExternalLinkField and UrlField, so the two
            // constants must be kept apart when adding types.
            Report.LINK -> ExternalLinkField(context, report, position, titleBinder)
            // Order matters only if two constants share a value, in which case the first branch
            // wins.
            Report.URL -> UrlField(context, report, position, titleBinder)
            else -> TextField(context, report, position, titleBinder)
        }
}
