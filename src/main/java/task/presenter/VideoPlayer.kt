package task.presenter

/**
 * Shows the stored video of a video field.
 */
class VideoPlayer : FieldFileLoader() {
    fun setSource(fileId: String) = load(fileId)

    fun release() = detach()
}
