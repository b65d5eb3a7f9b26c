package descriptors

/**
 * Looks only at the first value parameter. No parameters, a type that isn't a SimpleType, or a
 * null fqName gives false.
 */
private inline fun FunctionDescriptor.hasAnyParameter(): Boolean {
    val singleParam = valueParameters.firstOrNull()?.type as? SimpleType ?: return false
    // Compares the string form of the fully qualified name, so only the exact text
    // "java.lang.Object" matches.
    val clazz = (singleParam.classifier as? ClassDescriptor)?.fqName?.asString() ?: return false
    return clazz == "java.lang.Object"
}

/**
 * True if [fn] is one of:
 *   equals(java.lang.Object)
 *   hashCode()
 *   toString()
 */
private inline fun isObjectMethod(fn: FunctionDescriptor): Boolean =
    when (fn.name.asString()) {
        "equals" -> fn.hasAnyParameter()
        "hashCode", "toString" -> fn.valueParameters.isEmpty()
        else -> false
    }

/**
 * True when this callable is declared in an interface
 * and is one of the java.lang.Object methods.
 */
fun CallableDescriptor.isObjectMethodOverride(): Boolean =
    containingClass.isInterface && this is FunctionDescriptor && isObjectMethod(this)
