/*
 * States of a load: loading, completed with data, or error with an optional message and data.
 */
package app.resource

sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    data class Completed<out T>(val data: T) : Resource<T>()

    data class Error<out T>(
        val message: String?,
        val data: T? = null
    ) : Resource<T>()

}
