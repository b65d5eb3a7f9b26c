/*
 * Describes a function; hasBody is true exactly when body is non-null.
 */
package descriptors

interface FunctionDescriptor : CallableDescriptor, Named {
    val returnType: Annotatable
    val valueParameters: List<ValueParameterDescriptor>
    val body: ConstantValue?
    val hasBody: Boolean get() = body != null
}
