/*
 * Supplies a default annotation lookup by qualified name for annotated declarations.
 */
package descriptors

import names.FqName

interface AnnotationOwner : Annotated {
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        // The first match in collection order wins, and an annotation with a null class id never
        // matches.
        return annotations.find { annotationDescriptor ->
            annotationDescriptor.classId?.asSingleFqName() == fqName
        }
    }
}
