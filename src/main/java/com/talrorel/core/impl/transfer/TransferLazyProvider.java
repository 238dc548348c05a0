/*
 * Single factory for many unrelated values, where invoke chooses what to build or return from the
 * kind fixed at construction. The kinds cover restartable SDK scopes, the current time, an upload
 * service, outline providers, option lists for a timer and for playback speed, image-loading
 * objects, fragment lists, adapters, nav lists read from global system info, and an error toast.
 * The kind-only constructor leaves activity null, and the activity constructor supplies it for
 * kind 24.
 */
package com.talrorel.core.impl.transfer;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrorel.core.impl.bootstrap.LDSdkScopeManager;
import com.talrorel.core.impl.transfer.upload.LDUploadService;
import com.media.blued_app.CircleOutlineProvider;
import com.media.blued_app.RoundOutlineProvider;
import com.media.blued_app.GlobalData;
import com.media.blued_app.adapter.BannerAdapter;
import com.media.blued_app.core.TabsBaseFragment;
import com.media.blued_app.entity.MediaList;
import com.media.blued_app.entity.SystemInfo;
import com.media.blued_app.entity.TopTabItem;
import com.media.blued_app.im.ImChatImageLoader;
import com.media.blued_app.im.ImPrecheckErrorEvent;
import com.media.blued_app.ui.cache.CacheListFragment;
import com.media.blued_app.ui.cache.OfflineFragment;
import com.media.blued_app.ui.drama.ShortDramaBlockAdapter;
import com.media.blued_app.ui.drama.ShortDramaFragment;
import com.media.blued_app.ui.home.AiAreaFragment;
import com.media.blued_app.ui.home.HomeFragment;
import com.media.blued_app.ui.mh.MhFragment;
import com.media.blued_app.ui.mh.cartoon.CartoonFragment;
import com.media.blued_app.ui.mh.comics.ChapterActivity;
import com.media.blued_app.ui.mh.comics.ComicsFragment;
import com.media.blued_app.ui.mh.novel.NovelFragment;
import com.media.blued_app.ui.mine.MineFragment;
import com.media.blued_app.ui.posts.SquareFragment;
import com.media.common.base.core.BaseFragment;
import com.media.common.base.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import net.media.app.R;

import okhttp3.internal.platform.Platform;

public final class TransferLazyProvider implements Function0 {

    public final int kind;
    public final ChapterActivity activity;

    public TransferLazyProvider(int kind) {
        this.kind = kind;
        this.activity = null;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both return a new restartable scope from the scope manager on each
                // call.
                return LDSdkScopeManager.INSTANCE.createRestartableScope();
            case 1:
                return LDSdkScopeManager.INSTANCE.createRestartableScope();
            case 2:
                // Returns the wall-clock time in milliseconds at the moment invoke runs, boxed as
                // a Long.
                return Long.valueOf(System.currentTimeMillis());
            case 3:
                // Returns a new LDUploadService on each call; kinds 4 and 5 likewise build new
                // outline providers.
                return new LDUploadService();
            case 4:
                return new RoundOutlineProvider();
            case 5:
                return new CircleOutlineProvider();
            case 6:
                // Five timer choices: off, after this chapter, and after 15, 30 or 60 minutes.
                return CollectionsKt.listOf(new String[]{"不开启", "听完本章节", "15分钟后", "30分钟后", "60分钟后"});
            case 7:
                return ImPrecheckErrorEvent.Companion.resolveUnlockPrice();
            case 8:
                // These five speed labels line up by index with the floats of kind 9; for example,
                // index 2, the 1.2x label, matches 1.2f.
                return CollectionsKt.listOf(new String[]{"0.5倍速", "1.0倍速", "1.2倍速", "1.5倍速", "2.0倍速"});
            case 9:
                return CollectionsKt.listOf(new Float[]{Float.valueOf(0.5f), Float.valueOf(1.0f), Float.valueOf(1.2f), Float.valueOf(1.5f), Float.valueOf(2.0f)});
            case 10:
                return ImChatImageLoader.getSharedOkHttpClient();
            case 11:
                return ImChatImageLoader.getSharedImageLoader();
            case 12:
                return Platform.Companion.get();
            case 13:
                // Formats as year-month-day and 24-hour hours:minutes:seconds, using the default
                // locale read when invoke runs.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            case 14:
                // Six fragments in this order: home, short drama, AI area, Mh, square, mine. The
                // list is mutable, and each call makes new fragments.
                return CollectionsKt.mutableListOf(new BaseFragment[]{new HomeFragment(), new ShortDramaFragment(), new AiAreaFragment(), new MhFragment(), new SquareFragment(), new MineFragment()});
            case 15:
                SystemInfo systemInfo = GlobalData.INSTANCE.getSystemInfo();
                // Falls back to an empty list when system info is absent or has no video sort, so
                // callers never get null from this kind.
                List<TopTabItem> videoSort = systemInfo != null ? systemInfo.getVideoSort() : null;
                return videoSort == null ? EmptyList.INSTANCE : videoSort;
            case 16:
                // Two fragments: offline first, then the cache list.
                return CollectionsKt.mutableListOf(new BaseFragment[]{new OfflineFragment(), new CacheListFragment()});
            case 17:
                return new BannerAdapter();
            case 18:
                // Kinds 18 and 26 return a new empty HashMap and a new empty ArrayList.
                return new HashMap();
            case 19:
                // Kind 19 repeats kind 15's null-safe read of the video sort.
                SystemInfo systemInfo2 = GlobalData.INSTANCE.getSystemInfo();
                List<TopTabItem> videoSort2 = systemInfo2 != null ? systemInfo2.getVideoSort() : null;
                return videoSort2 == null ? EmptyList.INSTANCE : videoSort2;
            case 20:
                return new BannerAdapter();
            case 21:
                // MediaList rows use the item_short_drama_block layout. The adapter then gets its
                // bind handler and a click handler for txtMore.
                ShortDramaBlockAdapter shortDramaBlockAdapter = new ShortDramaBlockAdapter();
                shortDramaBlockAdapter.addType(MediaList.class, R.layout.item_short_drama_block);
                shortDramaBlockAdapter.onBind(new com.media.blued_app.ui.cache.CacheAdapterLambda(shortDramaBlockAdapter));
                shortDramaBlockAdapter.onClick(new int[]{R.id.txtMore}, new androidx.datastore.core.BindingHandler(20));
                return shortDramaBlockAdapter;
            case 22:
                // Media nav here, comics nav in kind 25 and novel nav in kind 27 use the same
                // fallback: absent system info or a null list gives EmptyList.
                SystemInfo systemInfo3 = GlobalData.INSTANCE.getSystemInfo();
                List mediaNav = systemInfo3 != null ? systemInfo3.getMediaNav() : null;
                return mediaNav == null ? EmptyList.INSTANCE : mediaNav;
            case 23:
                // Three fragments in this order: comics, cartoon, novel.
                return CollectionsKt.mutableListOf(new TabsBaseFragment[]{new ComicsFragment(), new CartoonFragment(), new NovelFragment()});
            case 24:
                // Builds a new layout manager on each call, using the activity field.
                return new LinearLayoutManager(this.activity);
            case 25:
                SystemInfo systemInfo4 = GlobalData.INSTANCE.getSystemInfo();
                List comicsNav = systemInfo4 != null ? systemInfo4.getComicsNav() : null;
                return comicsNav == null ? EmptyList.INSTANCE : comicsNav;
            case 26:
                return new ArrayList();
            case 27:
                SystemInfo systemInfo5 = GlobalData.INSTANCE.getSystemInfo();
                List novelNav = systemInfo5 != null ? systemInfo5.getNovelNav() : null;
                return novelNav == null ? EmptyList.INSTANCE : novelNav;
            case 28:
                // Kind 28 and any unlisted kind show the audio-loading error toast and return
                // Unit.
                ToastUtil.INSTANCE.show("加载音频出错");
                return Unit.INSTANCE;
            default:
                ToastUtil.INSTANCE.show("加载音频出错");
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor always selects kind 24, a new LinearLayoutManager for the activity.
     */
    public TransferLazyProvider(ChapterActivity activity) {
        this.kind = 24;
        this.activity = activity;
    }
}
