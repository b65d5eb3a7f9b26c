/*
 * Supplies RandomBase with the calling thread's ThreadLocalRandom, so threads do not share one
 * generator.
 */
package random

import app.random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomBase() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
