/*
 * Holds a usage mode, visited type parameters and a default simple type.
 */
package app.types

import descriptors.TypeParameterDescriptor

open class TypeUsage(
  private val howThisTypeIsUsed: TypeUsageMode,
  private val visitedTypeParameters: Set<TypeParameterDescriptor>?,
  private val defaultSimpleType: SimpleType?,
) {
  // These accessors always throw in this base class.
  open val usage: TypeUsageMode
    get() = throw NullPointerException()

  open val visitedParameters: Set<TypeParameterDescriptor>?
    get() = throw NullPointerException()

  open val defaultType: SimpleType?
    get() = throw NullPointerException()

  /**
   * Also throws, as does hashCode below, so base instances cannot be put into hash-based
   * collections.
   */
  open fun withVisitedParameter(parameter: TypeParameterDescriptor): TypeUsage {
    throw NullPointerException()
  }

  override fun hashCode(): Int {
    throw NullPointerException()
  }
}
