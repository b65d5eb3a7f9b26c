package contact.form

import java.io.File

/**
 * Outcome of picking an avatar: the accepted file, or why it was rejected.
 */
sealed class AvatarUploadResult {
    data class Success(val file: File) : AvatarUploadResult()
    data class Error(val message: String?) : AvatarUploadResult()
}
