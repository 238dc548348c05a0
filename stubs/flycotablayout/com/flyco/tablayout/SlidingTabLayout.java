// Stand-in for FlycoTabLayout's SlidingTabLayout as the app uses it (the fork it was built with binds both
// ViewPager and ViewPager2 and is not served by any registry here): a scrolling strip of text tabs whose
// selected tab is bold and underlined, kept in step with its pager both ways. Only the members the app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.listener.OnTabSelectListener;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final Paint indicator = new Paint();
    private OnTabSelectListener listener;
    private ViewPager pager;
    private ViewPager2 pager2;
    private int currentTab;
    private boolean tabSpaceEqual;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strip = new LinearLayout(context);
        indicator.setColor(Color.WHITE);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int tab) {
        currentTab = tab;
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setTypeface(i == tab ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        if (pager != null && pager.getCurrentItem() != tab) pager.setCurrentItem(tab);
        if (pager2 != null && pager2.getCurrentItem() != tab) pager2.setCurrentItem(tab);
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Tabs with no pager: the titles, with the tab at current selected. */
    public void setTitles(int current, List<String> titles) {
        strip.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            tab.setOnClickListener(v -> select(index));
            strip.addView(tab, tabParams());
        }
        setCurrentTab(current);
    }

    /** Whether the tabs share the strip's width equally instead of each taking its title's width. */
    public void setTabSpaceEqual(boolean equal) {
        tabSpaceEqual = equal;
        setFillViewport(equal);
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    private LinearLayout.LayoutParams tabParams() {
        return tabSpaceEqual
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void setViewPager(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        String[] titles = new String[adapter == null ? 0 : adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(pager, titles);
    }

    public void setViewPager(ViewPager pager, String[] titles) {
        this.pager = pager;
        setTitles(pager.getCurrentItem(), Arrays.asList(titles));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
    }

    public void setViewPager(ViewPager2 pager, String[] titles) {
        setupWithViewPager(pager, Arrays.asList(titles));
    }

    public void setupWithViewPager(ViewPager2 pager, List<String> titles) {
        this.pager2 = pager;
        setTitles(pager.getCurrentItem(), titles == null ? Collections.emptyList() : titles);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
    }

    private void select(int index) {
        if (listener == null) {
            setCurrentTab(index);
        } else if (index == currentTab) {
            listener.onTabReselect(index);
        } else {
            setCurrentTab(index);
            listener.onTabSelect(index);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = strip.getChildAt(currentTab);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - 6f, tab.getRight(), getHeight(), indicator);
        }
    }
}
