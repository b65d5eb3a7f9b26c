/*
 * Defines a pluggable factory for the package fragment provider that supplies built-in
 * declarations, and a holder that finds its implementation at runtime. Callers go through
 * getInstance, which runs a one-time ServiceLoader scan and keeps the first implementation found.
 * With PUBLICATION mode, concurrent first calls may each run the scan, but only one result is
 * stored and returned from then on.
 */
package app.builtins

import app.sync.CacheFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import java.util.ServiceLoader

interface BuiltInsLoader {
    fun createPackageFragmentProvider(
        storage: CacheFactory,
        module: ModuleDescriptor,
        classDescriptorFactories: Iterable<ClassDescriptorFactory>,
        platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
        additionalClassPartsProvider: AdditionalClassPartsProvider,
        isFallback: Boolean
    ): PackageFragmentProvider

    companion object BuiltInsLoaderHolder {
        // The implementation is looked up through ServiceLoader on first use
        private val lazyLoader: Lazy<BuiltInsLoader> =
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // The interface's own class loader is used, so an implementation must be visible
                // to the loader that loaded this interface.
                val implementations = ServiceLoader.load(
                    BuiltInsLoader::class.java,
                    BuiltInsLoader::class.java.classLoader
                )
                // If several implementations are registered, the first in iteration order wins. If
                // there are none, the initializer throws IllegalStateException; no value is
                // stored, so the next call scans again.
                implementations.firstOrNull()
                    ?: error("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
            }

        /**
         * Once initialized, every call returns the same instance.
         */
        fun getInstance(): BuiltInsLoader {
            return lazyLoader.value
        }
    }
}
