package rx

/** The end of a completable chain: tell downstream it completed, then dispose upstream. */
interface CompleteTask {
    val downstream: Downstream
    val upstream: Disposable
}

/** Disposes one resource when run. */
interface DisposingTask {
    val disposable: Disposable
}

interface Downstream {
    fun onComplete()
}

interface Disposable {
    fun dispose()
}
