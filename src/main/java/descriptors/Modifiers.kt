/*
 * Visibility plus abstract, final and static flags, shared by class descriptors.
 */
package descriptors

import visibilities.Visibility

interface Modifiers : DeclarationDescriptor {
    val visibility: Visibility
    val isAbstract: Boolean
    val isFinal: Boolean
    val isStatic: Boolean
}
