package app.random

import app.platform.platformSupport
import java.io.Serializable

abstract class RandomSource {

    /**
     * Returns the next random [Int] value from this source.
     */
    abstract fun nextInt(): Int

    /**
     * Returns the next random [Long] value from this source.
     */
    abstract fun nextLong(): Long

    /**
     * Delegates to the platform's default random source.
     */
    companion object Default : RandomSource(), Serializable {
        /**
         * Resolved once, when the companion is first initialised.
         */
        private val defaultRandom: RandomSource = platformSupport.defaultRandom()

        /**
         * Returns the platform's default random source.
         */
        @JvmStatic
        fun getDefault(): RandomSource = defaultRandom

        /**
         * The companion is itself a RandomSource, so it can be passed wherever a source is
         * expected.
         */
        override fun nextInt(): Int = getDefault().nextInt()

        override fun nextLong(): Long = getDefault().nextLong()
    }
}
