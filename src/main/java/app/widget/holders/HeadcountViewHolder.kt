/*
 * Binds a headcount widget: title, description HTML, tinted icon, completed-user count and a
 * collapsible list of users whose rows come from HeadcountAdapter. bindHeadcount returns that list
 * and leaves it collapsed. Taps on the results header open or shut it through onToggleResults,
 * which animates the arrow and fades the list.
 */
package app.widget.holders

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewUtils
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import dashboard.HeadcountAdapter
import app.ui.binding.UserProgressBinding

class HeadcountViewHolder(itemView: View, private val fullscreenContainer: ViewGroup, private val activity: FragmentActivity) : WidgetViewHolder(itemView) {
    private val binding: UserProgressBinding = UserProgressBinding.bind(itemView)
    /**
     * Toggled by onToggleResults. bindHeadcount resets it to collapsed, along with the header
     * text, list visibility and arrow rotation.
     */
    private var expanded = false

    fun bindHeadcount(widget: Widget.HeadcountWidget): RecyclerView {
        val data = widget.data
        val description = widget.descriptionHtml
        binding.title.text = data.title
        loadHtml(binding.descriptionWebView, binding.descriptionContainer, description, activity, fullscreenContainer)
        binding.headcountUserIcon.colorFilter = ViewUtils.srcAtopFilter(getIconColor())
        binding.userProgressTitle.text = data.usersProgressTitle
        binding.completedCount.text = data.completedUserCount.toString()

        expanded = false
        binding.usersList.visibility = View.GONE
        // Cancels any running arrow rotation first so it cannot overwrite the reset to 0 degrees.
        binding.arrowImage.animate().cancel()
        binding.arrowImage.rotation = 0.0f
        binding.headerText.setTranslatedText(R.string.widget_show_results, -1)
        binding.headerText.setTextColor(getAccentColor())
        binding.arrowImage.colorFilter = ViewUtils.srcAtopFilter(getAccentColor())

        binding.resultsHeader.setOnClickListener { view -> onToggleResults(view) }

        val goalUsersValue = data.goalUsersValue
        // A missing goal is passed as 0.0f.
        val headcountAdapter = HeadcountAdapter(goalUsersValue ?: 0.0f)
        return binding.usersList.apply {
            layoutManager = LinearLayoutManager(itemView.context)
            adapter = headcountAdapter
            headcountAdapter.submitList(data.viewUsers)
        }
    }

    private fun onToggleResults(view: View) {
        expanded = !expanded
        binding.usersList.visibility = if (expanded) View.VISIBLE else View.GONE
        // Text comes from the translation manager by key, e.g. widget_hide_results once expanded.
        binding.headerText.text =
            getTranslationManager().getTranslationValueByKey(if (expanded) R.string.widget_hide_results else R.string.widget_show_results)
        binding.arrowImage.animate().rotation(if (expanded) 180.0f else 0.0f).start()

        // Alpha restarts at 0 on each toggle: opening fades it in to 1, while closing animates 0
        // to 0 on a list that is already hidden. setListener(null) drops any listener left on the
        // view's animator.
        binding.usersList.run {
            alpha = 0.0f
            animate().alpha(if (expanded) 1.0f else 0.0f)
                .setListener(null)
        }
    }
}
