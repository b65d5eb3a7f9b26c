/*
 * Shows one report tab by hosting a WidgetsFragment for the tab's location and switching between
 * that container and an empty-state message. onCreate registers a listener on the child fragment
 * manager, onViewCreated binds the view and adds the child, and the result the child posts decides
 * which of the two views is visible. The binding must exist before that result arrives.
 */
package app.report

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.report.model.ReportTab
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.widget.view.WidgetsFragment
import com.yanbal.android.maya.pe.R
import app.ui.binding.MenuReportBinding

internal class ReportTabFragment: BaseScreenFragment(R.layout.layout_fragment_menu_report) {

    private lateinit var binding: MenuReportBinding

    /**
     * Uses the typed getter on API 33 and later, else the untyped getter plus a safe cast; missing
     * arguments or a wrong type give null, and a null location is then passed to the widgets.
     */
    private val reportTab: ReportTab? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("report_tab_extra", ReportTab::class.java)
            } else {
                it.getParcelable<Parcelable>("report_tab_extra") as? ReportTab
            }
        }
    }

    val configuration: Configuration? by lazy {
        configurationsManager.getConfiguration()
    }

    private val secondaryColor by lazy {
        configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    private fun onWidgetsResult(requestKey: String, bundle: Bundle) {
        // A result without the key counts as empty: an empty bundle hides the container and shows
        // the message.
        val result = bundle.getBoolean("widgets_is_empty_extra", true)
        with(binding) {
            fragmentContainerWidgets.visibility = if(result) View.GONE else View.VISIBLE
            tvEmptyWidgets.visibility = if(result) View.VISIBLE else View.GONE
        }
    }

    private fun setupWidgetsFragment() {
        binding.fragmentContainerWidgets.visibility = View.VISIBLE
        // replace keeps a single widgets child in the container; the child is built from its class
        // with the location as arguments.
        childFragmentManager.beginTransaction().replace(
            R.id.fragmentContainerWidgets,
            WidgetsFragment::class.java,
            bundleOf("widget_location_extra" to reportTab?.location)
        ).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.setFragmentResultListener(
            "widgets_fragment_result_key",
            this,
            this::onWidgetsResult
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MenuReportBinding.bind(view)
        binding.appBarLayout.visibility = View.GONE
        binding.tvEmptyWidgets.setTranslatedText(R.string.msg_sorry_widgets_were_found, -1)
        setupWidgetsFragment()
    }
}
