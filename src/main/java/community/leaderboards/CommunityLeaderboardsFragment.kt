/*
 * Shows a community's leaderboards list and, for a selected leaderboard, a details panel with its
 * ranks, switching between the two panels as the view model's LiveData streams change. Each state
 * stream goes from observeViewModel into a render or show method, which toggles the shimmer, the
 * empty state and the lists, then hands a copied list to the matching adapter. Paging flows the
 * other way: each adapter calls its CompletionCallback, which asks the view model for the next
 * page. The rank adapter only exists after a leaderboard has been selected.
 */
package community.leaderboards

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.leaderboard.LeaderboardAdapter
import app.leaderboard.LeaderboardRankAdapter
import app.leaderboard2.RankItem
import app.leaderboard2.LeaderboardItem
import app.leaderboards.CommunityLeaderboardsViewModel
import app.resource.Resource
import app.callback.CompletionCallback
import app.ui.ThemeConfigProvider
import app.ui.binding.FragmentCommunityLeaderboardsBinding
import app.ui.binding.LayoutCommunityLeaderboardDetailsBinding
import app.ui.htmlToPlainText
import app.ui.observeFragment
import app.ui.setOnClick
import app.ui.setShimmerVisible
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.RankExtra
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.yanbal.android.maya.pe.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityLeaderboardsFragment : BaseFragment(R.layout.fragment_community_leaderboards) {

    /**
     * Inflated once and kept across view recreation, so returning to this fragment reuses the same
     * view hierarchy.
     */
    private lateinit var binding: FragmentCommunityLeaderboardsBinding
    /**
     * Stays null until showLeaderboardDetails runs, and is replaced on every selection; showRanks
     * skips submission through the safe call while it is null.
     */
    private var ranksAdapter: LeaderboardRankAdapter? = null

    override val configurationsManager: ConfigurationsManager by inject()
    val imageLoader: ThemeConfigProvider by inject()

    /**
     * Computed on first access: the configured colour string is parsed with Color.parseColor,
     * which throws on an unparsable value; with no configured value it falls back to
     * brand_secondary. Needs an attached context the first time it is read.
     */
    private val secondaryColor: Int by lazy {
        configurationsManager.configuration?.config?.parameters?.colorSecondary?.value
            ?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    /**
     * Installs the expand/collapse toggle; maxLines equal to Int.MAX_VALUE means expanded, and 5
     * means collapsed.
     */
    private fun setupShowMoreButton(): TranslatableMaterialButton = with(binding.layoutLeaderboardDetails) {
        btnShowMore.apply {
            setTranslatedText(R.string.button_show_more, -1)
            setTextColor(secondaryColor)
            setOnClick {
                // Example: a 9-line description is collapsed to 5 by updateDescriptionLines, so
                // the first click expands it and shows "show less"; the next click restores 5
                // lines.
                if (tvDescription.maxLines == Int.MAX_VALUE) {
                    tvDescription.maxLines = 5
                    setTranslatedText(R.string.button_show_more, -1)
                    setIconResource(R.drawable.arrow_line_down)
                } else {
                    tvDescription.maxLines = Int.MAX_VALUE
                    setTranslatedText(R.string.button_show_less, -1)
                    setIconResource(R.drawable.arrow_line_up)
                }
            }
        }
    }

    private fun showLeaderboardDetails(leaderboard: Leaderboard) = with(binding.layoutLeaderboardDetails) {
        tvTitle.text = leaderboard.leaderboardTitle

        tvDescription.apply {
            isVisible = !leaderboard.description.isNullOrBlank()
            // Reset to unlimited so lineCount reports the full length before
            // updateDescriptionLines decides whether to collapse.
            maxLines = Int.MAX_VALUE
            // Posted so the check runs after layout, when lineCount reflects the text assigned on
            // the next line.
            post { updateDescriptionLines(this@with, this) }
            text = leaderboard.description?.htmlToPlainText()
        }

        // A fresh adapter per selected leaderboard, carrying its id, type and current user rank;
        // reaching the end of the list requests the next rank page.
        ranksAdapter = LeaderboardRankAdapter(
            rankExtra = RankExtra(
                currentUserRank = leaderboard.currentUserRank,
                leaderboardId = leaderboard.id,
                leaderboardType = leaderboard.leaderboardType
            ),
            styleUtils = imageLoader,
            onProfileClick = { viewModel.openProfile(it) },
            isDetailedAttributes = true,
            onNextPageListener = object : CompletionCallback {
                override fun onComplete() {
                    viewModel.loadNextRankPage()
                }
            }
        )

        rvRanks.adapter = ranksAdapter
    }

    private fun updateDescriptionLines(
        binding: LayoutCommunityLeaderboardDetailsBinding,
        descriptionView: TextView
    ) = with(binding) {
        // The threshold matches the collapsed height in setupShowMoreButton: 8 lines are clamped
        // to 5 and the button appears, while 3 lines hide the button.
        if (descriptionView.lineCount > 5) {
            descriptionView.maxLines = 5
            btnShowMore.setTranslatedText(R.string.button_show_more, -1)
            btnShowMore.setIconResource(R.drawable.arrow_line_down)
            btnShowMore.isVisible = true
        } else {
            btnShowMore.isVisible = false
        }
    }

    private fun showEmptyState() {
        // The click listener is attached once during view setup, not each time a leaderboard is
        // shown.
        setupShowMoreButton()

        binding.layoutLeaderboardDetails.apply {
            tvEmptyTitle.setTranslatedText(R.string.feed_list_no_feed_title, -1)
            tvEmptyMessage.setTranslatedText(R.string.feed_list_no_feed_message, -1)
        }
    }

    /**
     * Lazy, so one adapter lives for the fragment instance and is reused when the view is
     * recreated.
     */
    private val leaderboardsAdapter by lazy {
        LeaderboardAdapter(object : CompletionCallback {
            override fun onComplete() {
                viewModel.loadNextLeaderboardPage()
            }
        }, { viewModel.openProfile(it) })
    }

    private fun setupLists() = with(binding.layoutLeaderboards) {
        tvEmptyTitle.setTranslatedText(R.string.leaderboard_leaderboards_list_empty, -1)
        tvEmptyDescription.setTranslatedText(R.string.leaderboard_empty_state_description, -1)
        rvLeaderboards.adapter = leaderboardsAdapter
    }

    private fun setupViews() {
        setupLists()
        showEmptyState()
    }

    private fun openProfile(userId: Long) {
        // Starts the profile screen with the user id as an extra and the NEW_TASK flag.
        startActivity(Intent(requireContext(), ProfileScreen::class.java).apply {
            putExtra("user_id_extra", userId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    private fun showLeaderboards(items: List<LeaderboardItem>) = with(binding.layoutLeaderboards) {
        // An empty list shows the empty-state container instead of the list, and vice versa.
        emptyStateContainer.isVisible = items.isEmpty()
        rvLeaderboards.isVisible = items.isNotEmpty()
        // A copy is passed so the adapter receives a list object distinct from the one held by the
        // view model.
        leaderboardsAdapter.submitList(items.toList())
    }

    private fun showRanks(items: List<RankItem>) = with(binding.layoutLeaderboardDetails) {
        emptyStateContainer.isVisible = items.isEmpty()
        rvRanks.isVisible = items.isNotEmpty()
        ranksAdapter?.submitList(items.toList())
    }

    private fun renderLeaderboards(state: Resource<List<LeaderboardItem>>) = with(binding.layoutLeaderboards) {
        when (state) {
            is Resource.Completed -> {
                loader.shimmer.setShimmerVisible(false)
                showLeaderboards(state.data)
            }

            is Resource.Error -> {
                loader.shimmer.setShimmerVisible(false)
                showToast(state.message)
                // An error still shows any data it carries; with none, the empty state appears.
                showLeaderboards(state.data ?: emptyList())
            }

            Resource.Loading -> {
                loader.shimmer.setShimmerVisible(true)
                // Loading the leaderboards list hides the details panel, so only one panel is
                // visible at a time.
                binding.layoutLeaderboardDetails.root.isVisible = false
                root.isVisible = true
                rvLeaderboards.isVisible = false
                emptyStateContainer.isVisible = false
            }
        }
    }

    private fun renderRanks(state: Resource<List<RankItem>>) = with(binding.layoutLeaderboardDetails) {
        when (state) {
            is Resource.Completed -> {
                loader.shimmer.setShimmerVisible(false)
                showRanks(state.data)
            }

            is Resource.Error -> {
                loader.shimmer.setShimmerVisible(false)
                showToast(state.message)
                showRanks(state.data ?: emptyList())
            }

            Resource.Loading -> {
                loader.shimmer.setShimmerVisible(true)
                // Mirror of the leaderboards case: loading ranks hides the leaderboards panel and
                // shows the details panel.
                binding.layoutLeaderboards.root.isVisible = false
                root.isVisible = true
                rvRanks.isVisible = false
                emptyStateContainer.isVisible = false
            }
        }
    }

    /**
     * Registered in onViewCreated, so the observers are attached again each time the view is
     * created.
     */
    private fun observeViewModel() {
        viewModel.leaderboardsStateLiveData.observeFragment(this) {
            renderLeaderboards(it)
        }
        viewModel.selectedLeaderboard.observeFragment(this) {
            showLeaderboardDetails(it)
        }
        viewModel.ranksStateLiveData.observeFragment(this) {
            renderRanks(it)
        }
        viewModel.profileNavigation.observeFragment(this) {
            openProfile(it)
        }
    }

    private val viewModel: CommunityLeaderboardsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Skipped when the view is recreated, so the existing binding is returned unchanged.
        if (!::binding.isInitialized) {
            binding =
                FragmentCommunityLeaderboardsBinding.inflate(inflater, container, false).apply {
                    // Runs only on first inflation, passing the fragment arguments to the view
                    // model.
                    viewModel.restoreSelectedCommunity(arguments)
                }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    /**
     * The binding is not released here, which is what lets onCreateView reuse it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
