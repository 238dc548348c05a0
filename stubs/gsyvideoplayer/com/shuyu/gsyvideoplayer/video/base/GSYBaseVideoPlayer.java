// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (not served here): the player's settings and the window
// fullscreen. Fullscreen puts a new player of the same class over the activity's content, hands the playback to it,
// and on the way back hands the playback and its state to the player it came from (resolveNormalVideoShow).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.HashMap;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    /** The id of the fullscreen player in the activity's content. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    /** Set on a fullscreen player: the player it was opened from, and what it changed in the window. */
    private GSYBaseVideoPlayer mNormalPlayer;
    private boolean mFullRotated;
    private boolean mFullHidActionBar;
    private boolean mFullHidStatusBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getEnlargeImageRes() {
        return android.R.drawable.ic_menu_zoom;
    }

    public int getShrinkImageRes() {
        return android.R.drawable.ic_menu_crop;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        if (mFullscreenButton != null) mFullscreenButton.setImageResource(getEnlargeImageRes());
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /** Whether fullscreen turns the screen to landscape by itself. */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    /** A portrait video then stays portrait in fullscreen. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    private ViewGroup getViewGroup() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity == null ? null : (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup vp = getViewGroup();
        View full = vp == null ? null : vp.findViewById(FULLSCREEN_ID);
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mHadPrepared = from.mHadPrepared;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mLooping = from.mLooping;
        to.mSpeed = from.mSpeed;
        to.mSoundTouch = from.mSoundTouch;
        to.mMapHeadData = new HashMap<>(from.mMapHeadData);
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mCurrentState = from.mCurrentState;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mStartAfterPrepared = from.mStartAfterPrepared;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mPauseBeforePrepared = from.mPauseBeforePrepared;
        to.mBackUpPlayingBufferState = from.mBackUpPlayingBufferState;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mDismissControlTime = from.mDismissControlTime;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mIsTouchWigetFull = from.mIsTouchWigetFull;
        to.mThumbPlay = from.mThumbPlay;
        to.mSeekRatio = from.mSeekRatio;
        if (to.mTitleTextView != null) to.mTitleTextView.setText(from.mTitle);
    }

    /** Shows a new player of this class over the whole activity and hands it the playback and the state. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup vp = getViewGroup();
        if (activity == null || vp == null) return null;
        GSYVideoPlayer old = getFullWindowPlayer();
        if (old != null) vp.removeView((View) old.getParent());
        GSYBaseVideoPlayer player;
        try {
            player = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("a player needs a (Context) constructor for fullscreen", e);
        }
        boolean owner = isCurrentMediaListener();
        if (mTextureViewContainer != null && mTextureView != null) {
            mTextureViewContainer.removeView((View) mTextureView.getParent());
            mTextureView = null;
        }
        cancelProgressTimer();
        cancelDismissControlViewTimer();
        player.setId(FULLSCREEN_ID);
        player.mIfCurrentIsFullscreen = true;
        player.mNormalPlayer = this;
        cloneParams(this, player);
        if (actionBar) {
            ActionBar bar = activity.getActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                player.mFullHidActionBar = true;
            }
            if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null
                    && ((AppCompatActivity) activity).getSupportActionBar().isShowing()) {
                ((AppCompatActivity) activity).getSupportActionBar().hide();
                player.mFullHidActionBar = true;
            }
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            player.mFullHidStatusBar = true;
        }
        boolean portraitVideo = getGSYVideoManager().getCurrentVideoHeight() > getGSYVideoManager().getCurrentVideoWidth();
        if (mRotateViewAuto && !(mAutoFullWithSize && portraitVideo)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            player.mFullRotated = true;
        }
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(Color.BLACK);
        frame.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        vp.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (player.mFullscreenButton != null) {
            player.mFullscreenButton.setImageResource(player.getShrinkImageRes());
            player.mFullscreenButton.setOnClickListener(v -> player.clearFullscreenLayout());
        }
        if (player.mBackButton != null) player.mBackButton.setOnClickListener(v -> player.clearFullscreenLayout());
        if (owner) getGSYVideoManager().setListener(player);
        player.addTextureView();
        player.setStateAndUi(mCurrentState);
        mSaveChangeViewTIme = player.mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, player);
        return player;
    }

    /** On a fullscreen player: removes it and hands the playback back to the player it was opened from. */
    protected void clearFullscreenLayout() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        ViewGroup vp = getViewGroup();
        cancelProgressTimer();
        cancelDismissControlViewTimer();
        if (activity != null) {
            if (mFullRotated) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (mFullHidStatusBar) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (mFullHidActionBar) {
                if (activity.getActionBar() != null) activity.getActionBar().show();
                if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                    ((AppCompatActivity) activity).getSupportActionBar().show();
                }
            }
        }
        View frame = getParent() instanceof View ? (View) getParent() : this;
        if (vp != null) vp.removeView(frame);
        if (mNormalPlayer != null && vp != null) mNormalPlayer.resolveNormalVideoShow(frame, vp, (GSYVideoPlayer) this);
        mNormalPlayer = null;
    }

    /** Takes back the playback and the state from the fullscreen player gsyVideoPlayer, whose view oldF is gone. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        boolean owner = gsyVideoPlayer.isCurrentMediaListener();
        cloneParams(gsyVideoPlayer, this);
        if (owner) getGSYVideoManager().setListener(this);
        mSaveChangeViewTIme = System.currentTimeMillis();
        addTextureView();
        setStateAndUi(mCurrentState);
        if (mFullscreenButton != null) mFullscreenButton.setImageResource(getEnlargeImageRes());
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    @Override
    public void onBackFullscreen() {
        if (mIfCurrentIsFullscreen) clearFullscreenLayout();
        else backFromFull(getContext());
    }

    /** Leaves the window fullscreen shown in context's activity, if any. */
    protected boolean backFromFull(Context context) {
        return GSYVideoManager.backFromWindowFull(context);
    }
}
