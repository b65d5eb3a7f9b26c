/*
 * Joins the class's cached name, the type qualifier's value (empty when null) and the scope
 * qualifier into one colon-separated key.
 */
package app.di

import org.koin.core.qualifier.Qualifier
import classnames.cachedName
import kotlin.reflect.KClass

fun createKey(clazz: KClass<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String {
    return "${clazz.cachedName()}:${typeQualifier?.value ?: ""}:$scopeQualifier"
}
