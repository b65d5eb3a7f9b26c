package app.contract.capture

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/**
 * A generic `ActivityResultContract` that wraps an intent to allow for preserving additional extras
 * passed along with the intent.
 *
 * The contract will:
 * - Extract extra information from the intent before launching the activity.
 * - Return an `ActivityResult` containing the launched activity's result code and any extra data
 *   that was included in the intent.
 *
 * @see ActivityResultContract
 */
class ExtrasPreservingContract : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * Kept outside the instance, so the contract that a recreated activity registers (after a
     * rotation while the launched activity is open) still has the launch's extras.
     */
    private companion object {
        /**
         * The contract identifier extracted from the input intent.
         */
        var contractIdentifier: String? = null

        /**
         * The MIME type extracted from the input intent, if provided.
         */
        var mimeType: String? = null
    }

    /**
     * Creates the intent to launch the activity, extracting extra information like the contract identifier
     * and MIME type from the input intent.
     *
     * @param context The context used to create the intent.
     * @param input A pre-constructed `Intent` that contains the details of the activity to launch.
     *              This intent may include additional extras like the contract identifier and MIME type.
     * @return The pre-constructed `Intent` to launch the activity.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        // Both extras are copied from the launch intent so that parseResult can attach them to the
        // result. A missing extra is stored as null. Only the most recent launch is remembered.
        contractIdentifier = input.getStringExtra("contract_identifier")
        mimeType = input.getStringExtra("mime_type_extra")
        return input
    }

    /**
     * Parses the result of the activity and preserves the additional extras (contract identifier and MIME type)
     * by adding them back to the result intent.
     *
     * @param resultCode The result code returned by the activity, typically `RESULT_OK` or `RESULT_CANCELED`.
     * @param intent The intent returned by the activity, if any, where extra information may be added.
     * @return A new `ActivityResult` that includes the result code and the updated intent with the preserved extras.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // The extras are attached only when the activity returned an intent. With a null intent,
        // for example on some cancellations, the caller gets no identifier or MIME type back.
        intent?.putExtra("contract_identifier", contractIdentifier)
        intent?.putExtra("mime_type_extra", mimeType)
        return ActivityResult(resultCode, intent)
    }
}
