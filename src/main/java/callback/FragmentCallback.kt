package callback

/**
 * Told by a queued dialog that it has closed, so the next one may be shown.
 */
interface FragmentCallback {
    fun onNext()
}
