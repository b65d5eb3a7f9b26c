package app.random

import java.util.Random

/**
 * Every draw calls getRandom, so subclasses choose which Random instance serves each call.
 */
abstract class RandomBase : RandomSource() {
    abstract fun getRandom(): Random

    override fun nextInt2(): Int = getRandom().nextInt()

    override fun nextLong2(): Long = getRandom().nextLong()
}
