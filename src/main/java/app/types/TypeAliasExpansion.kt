/*
 * Records one type alias expansion: the alias, its arguments, and a map from its type parameters
 * to those arguments. An optional outer link chains nested expansions so an alias already being
 * expanded can be found further up the chain.
 */
package app.types

import descriptors.TypeAliasDescriptor
import descriptors.TypeParameterDescriptor

class TypeAliasExpansion private constructor(
  private val outer: TypeAliasExpansion?,
  val descriptor: TypeAliasDescriptor,
  val arguments: List<TypeProjection>,
  private val substitution: Map<TypeParameterDescriptor, TypeProjection>,
) {
  /**
   * Yields null when the constructor is not a type parameter or has no entry in this expansion's
   * map.
   */
  fun substitute(constructor: TypeConstructor): TypeProjection? =
    (constructor.declarationDescriptor as? TypeParameterDescriptor)?.let {
      substitution[it]
    }

  /**
   * Walks the outer chain from this expansion outward and returns false once the chain ends.
   */
  fun containsDescriptor(descriptor: TypeAliasDescriptor): Boolean {
    return (this.descriptor == descriptor) ||
      (outer?.containsDescriptor(descriptor) ?: return false)
  }

  companion object Factory {
    fun expand(
      outer: TypeAliasExpansion?,
      typeAliasDescriptor: TypeAliasDescriptor,
      arguments: List<TypeProjection>,
    ): TypeAliasExpansion {
      // Keys use each parameter's original descriptor. zip stops at the shorter list, so
      // parameters without a matching argument get no entry.
      return TypeAliasExpansion(
        outer,
        typeAliasDescriptor,
        arguments,
        typeAliasDescriptor.typeConstructor.parameters
          .map { it.original }
          .zip(arguments)
          .toMap()
      )
    }
  }
}
