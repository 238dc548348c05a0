package com.media.blued_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Inflates some of the app's layouts with the app theme and finds the views their bindings look up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));

    private View inflate(int layout) {
        return inflater.inflate(layout, null, false);
    }

    @Test
    public void castLayoutParamsComeFromAConstraintLayout() {
        View item = inflate(R.layout.view_item);
        assertEquals(R.id.rl_content, item.getId());
        assertTrue(item.findViewById(R.id.iv_left).getLayoutParams() instanceof ConstraintLayout.LayoutParams);
        View up = inflate(R.layout.activity_up);
        assertTrue(up.findViewById(R.id.iv_avatar).getLayoutParams() instanceof ConstraintLayout.LayoutParams);
    }

    @Test
    public void formatStringsTakeTheirArguments() {
        android.content.Context context = ApplicationProvider.getApplicationContext();
        String title = context.getString(R.string.message_search_detail_title, "Ann", 3);
        assertTrue(title, title.contains("Ann") && title.contains("3"));
        assertEquals(3, context.getResources().getStringArray(R.array.erciyuan_tab).length);
    }

    @Test
    public void noStringReadsOnlyItsName() throws java.io.IOException {
        // The app's own strings (the tests run in build/app); a user reads each of them.
        String xml = java.nio.file.Files.readString(java.nio.file.Paths.get("../../src/main/res/values/strings.xml"));
        java.util.regex.Matcher string = java.util.regex.Pattern.compile("<string name=\"(\\w+)\"[^>]*>([^<]*)<").matcher(xml);
        java.util.List<String> onlyTheirNames = new java.util.ArrayList<>();
        while (string.find()) {
            if (string.group(2).replaceAll("[^A-Za-z]", "").equalsIgnoreCase(string.group(1).replaceAll("[^A-Za-z]", ""))) onlyTheirNames.add(string.group(1));
        }
        assertEquals(java.util.Collections.emptyList(), onlyTheirNames);
    }
}
