/*
 * A type that may expand to another type and may be flagged as an error.
 */
package descriptors

interface WrappedType : Annotatable {
    val expandedType: Annotatable?
    val isError: Boolean
}
