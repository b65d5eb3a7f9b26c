/*
 * Holds the outcome of loading contact details: success with states and an optional scroll
 * position, or an error message with any states still available.
 */
package app.activity

sealed class ContactDetailsResult {
    data class Success(
        val details: List<ContactState>,
        val scrollPosition: Int? = null,
    ) : ContactDetailsResult()

    data class Error(
        val message: String?,
        val data: List<ContactState>? = null,
    ) : ContactDetailsResult()
}
