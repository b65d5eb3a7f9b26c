/*
 * Filter-form states: an initial one holding type and label lists, and two each carrying one list.
 */
package app.contacts.presentation

sealed class FormState {
    data class InitialState(
        val types: List<ContactFilter>,
        val labels: List<ContactFilter>
    ) : FormState()

    data class TypesChecked(val types: List<ContactFilter>) : FormState()

    data class LabelsChecked(val labels: List<ContactFilter>) : FormState()
}
