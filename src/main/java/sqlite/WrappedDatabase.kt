package sqlite

import android.database.sqlite.SQLiteDatabase

/** A platform database behind the support interface: transactions go straight to it. */
class WrappedDatabase(val db: SQLiteDatabase) {
    fun beginTransaction() = db.beginTransaction()
    fun setTransactionSuccessful() = db.setTransactionSuccessful()
    fun endTransaction() = db.endTransaction()
}
