package app.random

import app.platform.platformSupport
import java.io.Serializable

abstract class RandomSource {

    /**
     * Returns the next random [Int] value from this source.
     */
    abstract fun nextInt2(): Int

    /**
     * Returns the next random [Long] value from this source.
     */
    abstract fun nextLong2(): Long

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
        override fun nextInt2(): Int = getDefault().nextInt2()

        override fun nextLong2(): Long = getDefault().nextLong2()
    }
}
