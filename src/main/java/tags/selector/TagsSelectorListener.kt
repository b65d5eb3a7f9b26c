package tags.selector

import com.evrinex.core.tag.model.Tag

/**
 * Listener interface for tag submission and filtering.
 */
interface TagsSelectorListener {

    /**
     * Submits a list of tags.
     *
     * @param `selectedTags` The tags to submit.
     */
    fun submitTags(selectedTags: List<Tag>)

    /**
     * Filters tags by a search query string.
     *
     * @param `query` The string input used to search and filter tags.
     */
    fun filterTags(query: String)
}
