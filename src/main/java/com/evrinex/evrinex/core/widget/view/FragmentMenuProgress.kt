package com.evrinex.evrinex.core.widget.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.yanbal.android.maya.pe.R
import app.ui.binding.FragmentMenuProgressBinding
import app.ui.setClickListener

class FragmentMenuProgress : BaseFragment(R.layout.layout_fragment_progres) {

    private lateinit var binding: FragmentMenuProgressBinding

    override fun isToolbarEnabled() = true

    private fun setupToolbar() {
        binding.toolbarLayout.also {
            // This replaces the host activity's support action bar with this layout's toolbar.
            hostActivity.setSupportActionBar(it.toolbar)

            hostActivity.supportActionBar?.also {
                it.setDisplayHomeAsUpEnabled(false)
            }

            it.title.apply {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.n900))
                setTranslatedText(R.string.title_navigation_progress, -1)
            }

            it.searchIcon.setClickListener {
                openGlobalSearch()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding survives view recreation, so a fragment returning from the back stack reuses
        // the same view. The toolbar is made the action bar again each time, as another screen
        // may have replaced it meanwhile.
        if (!::binding.isInitialized) {
            binding = FragmentMenuProgressBinding.inflate(inflater, container, false)
        }
        setupToolbar()
        return binding.root
    }
}
