/*
 * Shows the contact-us screen. The first onCreateView builds the binding, sets translated texts on
 * the toolbar title and two headings, and places a WidgetsFragment in the child container with a
 * location argument. Later calls return the same root view. Refresh on resume follows the toolbar
 * flag.
 */
package com.evrinex.evrinex.core.contact.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.FragmentContactUsBinding
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.evrinex.evrinex.core.widget.view.WidgetsFragment
import com.yanbal.android.maya.pe.R

class FragmentContactUs : BaseFragment(R.layout.layout_fragment_contact_us) {

    override var toolbarEnabled: Boolean = true

    private lateinit var binding: FragmentContactUsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated only once and reused afterwards
        if (!::binding.isInitialized) {
            binding = FragmentContactUsBinding.inflate(inflater, container, false)
            with(binding) {
                toolbarTitle.setTranslatedText(R.string.title_navigation_contact, -1)
                questionsTitle.setTranslatedText(R.string.title_do_you_have_any_questions_or_need_help, -1)
                channelsMessage.setTranslatedText(R.string.message_contact_us_on_the_following_service_channels, -1)
            }
            // The child fragment is added only inside this guard, so a reused view never gets a
            // second transaction. The replace call also removes any fragment already in the
            // container.
            addWidgetsFragment()
        }
        return binding.root
    }

    /**
     * toolbarEnabled starts as true here, so this returns true unless the field is changed
     * elsewhere.
     */
    override fun shouldRefreshOnResume(): Boolean = toolbarEnabled

    private fun addWidgetsFragment() {
        // Uses the child manager, so the widgets fragment follows this fragment's lifecycle. The
        // location value reaches it as its arguments bundle. commit() schedules the transaction
        // rather than running it at once.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragmentContainerWidgets,
                WidgetsFragment::class.java,
                bundleOf(
                    "widget_location_extra" to "contact_us"
                ),
                null
            )
            .commit()
    }
}
