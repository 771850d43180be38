package room

import android.database.Cursor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import support.SqlQuery

/**
 * Tracks which tables changed (rows flagged in room_table_modification_log) and tells its
 * observers.
 */
interface TableInvalidationTracker {
    val database: Database
    val pendingRefresh: AtomicBoolean
    val observers: Iterable<Any>
    val cleanupStatement: Statement
    fun ensureInitialized(): Boolean

    interface Database {
        val closeLock: ReentrantReadWriteLock
        val openHelper: OpenHelper
        val writeAheadLogging: Boolean
        fun query(query: SqlQuery): Cursor
    }

    interface OpenHelper {
        fun getWritableDatabase(): Any
    }

    interface Statement {
        fun execute()
    }
}

/** One observer of the tracked tables. */
interface ObserverEntry {
    fun notifyByTableInvalidStatus(tableIds: Set<Int>)
}
