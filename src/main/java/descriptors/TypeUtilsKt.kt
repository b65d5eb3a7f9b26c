/*
 * Checks that a type is wrapped, has an expanded type and is not an error.
 */
package descriptors

inline fun Annotatable.isNonNullPlainType(): Boolean {
    return (this as? WrappedType)?.let { unwrapped -> unwrapped.expandedType != null && !unwrapped.isError } ?: false
}
