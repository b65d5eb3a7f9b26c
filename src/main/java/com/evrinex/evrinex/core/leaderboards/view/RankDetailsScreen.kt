/*
 * Shows the members of one leaderboard rank as a paged list, driven by a RankExtra passed in the
 * launching intent. onCreate reads that extra, builds the adapter and observers, then requests the
 * first page from the injected view model. The adapter calls back through onComplete to ask for
 * the next page. Each page that arrives is appended to what the adapter already holds, after any
 * loader placeholder is removed.
 */
package com.evrinex.evrinex.core.leaderboards.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.leaderboard.RankExtraAdapter
import app.callback.CompletionCallback
import com.evrinex.core.leaderboards.model.Rank
import com.evrinex.core.leaderboards.model.RankExtra
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import app.ui.binding.RankDetailsBinding
import app.leaderboard2.PositionItem
import app.leaderboard2.createPositionItems
import org.koin.android.ext.android.inject
import app.ui.observeEventActivity
import app.ui.observeLiveDataActivity
import app.leaderboards.RankDetailsViewModel

class RankDetailsScreen : BaseToolbarActivity(), CompletionCallback {

    private lateinit var binding: RankDetailsBinding
    private lateinit var positionsAdapter: RankExtraAdapter
    private lateinit var multipleRankExtra: RankExtra
    private lateinit var selectedRank: Rank
    private var communityFilters: List<String>? = null

    val viewModel: RankDetailsViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RankDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The typed getParcelableExtra overload exists from API 33; older versions use the untyped
        // call with a safe cast, so an extra of another type gives null.
        val extra: RankExtra? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("multiple_rank_extra", RankExtra::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("multiple_rank_extra") as? RankExtra
        }
        // If the extra or its selected rank is missing, onCreate stops here. No adapter, observers
        // or request are set up, and the screen stays empty.
        multipleRankExtra = extra ?: return
        selectedRank = multipleRankExtra.selectedRank ?: return
        communityFilters = multipleRankExtra.communityFilters

        // Passing this as the CompletionCallback lets the adapter trigger onComplete, which loads
        // the next page.
        positionsAdapter = RankExtraAdapter(themeConfigProvider, multipleRankExtra, this)

        setupToolbar(binding.toolbar, false)
        binding.navigationTitle.text = selectedRank.rank.toString()

        binding.loader.startShimmer()
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.participantsList.isNestedScrollingEnabled = false
        binding.participantsList.layoutManager = layoutManager
        binding.participantsList.adapter = positionsAdapter

        viewModel.positionsData.observeLiveDataActivity(this) {
            binding.loader.visibility = View.GONE
            binding.loader.stopShimmer()
            // remove drops only the first PositionLoaderItem. Earlier pages stay in place and the
            // new items go after them, so the list grows page by page.
            val list = positionsAdapter.currentList.toMutableList().apply {
                remove(PositionItem.PositionLoaderItem)
            }
            list.addAll(it.createPositionItems(multipleRankExtra.leaderboardType))
            positionsAdapter.submitList(list)
        }
        viewModel.errorMessage.observeLiveDataActivity(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        // A refresh event only clears the loader placeholder and adds no items.
        viewModel.refreshEvent.observeEventActivity(this) {
            val list = positionsAdapter.currentList.toMutableList().apply {
                remove(PositionItem.PositionLoaderItem)
            }
            positionsAdapter.submitList(list)
        }
        // The first request uses the view model's current page unchanged. For example, if page is
        // 1, this asks for page 1, and the next onComplete asks for page 2.
        viewModel.getPositions(
            leaderboardId = multipleRankExtra.leaderboardId,
            rankId = selectedRank.rank,
            filters = communityFilters.orEmpty(),
            page = viewModel.page
        )
    }

    override fun onComplete() {
        // The pre-increment stores the new page number in the view model before sending it, so
        // each later callback moves one page further.
        viewModel.getPositions(
            leaderboardId = multipleRankExtra.leaderboardId,
            rankId = selectedRank.rank,
            filters = communityFilters.orEmpty(),
            page = ++viewModel.page
        )
    }
}
