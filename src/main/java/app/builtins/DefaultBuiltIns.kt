/*
 * Provides KotlinBuiltIns backed by its own lock-based storage manager. The constructor flag
 * decides whether the built-ins module is created at once; the shared instance skips that step.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class DefaultBuiltIns(createBuiltInsModule: Boolean = true) :
    KotlinBuiltIns(LockBasedStorageManager("DefaultBuiltIns")) {

    companion object {
        val instance = DefaultBuiltIns(createBuiltInsModule = false)
    }

    init {
        if (createBuiltInsModule) {
            createBuiltInsModule(/* isFallback = */ false)
        }
    }
}
