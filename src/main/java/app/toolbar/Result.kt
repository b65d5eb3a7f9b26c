/*
 * Models an operation as loading, as a success carrying data, or as an error with optional
 * details.
 */
package app.toolbar

sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Error<out T>(
        val code: Int? = null,
        val message: String? = null,
        val data: T? = null
    ) : Result<T>()

    object Loading : Result<Nothing>()
}
