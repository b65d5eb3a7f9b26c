/*
 * Finds the type an inline class finally wraps, following nested inline classes and captured types
 * recursively. A shared visited set of type constructors stops cycles, and any cycle or missing
 * step yields null. Nullability of the outer type carries over to the result.
 */
package app.types

import typesystem.KotlinType
import typesystem.SimpleTypeMarker
import typesystem.TypeConstructorMarker

fun TypeSystemContext.getUnderlyingType(inlineClassType: KotlinType): KotlinType? =
  findUnderlyingType(inlineClassType, hashSetOf())

private fun TypeSystemContext.findUnderlyingType(
  type: KotlinType,
  visited: HashSet<TypeConstructorMarker>,
): KotlinType? {
  val constructor = type.typeConstructor()

  // Loop
  if (!visited.add(constructor)) return null

  // For a captured type, the result is taken from its projected type. If the outer type is
  // nullable and both the projection and the final result are primitive, the nullable projection
  // itself is returned. Otherwise the result is made nullable when the type parameter is nullable.
  val captured = constructor.capturedTypeOf()
  if (captured != null) {
    val projected: KotlinType = captured.projectedType()

    val underlyingPropertyType: KotlinType = findUnderlyingType(projected, visited) ?: return null

    val isTypeArgumentDirectlyInlineClass: Boolean =
      projected.typeConstructor().isInlineClass() ||
        (projected is SimpleTypeMarker && projected.isPrimitiveType())

    return if (
      underlyingPropertyType is SimpleTypeMarker &&
      underlyingPropertyType.isPrimitiveType() &&
      type.isNullable() &&
      isTypeArgumentDirectlyInlineClass
    ) {
      projected.makeNullable()
    } else {
      if (underlyingPropertyType.isNullable() || !type.isTypeParameterNullable()) {
        underlyingPropertyType
      } else {
        underlyingPropertyType.makeNullable()
      }
    }
  }

  // Types that are neither captured nor inline classes are returned as they are, which ends the
  // recursion.
  if (!constructor.isInlineClass()) return type

  val expandedType: KotlinType = type.underlyingTypeOf() ?: return null

  val underlyingType: KotlinType =
    findUnderlyingType(expandedType, visited) ?: return null

  // Nullable wrapper: a primitive underlying type cannot simply be made nullable, so the wrapper
  // type itself is kept. For example, a nullable wrapper of Int returns the wrapper, while a
  // nullable wrapper of String returns String?.
  return when {
    type.isNullable() -> {
      when {
        underlyingType.isNullable() ||
          (underlyingType is SimpleTypeMarker && underlyingType.isPrimitiveType()) -> type
        else -> underlyingType.makeNullable()
      }
    }
    else -> underlyingType
  }
}
