package app.builtins

import app.checks.DescriptorChecks
import app.declarations.ClassDeclaration
import app.resolve.ClassRefs

fun BuiltInsNames.isBuiltInsClassDescriptor(classDescriptor: ClassDeclaration): Boolean {
    // True only for companions whose outer class is in the built-in set.
    return DescriptorChecks.isCompanion(classDescriptor) && classIds().contains(
        ClassRefs.classRefOf(
            classDescriptor
        )?.outer
    )
}
