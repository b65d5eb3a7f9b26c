package app.platform

import app.random.RandomSource
import random.ThreadLocalRandomSource

/**
 * What the platform provides to the code that doesn't depend on Android.
 */
class PlatformSupport {

    /**
     * Draws from java.util.concurrent.ThreadLocalRandom, which every supported platform has.
     */
    fun defaultRandom(): RandomSource = ThreadLocalRandomSource()
}

val platformSupport = PlatformSupport()
