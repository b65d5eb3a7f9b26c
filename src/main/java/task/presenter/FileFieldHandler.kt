package task.presenter

/**
 * Shows the stored file of a file field.
 */
class FileFieldHandler : FieldFileLoader() {
    fun setValue(fileId: String) = load(fileId)
}
