package com.shuyu.gsyvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GsySmokeTmpTest {
    @Test
    public void plays() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File wav = new File(activity.getCacheDir(), "t.wav");
        int rate = 8000, n = rate; // 1 s
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(i / 10.0) * 8000));
        try (FileOutputStream out = new FileOutputStream(wav)) { out.write(b.array()); }
        StandardGSYVideoPlayer player = new StandardGSYVideoPlayer(activity);
        activity.setContentView(player);
        List<String> events = new ArrayList<>();
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override public void onPrepared(String url, Object... objects) { events.add("prepared"); }
            @Override public void onAutoComplete(String url, Object... objects) { events.add("complete"); }
            @Override public void onPlayError(String url, Object... objects) { events.add("error"); }
        });
        List<Long> progress = new ArrayList<>();
        player.setGSYVideoProgressListener((p, s, c, d) -> progress.add(c));
        player.setUp(wav.getAbsolutePath(), false, "t");
        player.startPlayLogic();
        assertEquals(GSYVideoView.CURRENT_STATE_PREPAREING, player.getCurrentState());
        for (int i = 0; i < 400 && !events.contains("complete") && !events.contains("error"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (i == 30 && player.getCurrentState() == 2) {
                player.onVideoPause();
                System.out.println("paused state " + player.getCurrentState() + " pos " + player.getCurrentPositionWhenPlaying());
            }
            if (i == 60) {
                GSYVideoManager.onResume();
                System.out.println("resumed state " + player.getCurrentState());
            }
            if (events.contains("prepared") && i % 50 == 0) System.out.println("state " + player.getCurrentState() + " pos " + player.getCurrentPositionWhenPlaying() + " dur " + player.getDuration());
        }
        System.out.println("events " + events + " progress " + progress);
        assertTrue(events.toString(), events.contains("complete"));
        assertEquals(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, player.getCurrentState());
    }

    @Test
    public void errors() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StandardGSYVideoPlayer player = new StandardGSYVideoPlayer(activity);
        activity.setContentView(player);
        List<String> events = new ArrayList<>();
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override public void onPlayError(String url, Object... objects) { events.add("error"); }
        });
        player.setUp(new File(activity.getCacheDir(), "missing.mp4").getAbsolutePath(), false, "t");
        player.startPlayLogic();
        for (int i = 0; i < 2000 && events.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(List.of("error"), events);
        assertEquals(GSYVideoView.CURRENT_STATE_ERROR, player.getCurrentState());
    }
}
