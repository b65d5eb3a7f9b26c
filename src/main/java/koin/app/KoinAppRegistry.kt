/*
 * Sets the contract for starting one Koin application and reading its Koin.
 */
package koin.app

import org.koin.core.Koin
import org.koin.core.KoinApplication

interface KoinAppRegistry {
  fun startKoin(appDeclaration: (KoinApplication) -> Unit): KoinApplication
  fun get(): Koin
}
