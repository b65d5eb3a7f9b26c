/*
 * Exposes a declaration's annotations, an emptiness flag and lookup by qualified name.
 */
package descriptors

import names.FqName

interface Annotated : DeclarationDescriptor {
    val isEmpty: Boolean
    val annotations: Collection<AnnotationDescriptor>
    fun findAnnotation(fqName: FqName): AnnotationDescriptor?
}
