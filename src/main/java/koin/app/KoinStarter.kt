package koin.app

import org.koin.core.KoinApplication
import org.koin.mp.KoinPlatformTools

/**
 * Forwards the declaration to startKoin on KoinPlatformTools.defaultContext() and returns its application.
 */
object KoinStarter {
  fun startKoin(appDeclaration: (KoinApplication) -> Unit): KoinApplication {
    return KoinPlatformTools.defaultContext().startKoin(appDeclaration)
  }
}
