/*
 * Each public method starts one use case with its own ResultObserver. The observer carries the
 * view callback chosen by that method and sends any error to ErrorUtils. Methods taking a resultId
 * act on an existing result, and those without one create a new one. The view is read when the
 * result arrives, not when the call is made, so a result after detachView reaches no callback.
 */
package presenter

import app.identity.callbacks.UnitResultCallbacks
import app.ui.ErrorUtils
import com.evrinex.core.common.observer.DefaultObserver
import com.evrinex.core.task.interactor.DraftExternalLinkUnit
import com.evrinex.core.task.interactor.DraftUnit
import com.evrinex.core.task.interactor.ReDraftExternalLinkUnit
import com.evrinex.core.task.interactor.ReDraftUnit
import com.evrinex.core.task.interactor.RetryUnit
import com.evrinex.core.task.interactor.SubmitDraftedUnit
import com.evrinex.core.task.interactor.SubmitUnit
import com.evrinex.core.task.model.config.UnitResult
import com.evrinex.core.task.model.config.UnitResultBody

/**
 * Saves and submits the results of task units. A submission ends in onUnitResultDeleted, a saved
 * draft in onUnitResultSaved, and a draft saved before an external link opens in
 * onUnitResultLoaded.
 */
class UnitResultPresenter(
    private val submitUnit: SubmitUnit,
    private val submitDraftedUnit: SubmitDraftedUnit,
    private val retryUnit: RetryUnit,
    private val draftUnit: DraftUnit,
    private val reDraftUnit: ReDraftUnit,
    private val draftExternalLinkUnit: DraftExternalLinkUnit,
    private val reDraftExternalLinkUnit: ReDraftExternalLinkUnit,
) {
    private var view: UnitResultCallbacks? = null

    fun attachView(view: UnitResultCallbacks) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun submitResult(body: UnitResultBody) =
        submitUnit.execute(ResultObserver { view?.onUnitResultDeleted(it) }, SubmitUnit.Params.body(body))

    fun submitDraft(resultId: Long, body: UnitResultBody) =
        submitDraftedUnit.execute(
            ResultObserver { view?.onUnitResultDeleted(it) },
            SubmitDraftedUnit.Params.body(resultId, body)
        )

    /**
     * Retrying ends in the same callback as a first submission, so the view cannot tell the two
     * apart from the callback alone.
     */
    fun retryResult(resultId: Long, body: UnitResultBody) =
        retryUnit.execute(ResultObserver { view?.onUnitResultDeleted(it) }, RetryUnit.Params.body(resultId, body))

    fun createDraft(body: UnitResultBody) =
        draftUnit.execute(ResultObserver { view?.onUnitResultSaved(it) }, DraftUnit.Params.body(body))

    fun updateDraft(resultId: Long, body: UnitResultBody) =
        reDraftUnit.execute(ResultObserver { view?.onUnitResultSaved(it) }, ReDraftUnit.Params.body(resultId, body))

    fun createDraftBeforeOpeningLink(body: UnitResultBody) =
        draftExternalLinkUnit.execute(
            ResultObserver { view?.onUnitResultLoaded(it) },
            DraftExternalLinkUnit.Params.body(body)
        )

    fun updateDraftBeforeOpeningLink(resultId: Long, body: UnitResultBody) =
        reDraftExternalLinkUnit.execute(
            ResultObserver { view?.onUnitResultLoaded(it) },
            ReDraftExternalLinkUnit.Params.body(resultId, body)
        )

    /**
     * Declared inner so both callbacks read the outer view at the moment a result or error
     * arrives. onResult is the only thing that differs between the methods.
     */
    private inner class ResultObserver(private val onResult: (UnitResult) -> Unit) : DefaultObserver<UnitResult>() {
        override fun onNext(result: UnitResult) = onResult(result)

        // The view is passed even when it is null after detachView, and what happens then is left
        // to ErrorUtils.
        override fun onError(exception: Throwable) = ErrorUtils.showError(view, exception)
    }
}
