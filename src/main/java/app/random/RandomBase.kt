/*
 * Implements the int and long random methods by delegating to a supplied Random.
 */
package app.random

import java.util.Random

abstract class RandomBase : RandomSource() {
    abstract fun getRandom(): Random

    override fun nextInt(): Int = getRandom().nextInt()

    override fun nextLong(): Long = getRandom().nextLong()
}
