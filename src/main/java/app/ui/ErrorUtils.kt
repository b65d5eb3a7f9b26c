package app.ui

import app.callback.BaseListener
import app.callback.ErrorView
import com.evrinex.data.common.entity.error.refactor.ErrorResponseEntity
import com.evrinex.data.common.entity.error.refactor.parseError
import com.evrinex.data.common.entity.error.refactor.toEntity
import retrofit2.HttpException

/**
 * Turns the failures of the legacy (RxJava) calls into what their screens show. An error body can
 * be read only once, so each function parses it once.
 */
object ErrorUtils {

    private fun entityOf(error: Throwable): ErrorResponseEntity? =
        (error as? HttpException)?.response()?.errorBody().toEntity()

    private fun messageOf(error: Throwable, entity: ErrorResponseEntity?): String? =
        entity?.parseError()?.takeIf { it.isNotBlank() }
            ?: (error as? HttpException)?.message()
            ?: error.message

    /**
     * The server's error text for an HTTP failure, the exception's message otherwise.
     */
    @JvmStatic
    fun messageOf(error: Throwable): String? = messageOf(error, entityOf(error))

    @JvmStatic
    fun showError(view: ErrorView?, error: Throwable) {
        val message = messageOf(error)
        if (error is HttpException) {
            view?.onErrorWithCode(message, error.code())
        }
        view?.onError(message)
    }

    /**
     * Rejected fields go to showViolations; any other failure to onError.
     */
    @JvmStatic
    fun showError(view: BaseListener?, error: Throwable) {
        val entity = entityOf(error)
        val violations = entity?.violations?.map { it.toModel() }.orEmpty()
        if (violations.isNotEmpty()) {
            view?.showViolations(violations)
        } else {
            view?.onError(messageOf(error, entity))
        }
    }
}
