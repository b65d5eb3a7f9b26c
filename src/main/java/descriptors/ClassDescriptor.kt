/*
 * Describes a class declaration for inspection: its kind and modifier flags, its supertypes, and
 * its members, namely functions, constructors, properties, type aliases, nested class names and an
 * optional companion object.
 */
package descriptors

import names.FqName
import names.Name

interface ClassDescriptor : ClassifierDescriptor, Modifiers, Named {
    val typeConstructorSupertypes: Collection<SimpleType>
    val supertypes: Collection<SimpleType>
    val fqName: FqName?
    val kind: ClassKind
    val isFun: Boolean
    val isCompanionObject: Boolean
    val isInterface: Boolean
    val isExpect: Boolean
    val isActual: Boolean
    val isValue: Boolean
    val typeAliases: Collection<TypeAliasDescriptor>
    val companionObject: ClassDescriptor?
    val nestedClassNames: Collection<Name>
    val functions: Collection<FunctionDescriptor>
    val constructors: Collection<ConstructorDescriptor>
    val properties: Collection<PropertyDescriptor>

}
