/*
 * Declares the fields every editable attribute exposes, plus replicate, which builds a FormItem
 * from given values.
 */
package profile.edit

sealed interface AttributeField {
    val name: String
    val value: Any?
    val error: String?
    val errorResId: Int?
    val isRequired: Boolean

    fun replicate(
        isRequired: Boolean,
        name: String,
        value: Any?,
        error: String?,
        errorResId: Int?
    ): FormItem
}
