/*
 * Pairs an Int error message with a test of a nullable field value.
 */
package contact.form

class FieldValidator(
    val errorMsg: Int,
    val predicate: (String?) -> Boolean
)
