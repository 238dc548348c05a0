// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served here): the standard player, with its default
// layout (R.layout.gsy_video_layout_standard), what each state shows of the controls, the start button's image and
// the small dialogs of the seek, volume and brightness gestures.
package com.shuyu.gsyvideoplayer.video;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import moe.codeest.enviews.ENPlayView;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    private Dialog mGestureDialog;
    private TextView mGestureText;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gsy_video_layout_standard;
    }

    @Override
    public void startPlayLogic() {
        if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
        prepareVideo();
        startDismissControlViewTimer();
    }

    /** top, bottom, start, loading, thumb, bottom progress bar */
    private void show(int top, int bottom, int start, int loading, int thumb, int bottomProgress) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, bottomProgress);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull && bottom == VISIBLE ? VISIBLE : GONE);
        updateStartImage();
    }

    @Override
    protected void changeUiToNormal() {
        show(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        show(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        show(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        show(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPauseClear() {
        show(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        show(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        show(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToError() {
        show(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /** Playing shows "pause", any other state "play". */
    @Override
    protected void updateStartImage() {
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        if (mStartButton instanceof ENPlayView) {
            if (playing) ((ENPlayView) mStartButton).play();
            else ((ENPlayView) mStartButton).pause();
        } else if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    private void showGestureText(String text) {
        if (mGestureDialog == null) {
            mGestureText = new TextView(getActivityContext());
            mGestureText.setTextColor(Color.WHITE);
            mGestureText.setTextSize(16);
            int padding = CommonUtil.dip2px(getContext(), 12);
            mGestureText.setPadding(padding, padding, padding, padding);
            mGestureText.setBackgroundColor(0x99000000);
            mGestureDialog = new Dialog(getActivityContext());
            mGestureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mGestureDialog.setContentView(mGestureText);
            Window window = mGestureDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setGravity(Gravity.CENTER);
            }
        }
        mGestureText.setText(text);
        if (!mGestureDialog.isShowing()) mGestureDialog.show();
    }

    private void dismissGestureText() {
        if (mGestureDialog != null && mGestureDialog.isShowing()) mGestureDialog.dismiss();
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
        showGestureText(seekTime + " / " + totalTime);
        if (mProgressBar != null && totalTimeDuration > 0) mProgressBar.setProgress((int) (seekTimePosition * 100 / totalTimeDuration));
    }

    @Override
    protected void dismissProgressDialog() {
        dismissGestureText();
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        showGestureText("\u266a " + Math.max(0, Math.min(100, volumePercent)) + "%");
    }

    @Override
    protected void dismissVolumeDialog() {
        dismissGestureText();
    }

    @Override
    protected void showBrightnessDialog(float percent) {
        showGestureText("\u2600 " + (int) (percent * 100) + "%");
    }

    @Override
    protected void dismissBrightnessDialog() {
        dismissGestureText();
    }
}
