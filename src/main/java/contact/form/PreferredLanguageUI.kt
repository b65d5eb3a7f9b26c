/*
 * Holds one preferred-language choice: a display name, a tag and its checked flag.
 */
package contact.form

data class PreferredLanguageUI(val language: String, val tag: String, val isChecked: Boolean)
