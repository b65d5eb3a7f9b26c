package tags.selector

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import app.ui.DrawableColorUtils
import app.ui.ViewUtils
import app.ui.binding.TagsSelectorBinding
import app.unit.adapter.SelectableTagAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.tag.model.Tag
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

/**
 * A bottom sheet dialog that displays a list of selectable tags with a search bar
 * and supports applying the selection or resetting it.
 *
 * @property `tags` List of all available [Tag]s passed via arguments.
 */
class TagsSelectorSheet : BottomSheetDialogFragment(), KoinComponent {

    /**
     * Lazily injects the app configuration manager to access theme colors and settings.
     */
    private val configurationsManager: ConfigurationsManager by inject()

    /**
     * Secondary color from the app configuration, falling back to the
     * brand_secondary color resource.
     */
    private val secondaryColor by lazy {
        // Only a null value falls back to brand_secondary. A non-null string that Color.parseColor
        // cannot read throws IllegalArgumentException.
        configurationsManager.getConfiguration()?.config?.parameters?.colorSecondary?.value
            ?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    /** Color used for the search field background. */
    private val lightColor by lazy { ContextCompat.getColor(requireContext(), R.color.n50) }

    /** Color used to tint the search icon. */
    private val mediumColor by lazy { ContextCompat.getColor(requireContext(), R.color.n500) }

    /** Strong contrast color, used for the stroke of the unselected circle. */
    private val darkColor by lazy { ContextCompat.getColor(requireContext(), R.color.n900) }

    /** Drawable for the primary circular background style when a tag is unselected. */
    private val primaryCircleDrawable by lazy {
        // mutate() gives this drawable its own state, so the stroke and fill set here do not
        // change other drawables loaded from the same resource.
        ContextCompat.getDrawable(requireContext(), R.drawable.default_circle_drawable_24)?.mutate()
            ?.also {
                ViewUtils.setStroke(it, darkColor, ViewUtils.dpToPx(1))
                ViewUtils.setSolidColor(it, Color.WHITE)
            }
    }

    /** Drawable for the plain background circle when a tag is selected. */
    private val plainCircleDrawable by lazy {
        // Mutated separately from primaryCircleDrawable, so each drawable keeps its own colour
        // even though both come from the same resource.
        ContextCompat.getDrawable(requireContext(), R.drawable.default_circle_drawable_24)?.mutate()
            ?.also {
                ViewUtils.setShapeColor(it, secondaryColor, ViewUtils.dpToPx(1))
            }
    }

    /**
     * The typed getParcelableArrayList overload exists only from API 33. Older versions use the
     * untyped call. Missing arguments or a missing key give an empty list.
     */
    private val tags by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(
                "tags_extras_bundle_arguments", Tag::class.java
            )
        } else {
            arguments?.getParcelableArrayList<Tag>("tags_extras_bundle_arguments")
        }) ?: emptyList()
    }

    /**
     * Adapter responsible for rendering the filtered tags inside a FlexboxLayout.
     * On click, toggles the checked state of the tag and refreshes the UI state.
     */
    private val tagsAdapter by lazy {
        SelectableTagAdapter(onTagClick = { tag ->
            hasUserInteracted = true // Mark that the user has interacted with the sheet.

            tags.firstOrNull { it.id == tag.id }
                ?.also { it.isChecked = !it.isChecked }

            refreshState()
        })
    }

    /**
     * View binding reference holding all child views defined in the `item_tags_selector` layout file.
     */
    private lateinit var binding: TagsSelectorBinding

    /**
     * Tracks if the user has actively toggled a tag. Used to determine
     * whether to display the "Apply Filters" button.
     */
    private var hasUserInteracted = false

    /**
     * Callback invoked with the tags when filters are applied or reset.
     */
    private var tagsCallback: ((List<Tag>) -> Unit)? = null

    /**
     * Inflates the layout and initializes the view binding for the bottom sheet.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be assigned before bindViews and refreshState, because both read views
        // through it.
        val view = inflater.inflate(R.layout.item_tags_selector, container, false)
        binding = TagsSelectorBinding.bind(view)

        bindViews()
        // This first refresh runs with an empty query, so it fills the list with every tag and
        // sets the initial Done visibility.
        refreshState()

        return view
    }

    /**
     * Matches against text filters, updates the displayed tag list,
     * and updates UI elements accordingly.
     *
     * @param `query` The search keyword input by the user.
     */
    private fun applySearchFilter(query: String) {
        val filtered = if (query.isNotEmpty()) {
            // The adapter receives copies, so clicks are applied back to the matching item in tags
            // by id; tags is the list the callbacks deliver.
            tags.filter { tag ->
                tag.title.contains(
                    query,
                    ignoreCase = true
                )
            }.map { it.copy() }
        } else {
            tags.map { it.copy() }
        }

        // Show the "no tags" option only if the last filtered tag has no id
        binding.noTagsContainer.visibility =
            if (filtered.isNotEmpty() && filtered.last().id == null) View.VISIBLE else View.GONE

        tagsAdapter.submitList(filtered)
    }

    /**
     * Configures all static view layouts, colors, bindings, texts, and click event hooks.
     */
    private fun bindViews() {
        // Setup container styling
        ViewUtils.setShapeColor(
            binding.container.background,
            Color.WHITE,
            ViewUtils.dpToPx(0)
        )

        // The returned watcher is not kept, so it stays attached for as long as the view exists.
        setupSearch()

        // Header Setup
        binding.title.setTranslatedText(R.string.label_tags, -1)

        // No Tags Option Setup
        binding.noTagsContainer.visibility =
            if (tags.any { it.id == null }) View.VISIBLE else View.GONE

        // Functional Button Setup
        binding.buttonSeeAll.setTextColor(secondaryColor)
        binding.buttonSeeAll.setTranslatedText(R.string.button_see_all, -1)
        binding.buttonSeeAll.setOnClickListener { onSeeAllClicked(this, binding, it) }

        binding.buttonDone.setTextColor(secondaryColor)
        binding.buttonDone.setTranslatedText(R.string.button_apply_filters, -1)
        binding.buttonDone.setOnClickListener { onApplyClicked(this, it) }

        if (tags.any { it.id == null }) {
            // The preview shows the null-id tag, wherever it sits in tags. The null-id option is
            // only wired up when such a tag exists.
            showTagPreview(tags.first { it.id == null })
            binding.noTagsContainer.setOnClickListener {
                // Toggle the state of the generic "no tags" tag
                hasUserInteracted = true
                tags.first { it.id == null }.also { it.isChecked = !it.isChecked }
                refreshState()
                showTagPreview(tags.first { it.id == null })
            }
        }

        binding.buttonClose.setOnClickListener { dismiss() }

        // Setup layout routing for the flexbox tags list
        binding.tagsList.layoutManager = FlexboxLayoutManager(binding.tagsList.context)
        binding.tagsList.adapter = tagsAdapter

    }

    /**
     * Configures the search EditText view and text change watchers to filter tags dynamically.
     *
     * @return The attached [TextWatcher] instance.
     */
    private fun setupSearch(): TextWatcher {
        // Customize the background and search icon colors
        ViewUtils.setShapeColor(
            binding.search.background,
            lightColor,
            0
        )
        val searchDrawable = binding.search
            .compoundDrawablesRelative[0]
            ?.mutate()
        searchDrawable?.colorFilter = DrawableColorUtils.srcAtopFilter(mediumColor)

        // Placeholder string
        binding.search.setTranslatedHint(R.string.label_search, -1)

        // Clear search trigger to flush out query values
        binding.clearSearchIcon.setOnClickListener {
            // Clearing the text fires the doOnTextChanged listener below, which hides this icon
            // and reapplies an empty filter.
            binding.search.text?.clear()
        }

        // Watch for input changes to adjust filtering
        return binding.search.doOnTextChanged { text, _, _, _ ->
            val query = text?.toString() ?: ""
            binding.clearSearchIcon.visibility =
                if (query.isNotEmpty()) View.VISIBLE else View.GONE
            applySearchFilter(query)
        }
    }

    /**
     * Synchronizes UI elements such as visible buttons and refreshes filtered lists.
     */
    private fun refreshState() {
        // Done stays hidden until the user toggles something, unless a tag already arrives
        // checked.
        binding.buttonDone.visibility =
            if (!hasUserInteracted && !tags.any { it.isChecked }) View.GONE else View.VISIBLE

        val query = binding.search.text?.toString() ?: ""
        applySearchFilter(query)
    }

    /**
     * Shows the title and checked state of the given tag in the "no tags" option.
     *
     * @param `tag` The [Tag] to display.
     */
    private fun showTagPreview(tag: Tag) {
        // The icon is always drawn white. Only its background circle changes with the checked
        // state.
        binding.noTagsIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)

        // Assign dynamic resources depending on whether the tag is checked
        binding.noTagsIconBackground.background =
            if (tag.isChecked) plainCircleDrawable else primaryCircleDrawable
        binding.noTagsTitle.setText(tag.title)
    }

    /**
     * Registers a callback that receives the tags when filters are applied or reset.
     *
     * @param `callback` Lambda defining how to handle the associated state update.
     */
    fun setOnTagsSelectedListener(callback: ((List<Tag>) -> Unit)?) {
        tagsCallback = callback
    }

    private fun onSeeAllClicked(
        sheet: TagsSelectorSheet,
        binding: TagsSelectorBinding,
        it: View
    ) {
        // The callbacks still read tags after dismiss(), because the fragment's fields outlive the
        // dialog.
        sheet.dismiss()

        // Reset all tag check states in memory
        sheet.tags.forEach {
            // This clears every tag, including the null-id one, so the callback receives the full
            // list with nothing checked.
            it.isChecked = false
        }
        binding.buttonDone.visibility = View.INVISIBLE
        sheet.tagsCallback?.invoke(sheet.tags)
    }

    private fun onApplyClicked(
        sheet: TagsSelectorSheet,
        it: View
    ) {
        sheet.dismiss()
        // The callback receives every tag, checked or not. The receiver picks out the selection
        // from isChecked.
        sheet.tagsCallback?.invoke(sheet.tags)
    }

    /**
     * Applies the transparent bottom sheet style.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // rather than in onCreateView.
        setStyle(
            STYLE_NORMAL,
            R.style.TransparentBottomSheetDialogTheme
        )
    }
}
