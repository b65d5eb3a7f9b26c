package koin.app

import org.koin.core.KoinApplication

/**
 * Forwards the declaration to startKoin on oj.b_2.a.a() and returns its application.
 */
object KoinStarter {
  fun startKoin(appDeclaration: (KoinApplication) -> Unit): KoinApplication {
    return oj.b_2.a.a().startKoin(appDeclaration)
  }
}
