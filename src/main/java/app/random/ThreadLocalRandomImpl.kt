/*
 * Supplies RandomBase with the Random held in a thread-local storage.
 */
package app.random

import java.util.Random

class ThreadLocalRandomImpl : RandomBase() {

    private val randomStorage = ThreadLocalRandomStorage()

    override fun getRandom(): Random = randomStorage.get()
}
