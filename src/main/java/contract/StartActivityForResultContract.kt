package contract

import androidx.activity.result.contract.ActivityResultContracts

/**
 * Starts an activity from an Intent and hands back its ActivityResult (result code and data).
 */
typealias StartActivityForResultContract = ActivityResultContracts.StartActivityForResult
