package com.talrorel.core.impl.bootstrap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

/**
 * SDK 级协程作用域管理器。
 *
 * 维护一个可整体取消并替换的根 Job，并为各模块提供可重启的子作用域：
 * - 创建作用域（createRestartableScope）：返回的 scope 每次读取 context 时挂到当前根 Job
 * - 取消作用域（cancelRootJob）：取消当前根 Job 及无父子 Job，并换上新的根 Job
 */
internal object LDSdkScopeManager {
    /**
     * 当前 SDK 生命周期对应的根作用域引用。
     *
     * role 作用：
     * - 作为 restartable child scope 的公共父节点
     * - 在 cancelRootJob 时统一触发整树取消
     *
     * 注意点：
     * - 这里保持为可空类型
     * - 为空或已失活时，`RestartableChildScope` 改为创建无父子 Job
     */
    private val rootJob = AtomicReference<Job?>(null)

    /**
     * 没有挂靠到 rootJob 的裸 child Job 集合。
     *
     * role 作用：
     * - 记录 rootJob 已死或尚未存在时临时创建的子 Job
     * - 防止这些裸 Job 在下次 cancelRootJob 时遗漏
     *
     * 注意点：
     * - 这里使用 KeySetView，便于在多线程下并发写和遍历取消
     * - 只有该路径会把 Job 记入集合，正常 rooted child 随父 Job 一起取消
     * - 裸 Job 完成后会自行移出集合
     */
    private val rootlessChildJobs = ConcurrentHashMap.newKeySet<Job>()

    /**
     * child scope 当前的父 Job 与子 Job 绑定。
     *
     * - parent 为空表示子 Job 是无父的裸 Job
     * - 父 Job 变化或子 Job 失活时，替换为新的 child 并取消旧 child
     */
    private data class ChildJobState(
        val parent: Job?,
        val job: Job,
    )

    /**
     * 取消当前根调度并切换到新的根。
     *
     * 业务作用：
     * - 取消挂靠到 rootJob 的所有任务以及所有裸 child Job
     * - 为后续任务提供新的父节点
     *
     * 注意事项：
     * - 只会替换根父节点身份，不清空各组件内部状态
     * - 先拿旧身份再 CAS，避免并发重复取消
     * - CAS 失败后校验是否已有别的流程替换成功，若是则丢弃新建的根
     */
    fun cancelRootJob() {
        // The old root is read once before the loop. Only the caller whose CAS replaces that exact
        // root goes on to cancel it, so one root is never cancelled twice.
        val scopeToCancel = rootJob.get()
        val nextRootJob = SupervisorJob()
        while (true) {
            // The root is swapped before the old tree is cancelled. Work arriving meanwhile
            // already attaches to the new root instead of the dying one.
            if (rootJob.compareAndSet(scopeToCancel, nextRootJob)) {
                scopeToCancel?.cancel()
                // Root-less jobs have no parent to carry the cancel, so each one has to be
                // cancelled here.
                rootlessChildJobs.forEach(Job::cancel)
                rootlessChildJobs.removeAll { job -> !job.isActive }
                return
            }
            // If another caller already swapped the root, it owns cancelling the old one. The root
            // built here was never published and is discarded.
            if (rootJob.get() != scopeToCancel) {
                nextRootJob.cancel()
                return
            }
        }
    }

    /**
     * 创建可重启的协程作用域，使用 IO 调度器。
     *
     * 每次读取 [CoroutineScope.coroutineContext] 时都使用当前 rootJob 创建或复用子 Job：
     * - rootJob 存活时，挂到 rootJob 下，便于统一取消
     * - rootJob 不存在或已死时，新建 root-less Job
     */
    fun createRestartableScope(): CoroutineScope = RestartableChildScope(dispatcher = Dispatchers.IO)

    /**
     * 可重启协程作用域。
     *
     * - 对上层暴露可重复使用的 CoroutineScope
     * - 只在父 Job 变化或子 Job 失活时才重建内部 child job
     */
    private class RestartableChildScope(
        private val dispatcher: CoroutineDispatcher,
    ) : CoroutineScope {
        /**
         * 当前 child Job 缓存。
         *
         * - 保存上一次创建的 child 以及它记录到的父状态
         * - 在父关系变化或 child 失活时替换 child 并取消旧 child
         */
        private val childState = AtomicReference<ChildJobState?>(null)

        /**
         * 为当前 scope 动态生成 coroutine context。
         *
         * 优先级规则：
         * 1. 父 Job 未变且 child 仍存活时复用已存在的 child job
         * 2. 否则 rootJob 存活时挂到 rootJob；rootJob 已死时创建 root-less Job
         *
         * 这样既保留“统一停止”能力，也保留“停止后同一个实例可再次使用”的语义。
         */
        override val coroutineContext: CoroutineContext
            get() {
                while (true) {
                    // A cancelled root counts as absent. A child attached to a dead parent would
                    // start out cancelled, so a parentless job is created instead.
                    val parent = rootJob.get()?.takeIf(Job::isActive)
                    val currentState = childState.get()
                    // A child is reused only while its recorded parent is still the current root
                    // and it is alive. After cancelRootJob the parent differs, so the next read
                    // builds a fresh child under the new root, which is what lets the scope
                    // restart.
                    val reusableJob = currentState
                        ?.takeIf { state -> state.parent == parent && state.job.isActive }
                        ?.job
                    if (reusableJob != null) {
                        return dispatcher + reusableJob
                    }

                    val nextJob = SupervisorJob(parent)
                    if (parent == null) {
                        // Tracking the job lets cancelRootJob reach it. The completion handler
                        // removes it again, so finished jobs do not pile up in the set.
                        rootlessChildJobs += nextJob
                        nextJob.invokeOnCompletion {
                            rootlessChildJobs -= nextJob
                        }
                    }

                    val nextState = ChildJobState(parent = parent, job = nextJob)
                    // Only the reader that wins the CAS installs its child and cancels the
                    // previous one. A losing reader retries with the newer state, so concurrent
                    // reads do not leave extra live children.
                    if (childState.compareAndSet(currentState, nextState)) {
                        currentState?.job?.cancel()
                        return dispatcher + nextJob
                    }
                    // Cancelling also runs the completion handler, which removes a losing
                    // root-less job from the tracking set.
                    nextJob.cancel()
                }
            }
    }
}
