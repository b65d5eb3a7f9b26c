package app.builtins

import app.declarations.ModuleDeclaration
import app.declarations.PackageProvider
import app.loading.ClassFactory
import app.loading.ClassPartsProvider
import app.loading.DeclarationFilter
import app.sync.CacheFactory
import java.util.ServiceLoader

interface BuiltInsLoader {
    fun createPackageFragmentProvider(
        storage: CacheFactory,
        module: ModuleDeclaration,
        classDescriptorFactories: Iterable<ClassFactory>,
        platformDependentDeclarationFilter: DeclarationFilter,
        additionalClassPartsProvider: ClassPartsProvider,
        isFallback: Boolean
    ): PackageProvider

    companion object BuiltInsLoaderHolder {
        // The implementation is looked up through ServiceLoader on first use
        private val lazyLoader: Lazy<BuiltInsLoader> =
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                val implementations = ServiceLoader.load(
                    BuiltInsLoader::class.java,
                    BuiltInsLoader::class.java.classLoader
                )
                // Only the first implementation found is used. With none, getInstance throws
                // IllegalStateException, and later calls retry the lookup.
                implementations.firstOrNull()
                    ?: error("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
            }

        fun getInstance(): BuiltInsLoader {
            return lazyLoader.value
        }
    }
}
