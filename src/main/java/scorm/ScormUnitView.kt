package scorm

import android.content.Context
import android.util.Pair
import android.widget.LinearLayout
import com.evrinex.core.task.model.config.UnitResult
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView

/**
 * Stands for a SCORM course in its unit card. The course runs in ScormViewScreen and reports its
 * results itself, so this view has no fields, no value and nothing to validate.
 */
class ScormUnitView(context: Context) : BaseUnitView(context) {

    private var result: UnitResult? = null

    override fun load() = Unit

    override fun getFieldUuid(): String = ""

    override fun setFieldValue(value: String) = Unit

    override fun getValue(): Any = Pair<String, Any?>(fieldUuid, result?.data)

    override fun isValid(): Boolean = false

    override fun isRequired(): Boolean = true

    override fun setViewToParent(parent: LinearLayout) = Unit

    override fun clear() = Unit

    override fun setUnitResult(result: UnitResult) {
        this.result = result
    }
}
