/*
 * Models the outcome of loading report tabs: either the received tabs or an error carrying an
 * optional message.
 */
package app.report

import com.evrinex.core.report.model.ReportTabs

sealed class ReportTabsEvent {
    data class TabsReceived(val tabs: ReportTabs) : ReportTabsEvent()
    data class Error(val message: String?) : ReportTabsEvent()
}
