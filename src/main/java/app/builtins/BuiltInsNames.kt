package app.builtins

import app.naming.ClassRef

object BuiltInsNames {
    /**
     * Built once, when the object is first used: every numeric primitive name plus string, boolean
     * and enum.
     */
    private val builtInClassIds: Set<ClassRef> =
        (PrimitiveKind.NUMBERS.map { BuiltInTypeNames.qualifiedNameOf(it) } +
                BuiltInTypeNames.Names.string.toSafe() +
                BuiltInTypeNames.Names._boolean.toSafe() +
                BuiltInTypeNames.Names._enum.toSafe()
                ).map {
            ClassRef.of(
                it
            )
        }
            .toSet()

    fun allClassIds(): Set<ClassRef> = builtInClassIds

    /**
     * Returns the same set as allClassIds.
     */
    fun classIds(): Set<ClassRef> = builtInClassIds
}
