package app.builtins

import app.sync.NamedStorage

class DefaultBuiltIns(createBuiltInsModule: Boolean = true) :
    BuiltInsBase(NamedStorage("DefaultBuiltIns")) {

    companion object {
        /**
         * The shared instance is built without creating the built-ins module.
         */
        val instance = DefaultBuiltIns(createBuiltInsModule = false)
    }

    init {
        if (createBuiltInsModule) {
            createBuiltInsModule(isFallback = false)
        }
    }
}
