/*
 * Handles setup and clicks for the cache lists, with the branch chosen by kind. Kind 0 configures
 * a BindingAdapter and installs a kind 1 handler on each item's status button. Kind 1 opens a
 * downloaded video from local storage. Kind 2 builds a download task for an online item and acts
 * on that task's current state. The fragment field is cast to OfflineFragment or CacheListFragment
 * per branch, so it must match the kind, and every branch returns Unit.
 */
package com.media.blued_app.ui.cache;

import android.content.Context;

import androidx.datastore.core.DispatchLambda;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.m3u8_download.DownloadXKt;
import com.elnevia.m3u8_download.State;
import com.elnevia.m3u8_download.VideoCache;
import com.elnevia.m3u8_download.core.DownloadTask;
import com.elnevia.m3u8_download.helper.Default;
import com.drake.brv.BindingAdapter;
import com.media.blued_app.entity.MediaItem;
import com.media.common.base.core.BaseFragment;
import com.media.common.base.ext.FlowKt;

import java.io.File;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;

import net.media.app.R;

/**
 * 缓存相关列表的回调，按 kind 区分：
 *
 * <p>kind=0：{@code OfflineFragment} 列表的 setup 回调，注册 {@link VideoCache} 条目布局、
 * 状态按钮点击事件。
 *
 * <p>kind=1：{@code OfflineFragment} 条目点击，播放本地 m3u8。
 *
 * <p>kind=2：{@link CacheListFragment} 条目点击，按下载状态播放、停止、
 * 重新获取详情或开始下载。
 */
public final class CacheListClickHandler implements Function2 {
    public final int kind;
    /** 捕获的外部 Fragment 实例：kind=0/1 为 OfflineFragment；kind=2 为 CacheListFragment。 */
    public final BaseFragment fragment;

    public CacheListClickHandler(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Unit result = Unit.INSTANCE;
        BaseFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                BindingAdapter adapter = (BindingAdapter) obj;
                // 注册 VideoCache 条目布局
                adapter.addType(VideoCache.class, R.layout.item_offline_layout);
                // The nested handler reuses this fragment with kind 1, so taps on btn_status go to
                // the local playback branch below.
                adapter.onClick(new int[]{R.id.btn_status}, new CacheListClickHandler((OfflineFragment) fragment, 1));
                adapter.onBind(new CacheAdapterLambda(1));
                return result;
            case 1:
                // 播放本地 m3u8
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) obj;
                VideoCache item = (VideoCache) com.amazonaws.regions.a_2.i((Integer) obj2, holder, "$this$onClick");
                int offlinePlayFlag = LocalPlayerActivity.DEFAULT_FLAG;
                Context context = ((OfflineFragment) fragment).requireActivity();
                // The playlist path is the primary storage directory, a separator, the task value,
                // a separator and local.m3u8. For example, a directory "/d" and a task "abc" give
                // "/d/abc/local.m3u8".
                StringBuilder sb = new StringBuilder();
                sb.append(Default.INSTANCE.getPrimaryText());
                sb.append(File.separator);
                sb.append(item.getTask());
                sb.append(File.separator);
                sb.append("local.m3u8");
                LocalPlayerActivity.Companion.start(context, sb.toString(), true);
                return result;
            default:
                // 已完成则播放；等待或下载中则停止；失败则重新获取详情；否则开始下载
                BindingAdapter.BindingViewHolder holder2 = (BindingAdapter.BindingViewHolder) obj;
                MediaItem item2 = (MediaItem) com.amazonaws.regions.a_2.i((Integer) obj2, holder2, "$this$onClick");
                String id = item2.getId();
                // Items with a null or empty id are ignored, so no task is created and Unit is
                // returned.
                if (id != null && id.length() > 0) {
                    // A fresh task is created from the item's id, url, cover and name on each
                    // click, and its state picks one of the four actions below.
                    DownloadTask task = DownloadXKt.createTask(
                            new VideoCache(item2.getId(), item2.getUrl(), item2.getCover(), item2.getName()));
                    // The task's current state: the first value its state flow gives.
                    State state;
                    try {
                        // runBlocking holds the calling thread until the state flow emits once, so
                        // the decision rests on a single snapshot of the state.
                        state = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                                (scope, continuation) -> kotlinx.coroutines.flow.FlowKt.first(task.observeState(), continuation));
                    } catch (InterruptedException e) {
                        // If that wait is interrupted, this click does nothing.
                        return result;
                    }
                    if (state instanceof State.Succeed) {
                        int cachedPlayFlag = LocalPlayerActivity.DEFAULT_FLAG;
                        // A finished download plays from the item's local URL, with true as the
                        // third argument, as in the offline branch.
                        LocalPlayerActivity.Companion.start(((CacheListFragment) fragment).requireActivity(), item2.getLocalUrl(), true);
                    } else if ((state instanceof State.Waiting) || (state instanceof State.Downloading)) {
                        task.stop();
                    } else if (state instanceof State.Failed) {
                        // The request parameters form a one-entry map from "id" to the item id,
                        // and the null check skips the put when that value is null.
                        Pair<String, String> pair = new Pair<>("id", item2.getId());
                        HashMap map = new HashMap();
                        Pair pair2 = pair;
                        String component1 = (String) pair2.component1();
                        Object component2 = pair2.component2();
                        if (component2 != null) {
                            map.put(component1, component2);
                        }
                        // The map and the "movie/detail" path go to a_2.t. The Flow it returns is
                        // wrapped in ViewClickFlow and passed to lifecycleLoadingDialog together
                        // with the fragment and a DispatchLambda that holds the item and the task.
                        Flow flow = com.amazonaws.regions.a_2.t(map, "movie/detail");
                        FlowKt.lifecycleLoadingDialog(
                                new ViewClickFlow(flow),
                                (CacheListFragment) fragment,
                                new DispatchLambda(20, item2, task), null, false, null);
                    } else {
                        // Any state not matched above starts the download.
                        task.start();
                    }
                }
                return result;
        }
    }
}
