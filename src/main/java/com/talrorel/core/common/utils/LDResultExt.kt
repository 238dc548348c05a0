/*
 * Turns Result values into user-facing failure messages, and runs suspend requests concurrently
 * before merging their Results. Each request is started with async inside supervisorScope and
 * wrapped by toSafeResult, so thrown exceptions become failed Results while cancellation still
 * propagates. The fail-fast mergers select whichever Deferred finishes first, cancel the rest on
 * the first failure, and only then unwrap values. The OrNull variants await every request in
 * argument order and map failures to null, and the onSuccess overloads destructure a merged Pair
 * or Triple into separate arguments.
 */
package com.talrorel.core.common.utils

import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.supervisorScope

@PublishedApi
internal fun String?.cleanForFailureMessage(): String? {
    // Blank or whitespace-only messages become null, so callers fall through to the next
    // candidate. One known English network-failure text, matched case-insensitively, is swapped
    // for a fixed localized message.
    return this?.trim()
        ?.takeIf { it.isNotEmpty() }
        ?.let { message ->
            if (message.equals("NETWORK REQUEST FAILED", ignoreCase = true)) {
                "网络请求失败"
            } else {
                message
            }
        }
}

@PublishedApi
internal fun Throwable.failureMessage(default: String): String {
    // Tries candidates in order: the SDK error's diagnostic message unless it is UNKNOWN, then the
    // cleaned raw message, then the detail, then default. For example, an UNKNOWN error with
    // rawMessage "  " and detail "timeout" yields "timeout".
    return when (this) {
        is LDSdkException -> failure.resolvedSdkError
            ?.takeUnless { it == LDSdkError.UNKNOWN }
            ?.diagnosticMessage
            ?: failure.rawMessage.cleanForFailureMessage()
            ?: failure.detail.cleanForFailureMessage()
            ?: default
        else -> message.cleanForFailureMessage() ?: default
    }
}

/**
 * 统一处理 Result 失败分支。
 *
 * - `true`: 当前已判定为失败并已执行 block
 * - `false`: 当前判定为成功
 */
inline fun <T> Result<T>.handleFailure(
    default: String,
    block: (error: String, throwable: Throwable) -> Unit,
): Boolean {
    // A successful Result returns false before block runs, so block only ever sees failures.
    val throwable = exceptionOrNull() ?: return false
    block(throwable.failureMessage(default), throwable)
    return true
}

/**
 * 执行请求并将抛出的异常转为失败的 Result；协程取消异常继续向上抛出。
 */
private suspend fun <T> toSafeResult(request: suspend () -> Result<T>): Result<T> {
    return try {
        request()
    } catch (e: Throwable) {
        // Rethrowing cancellation keeps coroutine cancellation working; turning it into a failed
        // Result would let a cancelled caller carry on.
        if (e is CancellationException) throw e
        Result.failure(e)
    }
}

/**
 * 按完成顺序等待，遇到首个失败即取消其余任务并返回该异常；全部成功返回 null。
 */
private suspend fun awaitFailureOrAll(
    deferreds: Array<Deferred<Result<*>>>
): Throwable? {
    if (deferreds.isEmpty()) return null

    val pending = deferreds.toMutableSet()
    while (pending.isNotEmpty()) {
        // Each pass resumes with whichever remaining Deferred completes first. Removing it from
        // pending stops later selects from picking it again.
        val completed = select<Deferred<Result<*>>> {
            pending.forEach { deferred ->
                deferred.onAwait { deferred }
            }
        }
        pending.remove(completed)

        // This await returns at once because the Deferred has already completed.
        val error = completed.await().exceptionOrNull()
        if (error != null) {
            // Cancelling the rest means a failure is reported without waiting for slower peers.
            pending.forEach { it.cancel() }
            return error
        }
    }

    return null
}

/**
 * 按完成顺序收集结果，遇到失败即取消未完成的任务，其结果记为取消失败；返回顺序与入参一致。
 */
private suspend fun <T> awaitResultsFailFast(
    deferreds: List<Deferred<Result<T>>>
): List<Result<T>> {
    if (deferreds.isEmpty()) return emptyList()

    val pending = deferreds.toMutableSet()
    // Results are stored inside the select clause as each task finishes, and the Deferred key lets
    // the final map restore input order.
    val completedResults = LinkedHashMap<Deferred<Result<T>>, Result<T>>(deferreds.size)

    while (pending.isNotEmpty()) {
        val completed = select<Deferred<Result<T>>> {
            pending.forEach { deferred ->
                deferred.onAwait { result ->
                    completedResults[deferred] = result
                    deferred
                }
            }
        }
        pending.remove(completed)

        // The loop stops on the first failed result, so tasks still pending never get an entry in
        // completedResults.
        if (completedResults.getValue(completed).isFailure) {
            pending.forEach { it.cancel() }
            break
        }
    }

    // Tasks with no stored result get a failed Result carrying a CancellationException. For
    // example, with three tasks where the second fails first, the first and third become
    // cancellation failures if they had not finished.
    return deferreds.map { deferred ->
        completedResults[deferred] ?: Result.failure(
            CancellationException("Cancelled after peer failure.")
        )
    }
}

/**
 * 批量执行一组返回 Result 的 suspend 请求并并发合并结果。
 */
suspend fun <T> mergeResults(
    requests: Iterable<suspend () -> Result<T>>
): Result<List<T>> = supervisorScope {
    // All requests start before any is awaited, so they run concurrently; supervisorScope keeps a
    // failing child from cancelling the scope itself.
    val deferreds = requests.map { request -> async { toSafeResult(request) } }
    val results = awaitResultsFailFast(deferreds)

    val mergedValues = ArrayList<T>(results.size)
    for (result in results) {
        result.exceptionOrNull()?.let { error ->
            return@supervisorScope Result.failure(error)
        }
        mergedValues += result.getOrThrow()
    }

    Result.success(mergedValues)
}

/**
 * 并发执行多个 Result 请求，任一失败即返回失败；全部成功后合并为 Pair。
 */
suspend fun <T1, T2> mergeResults(
    request1: suspend () -> Result<T1>,
    request2: suspend () -> Result<T2>,
): Result<Pair<T1, T2>> = supervisorScope {
    val deferred1 = async { toSafeResult(request1) }
    val deferred2 = async { toSafeResult(request2) }

    // Values are unwrapped only after every Deferred has succeeded, so getOrThrow below cannot
    // throw.
    awaitFailureOrAll(arrayOf(deferred1, deferred2))?.let { error ->
        return@supervisorScope Result.failure(error)
    }

    val value1 = deferred1.await().getOrThrow()
    val value2 = deferred2.await().getOrThrow()
    Result.success(value1 to value2)
}

/**
 * 并发执行多个 Result 请求，任一失败即返回失败；全部成功后合并为 Triple。
 */
suspend fun <T1, T2, T3> mergeResults(
    request1: suspend () -> Result<T1>,
    request2: suspend () -> Result<T2>,
    request3: suspend () -> Result<T3>,
): Result<Triple<T1, T2, T3>> = supervisorScope {
    val deferred1 = async { toSafeResult(request1) }
    val deferred2 = async { toSafeResult(request2) }
    val deferred3 = async { toSafeResult(request3) }

    // Follows the same flow as the Pair overload, with a third request.
    awaitFailureOrAll(arrayOf(deferred1, deferred2, deferred3))?.let { error ->
        return@supervisorScope Result.failure(error)
    }

    val value1 = deferred1.await().getOrThrow()
    val value2 = deferred2.await().getOrThrow()
    val value3 = deferred3.await().getOrThrow()
    Result.success(Triple(value1, value2, value3))
}

/**
 * 并发执行一组请求，失败的请求以 null 代替。
 */
suspend fun <T> mergeResultsOrNull(
    requests: Iterable<suspend () -> Result<T>>
): List<T?> = supervisorScope {
    // The first map starts every task, so awaiting them in list order does not serialize the work.
    // Failures, including thrown exceptions, become null, and nothing is cancelled.
    requests
        .map { request -> async { toSafeResult(request) } }
        .map { deferred -> deferred.await().getOrNull() }
}

suspend fun <T1, T2> mergeResultsOrNull(
    request1: suspend () -> Result<T1>,
    request2: suspend () -> Result<T2>,
): Pair<T1?, T2?> = supervisorScope {
    val deferred1 = async { toSafeResult(request1) }
    val deferred2 = async { toSafeResult(request2) }
    // Neither request is cancelled when the other fails; the Pair is built once both have
    // finished.
    deferred1.await().getOrNull() to deferred2.await().getOrNull()
}

inline fun <T1, T2> Result<Pair<T1, T2>>.onSuccess(
    action: (value1: T1, value2: T2) -> Unit
): Result<Pair<T1, T2>> {
    // A failed Result skips action and is returned unchanged, so the call can be chained with
    // other handlers.
    if (exceptionOrNull() == null) {
        val (value1, value2) = getOrThrow()
        action(value1, value2)
    }
    return this
}

suspend fun <T1, T2, T3> mergeResultsOrNull(
    request1: suspend () -> Result<T1>,
    request2: suspend () -> Result<T2>,
    request3: suspend () -> Result<T3>,
): Triple<T1?, T2?, T3?> = supervisorScope {
    val deferred1 = async { toSafeResult(request1) }
    val deferred2 = async { toSafeResult(request2) }
    val deferred3 = async { toSafeResult(request3) }
    Triple(
        deferred1.await().getOrNull(),
        deferred2.await().getOrNull(),
        deferred3.await().getOrNull(),
    )
}

inline fun <T1, T2, T3> Result<Triple<T1, T2, T3>>.onSuccess(
    action: (value1: T1, value2: T2, value3: T3) -> Unit
): Result<Triple<T1, T2, T3>> {
    // Works like the Pair overload, but destructures three components.
    if (exceptionOrNull() == null) {
        val (value1, value2, value3) = getOrThrow()
        action(value1, value2, value3)
    }
    return this
}
