/*
 * Adds a check to BuiltInsNames that recognizes companion objects of the built-in classes it
 * lists.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

fun BuiltInsNames.isBuiltInsClassDescriptor(classDescriptor: ClassDescriptor): Boolean {
    // For example, Int.Companion has the outer id Int, which is in the set, so the result is true.
    // A top-level class has no outer id, and the null lookup yields false.
    return DescriptorUtils.isCompanionObject(classDescriptor) && classIds().contains(
        DescriptorUtilsKt.getClassId(classDescriptor)?.outerClassId
    )
}
