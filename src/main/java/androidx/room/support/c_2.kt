/*
 * Wraps a Long: branch 0 passes it to V0 on the database and returns null, and every other typeId
 * returns the Long itself.
 */
package androidx.room.support

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 持有 long 值的回调：分支 0 以该值调用数据库操作，其余分支直接返回该值
 */
class c_2(
    val value: Long,
    // 通过 typeId 选择执行的分支
    val typeId: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (typeId) {
            0 -> {
                (p1 as SupportSQLiteDatabase).V0(value)
                null
            }
            else -> {
                value
            }
        }
    }
}
