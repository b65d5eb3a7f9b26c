/*
 * A concrete type: its classifier, type arguments, nullability mark and display names.
 */
package descriptors

interface SimpleType : Annotatable {
    val arguments: List<Annotatable>
    val isMarkedNullable: Boolean
    val debugName: String
    val classifier: ClassifierDescriptor
    val presentableName: String
}
