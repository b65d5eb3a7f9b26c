package task.presenter

/**
 * Shows the stored image of an image field.
 */
class ImageFieldHandler : FieldFileLoader() {
    fun setValue(fileId: String) = load(fileId)
}
