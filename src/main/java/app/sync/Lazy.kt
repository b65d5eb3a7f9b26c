/*
 * Lets LazyValue and LazyFunction back delegated properties by invoking them on each read.
 */
package app.sync

import kotlin.reflect.KProperty

operator fun <T> LazyValue<T>.getValue(thisRef: Any?, property: KProperty<*>) = invoke()

operator fun <T> LazyFunction<T>.getValue(thisRef: Any?, property: KProperty<*>) = invoke()
