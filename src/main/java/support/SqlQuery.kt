package support

/** A plain SQL query without arguments. */
class SqlQuery(val sql: String)
