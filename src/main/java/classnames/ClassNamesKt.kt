package classnames

import kotlin.reflect.KClass
import org.koin.mp.KoinPlatformTools

// Class names are looked up once per class and then served from this cache.
private val nameCache = KoinPlatformTools.safeHashMap<KClass<*>, String>()
/**
 * A miss calls lookupName, which stores the name, so later calls are served from the cache.
 */
fun KClass<*>.cachedName(): String = nameCache[this] ?: lookupName()
fun KClass<*>.lookupName(): String {
    val name = KoinPlatformTools.getClassName(this)
    nameCache[this] = name
    return name
}
