package androidx.camera.camera2.internal.compat.workaround

import android.content.ClipData
import android.os.Bundle
import android.view.View

import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Predicate
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import com.media.blued_app.im.ImLoginCallback
import com.media.blued_app.im.ImSdkInstaller
import com.petterp.floatingx.assist.helper.FxBasisHelper
import com.petterp.floatingx.imp.app.FxAppPlatformProvider
import com.petterp.floatingx.util.FxLog

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal._UtilJvmKt

// Serves many unrelated callback interfaces; [type] picks the behaviour where one interface covers several cases.
@Suppress("UNCHECKED_CAST")
class a_2(val value: Any?, val type: Int) : CallbackToFutureAdapter.Resolver<Void?>, AsyncFunction<Void?, Void>,
    Predicate<ClipData.Item>, InputConnectionCompat.OnCommitContentListener, AudioCapabilitiesReceiver.Listener,
    BinarySearchSeeker.SeekTimestampConverter, Function<Any?, Any?>, Consumer<CuesWithTiming>,
    SynchronizationGuard.CriticalSection<Any?>,
    com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter, AccessibilityViewCommand,
    ObjectConstructor<Any?>, OSSProgressCallback<PutObjectRequest>, ImLoginCallback, EventListener.Factory,
    OnApplyWindowInsetsListener {

    /**
     * The string returned by a resolver only labels the future for debugging. The future stays
     * pending until the stored completer is completed.
     */
    override fun b(completer: CallbackToFutureAdapter.Completer<Void?>): Any? {
        return when (type) {
            0 -> {
                val wait = value as WaitForRepeatingRequestStart
                wait.d = completer
                "WaitForRepeatingRequestStart[$wait]"
            }
            else -> {
                val future = value as ListenableFuture<Void?>
                val directExecutor = CameraXExecutors.a()
                // The outcome of future is passed to completer through a direct executor. The
                // label says cancellation is not passed back.
                Futures.i(false, future, completer, directExecutor)
                "nonCancellationPropagating[$future]"
            }
        }
    }

    // Converts a time in microseconds to a sample number, clamped to the stream's sample range.
    override fun a(timeUs: Long): Long {
        return when (type) {
            6 -> {
                val metadata = value as FlacStreamMetadata
                // Multiplying before dividing keeps precision. With e = 44100 and timeUs =
                // 2,000,000, this gives 88,200, and the clamp then keeps it within 0..j−1.
                Util.l(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
            }
            else -> {
                val metadata = value as com.google.android.exoplayer2.extractor.FlacStreamMetadata
                com.google.android.exoplayer2.util.Util.k(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
            }
        }
    }

    override fun accept(cues: CuesWithTiming) {
        (value as ImmutableList.Builder<CuesWithTiming>).g(cues)
    }

    // Passes the track through unchanged.
    override fun apply(input: Any?): Any? {
        return when (type) {
            // Only a cast, so a null track passes through as null.
            7 -> input as Track?
            else -> input as com.google.android.exoplayer2.extractor.mp4.Track?
        }
    }

    override fun c(item: ClipData.Item): Boolean {
        return (value as java.util.function.Predicate<ClipData.Item>).test(item)
    }

    override fun create(call: Call): EventListener {
        return _UtilJvmKt.b(value as EventListener, call)
    }

    override fun d(): Any? {
        return when (type) {
            16 -> {
                val constructor = value as Constructor<*>
                try {
                    // Only a no-argument constructor can be called here.
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.b(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The cause is unwrapped, so the exception thrown inside the constructor
                    // becomes the cause instead of the reflection wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.b(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
            else -> {
                val clazz = value as Class<*>
                try {
                    // Creates the instance without calling a constructor. Any failure is rethrown
                    // with a hint on how to register a creator.
                    UnsafeAllocator.a.a(clazz)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + clazz +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
        }
    }

    override fun execute(): Any? {
        return when (type) {
            9 -> (value as ClientHealthMetricsStore).c()
            10 -> (value as EventStore).cleanUp()
            11 -> {
                (value as Uploader).i.a()
                // The critical section must return a value, and this case has none.
                null
            }
            else -> {
                val initializer = value as WorkInitializer
                // Each context from initializer.b is handed to initializer.c with the fixed
                // argument 1.
                for (context in initializer.b.e0() as Iterable<TransportContext>) {
                    initializer.c.a(context, 1)
                }
                null
            }
        }
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val provider = value as FxAppPlatformProvider
        val stableInsetTop = compat.stableInsetTop
        val helper: FxBasisHelper = provider.a
        // The helper is reset and logged only when the stable top inset changes. q is updated
        // after the log, so the message shows both the old and the new value.
        if (helper.q != stableInsetTop) {
            helper.a()
            FxLog.b("System--StatusBar---old-(" + helper.q + "),new-(" + stableInsetTop + "))")
            helper.q = stableInsetTop
        }
        // The insets are returned unchanged and are not consumed.
        return compat
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(value as View, inputContentInfo, flags, opts)
    }

    override fun onComplete(success: Boolean) {
        ImSdkInstaller.notifyLoginResult(value as ImLoginCallback?, success)
    }

    /**
     * The request is ignored. Only the current and total sizes reach the callback.
     */
    override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
        (value as (Long, Long) -> Any?).invoke(currentSize, totalSize)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return (value as BottomSheetDragHandleView).c()
    }

    /**
     * The input is ignored, and the same future from CameraX is always returned.
     */
    override fun apply(input: Void?): ListenableFuture<Void> {
        return (value as CameraX).j
    }
}
