/*
 * Keeps up to maxSize reusable instances in a fixed array used as a stack, so acquire returns the
 * most recently released instance and null when empty. Release adds an instance only while there
 * is room, and returns false once the pool is full. Any mode other than 0 first checks, by
 * identity, that the instance is not already pooled.
 */
package pool

class ObjectPool<T : Any>(maxSize: Int, private val mode: Int) {
    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
    }

    /**
     * Slots below size hold pooled instances; all slots at or above size are null.
     */
    private val items = arrayOfNulls<Any>(maxSize)
    var size = 0
        private set

    fun acquire(): T? {
        when (mode) {
            0 -> {
                return if (size > 0) {
                    size--
                    @Suppress("UNCHECKED_CAST")
                    val instance = items[size] as T?
                    items[size] = null
                    instance
                } else {
                    null
                }

            }

            else -> {
                if (size > 0) {
                    size--
                    @Suppress("UNCHECKED_CAST")
                    val instance = items[size] as T
                    // With maxSize 2 and size 2, acquire returns items[1], nulls that slot and
                    // leaves size 1.
                    items.set(size, null)
                    return instance
                } else {
                    return null
                }

            }
        }
    }

    // Mode 0 stores the instance without checking whether it is already pooled.
    fun release(instance: T): Boolean {
        when (mode) {
            0 -> {
                if (size < items.size) {
                    items[size] = instance
                    size++

                    return true
                } else {
                    return false
                }

            }

            else -> {
                // Throws IllegalStateException on a duplicate before the capacity test, so a
                // duplicate fails even when the pool is full.
                check(!isInPool(instance)) { "Already in the pool!" }
                if (size < items.size) {
                    items[size] = instance
                    size++

                    return true
                } else {
                    return false
                }

            }
        }
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0..<size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
}
