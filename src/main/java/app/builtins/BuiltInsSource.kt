package app.builtins

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor

/**
 * Adds no members; it only narrows PackageFragmentDescriptor by type.
 */
interface BuiltInsSource : PackageFragmentDescriptor
