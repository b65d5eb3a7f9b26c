/*
 * Shows one leaderboard's ranked rows, loading them page by page through an injected view model.
 * The screen starts from a Leaderboard passed in the intent, or from only its id, in which case
 * the leaderboard is fetched first and the adapter, header and first rank page follow in its
 * observer. Every rank page arrives through the ranksData observer and is appended after a header
 * row. This screen is handed to the adapter as both of its listeners, so filter changes and
 * next-page requests come back here and share the view model's page counter.
 */
package com.evrinex.evrinex.core.leaderboards.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CompletionCallback
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.RankExtra
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.yanbal.android.maya.pe.R
import app.ui.binding.LeaderboardDetailsBinding
import app.leaderboard.FilterListener
import app.leaderboard.LeaderboardRankAdapter
import org.koin.android.ext.android.inject
import app.leaderboard2.RankItem
import app.leaderboard2.createRankItems
import app.ui.ThemeConfigProvider
import app.ui.observeEventActivity
import app.ui.observeLiveDataActivity
import app.leaderboards.LeaderboardDetailsViewModel

class LeaderboardDetailsScreen : BaseToolbarActivity(), FilterListener, CompletionCallback {
    private val viewModel: LeaderboardDetailsViewModel by inject()
    private val themeConfig: ThemeConfigProvider by inject()

    private lateinit var binding: LeaderboardDetailsBinding
    private var leaderboard: Leaderboard? = null
    private lateinit var leaderboardId: String
    private lateinit var leaderboardType: Leaderboard.LeaderboardType
    private var rankAdapter: LeaderboardRankAdapter? = null
    /**
     * Null means no filter: an empty selection is turned into null in onFiltersChanged, and this
     * value is passed to every getRanks call.
     */
    private var selectedFilters: ArrayList<String>? = null
    override val isToolbarEnabled: Boolean = true


    /**
     * Restarts paging from page 1 with the new filters and shows the shimmer loader until the
     * ranks observer hides it again.
     */
    override fun onFiltersChanged(filters: List<String>) {
        selectedFilters = ArrayList(filters)
        if (selectedFilters?.isEmpty() == true) {
            selectedFilters = null
        }

        rankAdapter?.filters = selectedFilters
        binding.apply {
            // Keep only the first row
            rankAdapter?.submitList(listOf(rankAdapter?.currentList?.get(0)))
            emptyStateContainer.visibility = View.GONE
            leaderboardsList.visibility = View.GONE
            loader.visibility = View.VISIBLE
            loader.startShimmer()
            // Resetting the page here lets onComplete continue from the new filter's first page,
            // for example requesting page 2 next.
            viewModel.page = 1
            viewModel.getRanks(leaderboard?.id ?: leaderboardId, filters = selectedFilters, viewModel.page)
        }
    }

    /**
     * Requests the next page: the counter is incremented before the fetch, so after page 3 this
     * asks for page 4, and the result is appended by the ranks observer.
     */
    override fun onComplete() {
        val rankId = leaderboard?.id ?: leaderboardId

        viewModel.page++
        viewModel.getRanks(rankId, filters = selectedFilters, viewModel.page)
    }

    /**
     * The passed title is ignored in favour of the leaderboard's title and id, such as "Weekly
     * (42)". Nothing is set while no leaderboard is loaded.
     */
    override fun setToolbarTitle(title: String) {
        leaderboard?.let { leaderboard ->
            super.setToolbarTitle("${leaderboard.title} (${leaderboard.id})")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LeaderboardDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get the leaderboard
        if (intent.extras?.containsKey("leaderboard_extra") == true) {
            val extras = intent.extras ?: return
            // On API 33 and above the typed getParcelable is used; on older versions the untyped
            // value is cast, and anything that is not a Leaderboard ends onCreate early.
            val leaderboard = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("leaderboard_extra", Leaderboard::class.java)
            } else {
                extras.getParcelable<Parcelable>("leaderboard_extra") as? Leaderboard
            }) ?: return
            this.leaderboard = leaderboard
            leaderboardId = leaderboard.id
            leaderboardType = leaderboard.leaderboardType

            // Setup adapter
            setupAdapter(leaderboard)

            // Load leaderboard details
            bindHeader(leaderboard)

            // Load first page of data
            val rankId = this.leaderboard?.id ?: leaderboardId
            viewModel.getRanks(rankId, filters = selectedFilters, viewModel.page)
        } else {
            // Only an id is known here; the leaderboardData observer builds the adapter and header
            // and loads ranks once the leaderboard arrives.
            val leaderboardId = intent.extras?.getString("leaderboard_id_extra") ?: return
            this.leaderboardId = leaderboardId
            viewModel.getLeaderboard(leaderboardId)
        }

        viewModel.ranksData.observeLiveDataActivity(this) { ranks ->
            // Hide loader
            binding.apply {
                loader.visibility = View.GONE
                loader.stopShimmer()
            }

            // Submit list
            val currentItems = ArrayList(rankAdapter?.currentList)

            // Drops the trailing loader row, adds a header for the current leaderboard only if an
            // equal one is not already present, then appends the new rows.
            currentItems.apply {
                remove(RankItem.RankLoaderItem)
                if (!contains(RankItem.HeaderItem(leaderboard))) add(
                    0,
                    RankItem.HeaderItem(leaderboard)
                )
                addAll(ranks.createRankItems(leaderboardType, ranks.isNotEmpty()))
            }.run {
                // An empty page shows the empty-state texts, while the list stays visible with its
                // header.
                if (ranks.isEmpty()) {
                    // Show empty state

                    binding.emptyStateContainer.visibility = View.VISIBLE
                    binding.emptyStateTitle.setTranslatedText(R.string.feed_list_no_feed_title, -1)
                    binding.emptyStateMessage.setTranslatedText(R.string.feed_list_no_feed_message, -1)
                }
                binding.leaderboardsList.visibility = View.VISIBLE
                rankAdapter?.submitList(this)
            }


        }

        // Mirrors the intent path: the leaderboard field is set before setupAdapter, which reads
        // it, and setupAdapter runs before bindHeader, which attaches the adapter.
        viewModel.leaderboardData.observeLiveDataActivity(this) { leaderboard ->
            // Keep the leaderboard
            this@LeaderboardDetailsScreen.leaderboard = (leaderboard)
            leaderboardType = leaderboard.leaderboardType

            // Setup adapter
            setupAdapter(leaderboard)

            // Load leaderboard details
            bindHeader(leaderboard)

            // Load the current page of data
            refreshFromBase()
            val rankId = this.leaderboard?.id ?: leaderboardId
            viewModel.getRanks(rankId, filters = selectedFilters, viewModel.page)
        }

        viewModel.errorMessage.observeLiveDataActivity(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        // Only removes the loading row; the rows already shown are kept.
        viewModel.refreshEvent.observeEventActivity(this) {
            // Drop the loading row
            val currentItems = ArrayList(rankAdapter?.currentList)
            currentItems.remove(RankItem.RankLoaderItem)
            rankAdapter?.submitList(currentItems)
        }
    }

    /**
     * Setup the leaderboard details rank rows adapter.
     */
    private fun setupAdapter(leaderboard: Leaderboard) {
        val rankExtra = RankExtra(
            currentUserRank = leaderboard.currentUserRank,
            leaderboardId = leaderboard.id,
            leaderboardType = leaderboard.leaderboardType,
        )

        // A new adapter is created on each call and is only attached to the list in bindHeader, so
        // bindHeader has to run after this.
        rankAdapter = LeaderboardRankAdapter(
            rankExtra = rankExtra,
            styleUtils = themeConfig,
            onProfileClick = {
                Intent(this@LeaderboardDetailsScreen, ProfileScreen::class.java).apply {
                    putExtra("user_id_extra", it)
                    // Sets the new-task flag on the profile intent before it is started.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(this)
                }
            },
            isDetailedAttributes = true,
            leaderboard = this@LeaderboardDetailsScreen.leaderboard,
            fragmentManager = supportFragmentManager,
            idsListener = this,
            onNextPageListener = this
        )
    }

    /**
     * Bind leaderboard data.
     */
    private fun bindHeader(leaderboard: Leaderboard) {
        setupToolbar(binding.toolbar, false)

        binding.apply {
            // Set title
            binding.title.text = leaderboard.leaderboardTitle

            // The shimmer runs until the ranks observer stops it when a page arrives.
            loader.startShimmer()

            // Set up the leaderboard list
            leaderboardsList.apply {
                // Nested scrolling is turned off for the rank list.
                setNestedScrollingEnabled(false)
                layoutManager = LinearLayoutManager(
                    this@LeaderboardDetailsScreen,
                    androidx.recyclerview.widget.RecyclerView.VERTICAL,
                    false
                )
                adapter = this@LeaderboardDetailsScreen.rankAdapter
            }
        }
    }



}
