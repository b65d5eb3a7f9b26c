/*
 * Builds, once at object initialization, a fixed set of top-level class ids for the numeric
 * primitive types plus String, Boolean and Enum. Both accessors return that same set.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.ClassId

object BuiltInsNames {
    private val builtInClassIds: Set<ClassId> =
        (PrimitiveType.NUMBER_TYPES.map { StandardNames.getPrimitiveFqName(it) } +
                StandardNames.FqNames.string.toSafe() +
                StandardNames.FqNames._boolean.toSafe() +
                StandardNames.FqNames._enum.toSafe()
                ).map {
            // Each name is wrapped as a top-level id, with no outer class.
            ClassId.topLevel(
                it
            )
        }
            .toSet()

    fun allClassIds(): Set<ClassId> = builtInClassIds

    fun classIds(): Set<ClassId> = builtInClassIds
}
