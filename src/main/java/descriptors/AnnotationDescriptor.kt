/*
 * Describes one annotation by its class id, arguments and source class; both flags default to
 * false.
 */
package descriptors

import names.ClassId

interface AnnotationDescriptor : DeclarationDescriptor {
    val isRepeatable: Boolean get() = false
    val classId: ClassId?
    val arguments: Collection<ConstantValue>
    val isDeprecated: Boolean get() = false
    val source: ClassDescriptor
}
