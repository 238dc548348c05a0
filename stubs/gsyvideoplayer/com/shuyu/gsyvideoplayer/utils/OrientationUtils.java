// Stand-in for GSYVideoPlayer's OrientationUtils (not served here): turns the activity between portrait and
// landscape, on a click (resolveByClick) and, while enabled and the system's auto-rotate is on, with the device.
// The player's fullscreen button shows shrink in landscape and enlarge in portrait.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private static final int PORTRAIT = 0;
    private static final int LAND = 1;
    private static final int REVERSE_LAND = 2;

    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private final OrientationEventListener mOrientationEventListener;
    private int mIsLand = PORTRAIT;
    private boolean mEnable = true;
    /** After a click the device's angle is followed again only once it matches the clicked orientation. */
    private boolean mClick;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
        mVideoPlayer = videoPlayer;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int angle) {
                boolean autoRotate = Settings.System.getInt(mActivity.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
                if (!autoRotate || !mEnable || angle == ORIENTATION_UNKNOWN) return;
                int target;
                if (angle <= 30 || angle >= 330) target = PORTRAIT;
                else if (angle >= 230 && angle <= 310) target = LAND;
                else if (angle >= 50 && angle <= 130) target = REVERSE_LAND;
                else return;
                if (mClick) {
                    if ((target == PORTRAIT) == (mIsLand == PORTRAIT)) mClick = false;
                    return;
                }
                if (target != mIsLand) setLand(target);
            }
        };
        mOrientationEventListener.enable();
    }

    private void setLand(int isLand) {
        mIsLand = isLand;
        mActivity.setRequestedOrientation(isLand == LAND ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : isLand == REVERSE_LAND ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (mVideoPlayer.getFullscreenButton() != null) {
            mVideoPlayer.getFullscreenButton().setImageResource(isLand == PORTRAIT
                    ? mVideoPlayer.getEnlargeImageRes() : mVideoPlayer.getShrinkImageRes());
        }
    }

    /** Portrait becomes landscape, landscape becomes portrait. */
    public void resolveByClick() {
        mClick = true;
        setLand(mIsLand == PORTRAIT ? LAND : PORTRAIT);
    }

    /** Back to portrait; returns how long (ms) to wait for the turn, 0 when already portrait. */
    public int backToProtVideo() {
        if (mIsLand == PORTRAIT) return 0;
        mClick = true;
        setLand(PORTRAIT);
        return 500;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable) mOrientationEventListener.enable();
        else mOrientationEventListener.disable();
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setIsLand(int isLand) {
        mIsLand = isLand;
    }
}
