/*
 * Holds one process-wide Koin application. startKoin takes a lock on this object, creates the
 * application and registers it first, so get() can return its Koin. It then runs the caller's
 * declaration and creates eager instances. A declaration that throws still leaves the application
 * registered.
 */
package koin.app

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException

object KoinAppManager : KoinAppRegistry {

    private var koinInstance: Koin? = null
    private var koinApplication: KoinApplication? = null

    /**
     * Throws on any second registration; startKoin calls this while holding the lock.
     */
    private fun registerApplication(koinApplication: KoinApplication) {
        if (koinInstance != null) {
            throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        } else {
            this.koinApplication = koinApplication
            koinInstance = koinApplication.koin
        }
    }

    override fun startKoin(appDeclaration: (KoinApplication) -> Unit): KoinApplication {
        return synchronized(this) {
            KoinApplication.init().also {
                registerApplication(it)
                appDeclaration(it)
                it.createEagerInstances()
            }
        }
    }


    override fun get(): Koin {
        return koinInstance ?: throw IllegalStateException("KoinApplication has not been started")
    }
}
