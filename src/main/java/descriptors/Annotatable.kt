/*
 * Marker type with no members of its own; it inherits annotation lookup from AnnotationOwner.
 */
package descriptors

interface Annotatable : AnnotationOwner {
}
