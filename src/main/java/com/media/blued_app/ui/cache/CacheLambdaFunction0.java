/*
 * Supplies either a launch argument or a refresh callback as one Function0, with the branch chosen
 * by kind. Kind 0 reads the url extra from a LocalPlayerActivity, kind 1 reads the bool extra from
 * it, and any other kind ends the pager state of a CacheListFragment. The owner is cast to match
 * the kind only inside invoke.
 */
package com.media.blued_app.ui.cache;

import com.drake.brv.PageRefreshLayout;
import com.media.common.base.databinding.RefreshListLayoutBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 按 kind 区分的 {@code Function0}：
 * kind=0/1 从 {@link LocalPlayerActivity} 的 Intent 读取参数；
 * 其余结束 {@link CacheListFragment} 列表的刷新状态。
 */
public final class CacheLambdaFunction0 implements Function0 {
    public final int kind;

    /**
     * 捕获的外部实例。kind=0/1 为 {@link LocalPlayerActivity}；
     * 其余为 {@link CacheListFragment}。
     */
    public final Object owner;

    /**
     * The owner and kind must be passed as a matching pair, because a mismatch fails with
     * ClassCastException only when invoke runs, not here.
     */
    public CacheLambdaFunction0(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // 播放地址，缺省为空字符串
                int urlFlag = LocalPlayerActivity.DEFAULT_FLAG;
                String v = ((LocalPlayerActivity) owner).getIntent().getStringExtra("url");
                // A missing extra yields an empty string, so callers never receive null from this
                // branch.
                return v != null ? v : "";
            case 1:
                // 布尔参数，缺省为 true
                int boolFlag = LocalPlayerActivity.DEFAULT_FLAG;
                return ((LocalPlayerActivity) owner).getIntent()
                        .getBooleanExtra("bool", true);
            default:
                // 结束列表的刷新状态
                ((RefreshListLayoutBinding) ((CacheListFragment) owner).binding()).pager.finish(true, true);
                return Unit.INSTANCE;
        }
    }
}
