/*
 * A scope with a qualified name that holds nested containers and classes and finds classes through
 * a name predicate.
 */
package descriptors

import names.FqName
import names.Name

interface ClassContainer : Annotated, DeclarationDescriptor {
    val fqName: FqName
    val containers: Collection<ClassContainer>
    fun findClasses(nameFilter: (Name) -> Boolean): Collection<ClassDescriptor>
}
