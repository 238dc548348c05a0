/*
 * Runs SQL against the SupportSQLiteDatabase passed to invoke, either by getting a statement from
 * L, binding the wrapper's stored arguments and handing the statement to a callback, or by passing
 * a query string and an argument array to p0.
 */
package androidx.room.support

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 绑定参数的 SQL 语句执行器
 * 分支 0：编译语句、按类型绑定参数并交给回调；其余分支：带参数执行 SQL
 */
class d_2(
    // 通过 typeId 选择执行的分支
    val typeId: Int,
    // 分支 0 为 AutoClosingSupportSQLiteStatement，其余为 SQL 语句
    val context1: Any?,
    // 分支 0 为接收已绑定语句的回调，其余为绑定参数
    val context2: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val db = p1 as SupportSQLiteDatabase
        when(typeId) {
            0 -> {
                val wrapper = context1 as AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement
                val statement = db.L(wrapper.a)

                val length = wrapper.c.size
                // The loop starts at 1 because bind indices are 1-based, so slot 0 of the arrays
                // is unused; a type code outside 1 to 5 leaves that parameter unbound, and a null
                // entry for codes 3 or 4 throws.
                for (i in 1 until length) {
                    when (wrapper.c[i]) {
                        1 -> statement.bindLong(i, wrapper.d[i])
                        2 -> statement.bindDouble(i, wrapper.e[i])
                        3 -> statement.bindString(i, wrapper.f[i]!!)
                        4 -> statement.p(wrapper.g[i]!!, i)
                        5 -> statement.bindNull(i)
                    }
                }
                val func = context2 as Function1<Any?, Any?>
                // Branch 0 returns the callback's result, while the other branch falls through and
                // returns Unit.
                return func.invoke(statement)
            }
            else -> {
                val query = context1 as String
                val bindArgs = context2 as Array<Any?>
                db.p0(query, bindArgs)
            }
        }
        return Unit
    }
}
