/*
 * Renders one report field as a numbered, titled text input inside a parent LinearLayout. Later,
 * it either keeps the field editable or replaces it with a WebView that shows a stored result as
 * HTML. setViewToParent must run first, because it inflates rootView. Every other method reaches
 * its views through rootView with safe calls, so before that they do nothing. getValue and
 * getFieldUuid expose the report's uuid and the typed text. isRequired checks a required field for
 * text and then either marks the row rejected with an error or clears the error.
 */
package app.report.editor

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.content2.HtmlFormatter
import app.ui.OptionalTitleBinder
import app.ui.ScopedHelper
import app.ui.WebViewHelper
import app.ui.enableVideoInLayout
import app.ui.loadHtml
import com.google.android.material.textfield.TextInputLayout
import com.evrinex.core.task.model.config.UnitResult
import com.evrinex.core.task.model.config.form.Report
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView
import com.yanbal.android.maya.pe.R
import di.ViewIds
import di.ViewIds.description_editor
import di.ViewIds.editor_field_background
import di.ViewIds.root_editor
import di.ViewIds.title_editor
import di.ViewIds.value_editor
import org.jsoup.Jsoup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ReportFieldEditor(context: Context, private var report: Report?, private var fieldNumber:Int,
                        private var labelUtils: OptionalTitleBinder?) :
    BaseUnitView(context), KoinComponent {
    /**
     * Injected by Koin and used only in setUnitResult, to format a read-only result before Jsoup
     * parses it.
     */
    private val htmlUtils: HtmlFormatter by inject()
    private var rootView: View? = null
    /**
     * Set by the caller and handed to enableVideoInLayout when a read-only result is shown.
     */
    var fullScreenView: FrameLayout? = null

    override fun load(){
        rootView?.findViewById<TranslatableCompatEditText>(value_editor)?.isEnabled = false
    }

    override fun getFieldUuid(): String {
        // Returns an empty string when there is no report or it has no uuid.
        return report?.uuid?:""
    }

    // Field uuid paired with the entered text, trimmed of spaces and control characters.
    override fun getValue(): Any {
        return Pair(report?.uuid, rootView?.findViewById<TranslatableCompatEditText>(value_editor)?.text.toString().trim { it <= ' ' })
    }

    override fun clear(){
        rootView?.findViewById<CommonTextInputLayout>(editor_field_background)?.clearError()
    }

    override fun isValid(): Boolean {
        return TextUtils.isEmpty(rootView?.findViewById<TranslatableCompatEditText>(value_editor)?.text)
    }

    override fun isRequired(): Boolean {
        // Only an explicit false skips the text check. A null report or a null flag goes to the
        // check and is treated as required.
        val isValid = if (report?.isRequired == false)
            true
        else rootView?.findViewById<TranslatableCompatEditText>(value_editor)?.text?.isNotEmpty() == true
        if (!isValid) {
            applyBackgroundState(context, rootView?.findViewById(root_editor), "rejected")
            // The message appears only when the flag is exactly true, so a null flag gets the
            // rejected background without text. The key's own string is shown when no translation
            // exists.
            if (report?.isRequired == true) {
                setFieldValue(
                    translations.getTranslationValueByKey(R.string.error_field_is_required) ?: "R.string.error_field_is_required")
            }
        } else {
            // When the field passes, any earlier error is removed from the input layout.
            clear()
        }
        return isValid
    }

    override fun setFieldValue(errorMessage: String) {
        val layoutBackground = rootView?.findViewById<CommonTextInputLayout>(editor_field_background)
        layoutBackground?.showError(errorMessage)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setUnitResult(unitResultItem: UnitResult) {
        // The status is applied to the background before either display branch runs.
        applyBackgroundState(context, rootView?.findViewById(root_editor), unitResultItem.status)
        val result = getResultValue(unitResultItem, report?.uuid?:"")
        // Editable results stay in the text input. Other results hide both the input and its
        // layout and show the WebView instead.
        if (unitResultItem.isEditable) {
            rootView?.findViewById<TranslatableCompatEditText>(value_editor)?.visibility = VISIBLE
            rootView?.findViewById<WebView>(ViewIds.result)?.visibility = GONE

            bindText(rootView?.findViewById<TranslatableCompatEditText>(value_editor), result, unitResultItem.isEditable)
        } else {
            rootView?.findViewById<CommonTextInputLayout>(editor_field_background)?.visibility = GONE
            rootView?.findViewById<TranslatableCompatEditText>(value_editor)?.visibility = GONE
            rootView?.findViewById<WebView>(ViewIds.result)?.visibility = VISIBLE
            // When the result is null, the WebView is made visible but nothing is loaded into it.
            if (result != null) {
                // The WebView is configured first. The result is then formatted, parsed by Jsoup,
                // and loaded back as serialized HTML with a UTF-8 content type.
                WebViewHelper(ScopedHelper(context)).configure(rootView?.findViewById<WebView>(ViewIds.result))
                val document = Jsoup.parse(htmlUtils.formatHtml(result as String))
                rootView?.findViewById<WebView>(ViewIds.result)?.enableVideoInLayout(fullScreenView)
                rootView?.findViewById<WebView>(ViewIds.result)?.loadHtml(
                    document.html(),
                    "text/html; charset=utf-8",
                    "UTF-8"
                )
            }
        }
    }

    override fun setViewToParent(parent: LinearLayout) {
        // Inflated with attachToRoot false, so the row joins the parent only through the explicit
        // addView at the end.
        rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_report_field_editor, parent, false)
        setBackgroundToParentView(rootView?.findViewById(root_editor))

        rootView?.findViewById<CommonTextInputLayout>(editor_field_background)?.setTextInputLayoutFocusChangedListener(this)
        rootView?.findViewById<CommonTextInputLayout>(editor_field_background)?.applyConfiguration(configuration)
        rootView?.findViewById<TextInputLayout>(editor_field_background)?.hint = translations.getTranslationValueByKey(R.string.button_edit)
        // For example, fieldNumber 3 and the title Name give the text 3. Name.
        val title = "$fieldNumber. ${report?.title}"
        rootView?.findViewById<TextView>(title_editor)?.text = title
        // ColorStateList.valueOf applies secondaryColor to every state of the input's background.
        val tintList = ColorStateList.valueOf(secondaryColor)
        ViewCompat.setBackgroundTintList(
            rootView?.findViewById<TranslatableCompatEditText>(value_editor)!!,
            tintList,
        )
        // The link method makes links in the description clickable, and it is set even when the
        // description ends up hidden.
        rootView?.findViewById<TextView>(description_editor)?.movementMethod = LinkMovementMethod.getInstance()
        if(!report?.description.isNullOrEmpty()) {
            rootView?.findViewById<TextView>(description_editor)?.visibility = VISIBLE
            rootView?.findViewById<TextView>(description_editor)?.text = report?.description
        } else {
            rootView?.findViewById<TextView>(description_editor)?.visibility = GONE
        }

        // bindTitle receives the same numbered title. With no report, the field is treated as
        // required through the true default.
        labelUtils?.bindTitle(
            rootView?.findViewById<TextView>(title_editor)!!, title,
            report?.isRequired?:true, ContextCompat.getColor(context, R.color.secondary_text_color)
        )
        // The row is added only after every binding, so the parent receives a fully prepared view.
        parent.addView(rootView)
    }
}
