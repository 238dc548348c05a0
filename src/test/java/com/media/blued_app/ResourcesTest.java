package com.media.blued_app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    @Test
    public void resourcesApkIsLoaded() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("Media", context.getString(R.string.app_name));
    }
}
