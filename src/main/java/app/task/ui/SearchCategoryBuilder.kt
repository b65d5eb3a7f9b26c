/*
 * Turns a list of search result previews into the row of category chips shown above the results.
 * The row starts with one selected "all" chip, followed by one chip per preview in the order
 * received. Each chip is titled with a translated label and counts that preview's total items. The
 * category labels are fetched lazily, once per builder, and then reused, while the "all" title is
 * fetched again on every call.
 */
package app.task.ui

import app.search.SearchChip
import app.search.SearchChipType
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R

class SearchCategoryBuilder(
    private val translationsManager: TranslationsManager
) {
    /**
     * Each label is looked up at most once per builder instance, on first use, so a category that
     * never appears in the results never triggers its lookup.
     */
    private val usersLabel by lazy { translationsManager.getTranslationValueByKey(R.string.label_users) }
    private val discussionsLabel by lazy { translationsManager.getTranslationValueByKey(R.string.label_discussions) }
    private val communitiesLabel by lazy { translationsManager.getTranslationValueByKey(R.string.label_communities) }
    private val tasksLabel by lazy { translationsManager.getTranslationValueByKey(R.string.title_navigation_tasks) }
    private val badgesLabel by lazy { translationsManager.getTranslationValueByKey(R.string.label_achievements) }
    private val documentsLabel by lazy { translationsManager.getTranslationValueByKey(R.string.label_documents) }
    private val faqLabel by lazy { translationsManager.getTranslationValueByKey(R.string.title_navigation_help_and_resources) }

    /**
     * The chip count is the preview's total items, not the number of items in the preview;
     * selection is left at the SearchChip default.
     */
    private fun newCategory(
        type: SearchChipType,
        title: String,
        previewTotal: Int
    ) = SearchChip(
        type = type,
        title = title,
        count = previewTotal,
    )

    /**
     * An empty list returns only the "all" chip, and two previews of the same type give two chips.
     * For example, a users preview with total 3 and an FAQ preview with total 5 give [All
     * (selected), Users 3, Help and resources 5].
     */
    fun buildCategories(results: List<SearchResultPreview>): List<SearchChip> {
        val categories = defaultCategories()
        results.forEach {
            when (it) {
                is SearchResultPreview.SearchResultUserPreview -> categories.add(newCategory(SearchChipType.USERS, usersLabel, it.totalItems))
                is SearchResultPreview.SearchResultBadgePreview -> categories.add(newCategory(SearchChipType.BADGES, badgesLabel, it.totalItems))
                is SearchResultPreview.SearchResultCommunityPreview -> categories.add(newCategory(SearchChipType.COMMUNITIES, communitiesLabel, it.totalItems))
                is SearchResultPreview.SearchResultDiscussionPreview -> categories.add(newCategory(SearchChipType.DISCUSSIONS, discussionsLabel, it.totalItems))
                is SearchResultPreview.SearchResultDocumentsPreview -> categories.add(newCategory(SearchChipType.DOCUMENTS, documentsLabel, it.totalItems))
                is SearchResultPreview.SearchResultFAQPreview -> categories.add(newCategory(SearchChipType.FAQ, faqLabel, it.totalItems))
                is SearchResultPreview.SearchResultUserTaskPreview -> categories.add(newCategory(SearchChipType.TASKS, tasksLabel, it.totalItems))
            }
        }
        return categories
    }

    /**
     * A fresh mutable list is made on each call, so buildCategories can append to it without
     * touching lists it returned earlier. The "all" chip gets no count and is the only chip marked
     * selected.
     */
    fun defaultCategories(): MutableList<SearchChip> =
        mutableListOf(
            SearchChip(
                type = SearchChipType.ALL,
                title = translationsManager.getTranslationValueByKey(R.string.link_all),
                isSelected = true
            )
        )
}
