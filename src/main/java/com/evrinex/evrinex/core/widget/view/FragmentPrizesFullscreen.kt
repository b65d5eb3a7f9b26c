/*
 * Shows a level's prizes in a full-screen, horizontally paged slider that opens on a chosen prize,
 * under a toolbar whose search icon starts global search. The level and selected prize come from
 * the fragment arguments, and prizes without an image URL are dropped before the list reaches the
 * adapter. onCreateView fills the comment text and slider only on the first inflation, then wires
 * the toolbar each time. The previous and next buttons are first shown or hidden from the start
 * position, and PrizeScrollListener updates them whenever scrolling settles.
 */
package com.evrinex.evrinex.core.widget.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.evrinex.core.level.refactor.RewardsDataLevel
import com.evrinex.core.widget.model.Prize
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.yanbal.android.maya.pe.R
import dashboard.PrizeAdapter
import app.ui.binding.PrizesFullscreenBinding

class FragmentPrizesFullscreen : BaseFragment(R.layout.layout_fragment_prizes_fullscreen) {

    /**
     * Reads "level_extra" with the typed getParcelable on API 33 and later, and with an untyped
     * read plus safe cast before that; a missing or wrongly typed argument yields null.
     */
    private val level: RewardsDataLevel? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("level_extra", RewardsDataLevel::class.java)
        } else {
            arguments?.getParcelable<Parcelable>("level_extra") as? RewardsDataLevel
        }
    }

    /**
     * Read the same way from "selected_prize_extra"; null makes the slider start at the first
     * prize.
     */
    private val selectedPrize: Prize? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("selected_prize_extra", Prize::class.java)
        } else {
            arguments?.getParcelable<Parcelable>("selected_prize_extra") as? Prize
        }
    }

    private val adapter by lazy {
        PrizeAdapter()
    }

    /**
     * For prizes with image URLs "a", " " and null, only the first is kept; a null level or prize
     * list gives an empty list.
     */
    private val prizes by lazy {
        level?.prizes?.filterNot { it.prizeImageUrl.isNullOrBlank() } ?: emptyList()
    }

    /**
     * Assumes the slider uses a LinearLayoutManager; because of the pager snapping, the first
     * visible item is normally the prize in view.
     */
    private val currentPosition: Int
        get() = (binding.prizeSlider.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    private lateinit var binding: PrizesFullscreenBinding

    private fun setupToolbar() {
        val toolbar = binding.appBarLayout.findViewById<Toolbar>(R.id.toolbar)
        val navTitle = binding.appBarLayout.findViewById<TranslatableCompatTextView>(R.id.navigation_title)
        val searchIcon = binding.appBarLayout.findViewById<ImageView>(R.id.search_icon)

        // This runs on every view creation so the current action bar is bound to the newly found
        // toolbar.
        hostActivity.setSupportActionBar(toolbar)
        hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        navTitle.setTextColor(ContextCompat.getColor(hostActivity, R.color.primary_text_color))
        navTitle.text = level?.levelDescription
        searchIcon.setOnClickListener {
            // Taps are ignored while the fragment is not visible.
            if (!isVisible) return@setOnClickListener
            val intent = Intent(hostActivity, GlobalSearchScreen::class.java)
            startActivity(intent)
        }
    }

    private fun setupPrizeList() = with(binding.prizeSlider) {
        recyclerView.visibility = View.VISIBLE
        recyclerView.adapter = adapter
        adapter.submitList(prizes)
        recyclerView.addOnScrollListener(PrizeScrollListener(this))

        // Snaps the slider onto a single prize after each scroll
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        // indexOf relies on Prize equality; a selected prize that was filtered out or is absent
        // gives -1, which falls back to 0, while a selected prize at index 2 of 4 starts there
        // with both buttons shown.
        val selectedPosition = selectedPrize?.let(prizes::indexOf)?.takeIf { it >= 0 } ?: 0
        recyclerView.scrollToPosition(selectedPosition)

        previousButton.visibility = if (selectedPosition == 0) View.GONE else View.VISIBLE
        previousButton.setOnClickListener {
            // At position 0, the tap does nothing.
            if (currentPosition - 1 < 0) return@setOnClickListener
            recyclerView.smoothScrollToPosition(currentPosition - 1)
        }

        // With an empty list, lastIndex is -1, so the button is shown, but its click guard returns
        // at once.
        nextButton.visibility = if (selectedPosition == prizes.lastIndex) View.GONE else View.VISIBLE
        nextButton.setOnClickListener {
            if (currentPosition + 1 > prizes.lastIndex) return@setOnClickListener
            recyclerView.smoothScrollToPosition(currentPosition + 1)
        }

        // nextButton is the value of the with block and so the function's result.
        nextButton
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding survives view recreation, so content setup runs once; repeating it would reset
        // the slider and add another scroll listener.
        if (!::binding.isInitialized) {
            binding = PrizesFullscreenBinding.inflate(inflater, container, false)
            // The comment is hidden when the level is missing or its comment is blank.
            binding.levelCommentText.let {
                it.text = level?.levelComment
                it.visibility = if (level?.levelComment.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            setupPrizeList()
        }
        setupToolbar()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
