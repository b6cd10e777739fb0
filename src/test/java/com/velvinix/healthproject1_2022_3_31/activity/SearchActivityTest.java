/*
 * Robolectric tests of SearchActivity started with a title extra. They check the toolbar title,
 * the ZLoadingDialog that must be closed once the search ends, and the result list with its order
 * and its click-through to ContentActivity. They also check the five-page banner and the toolbar's
 * back navigation. The list test relies on MyApplication having stored the shipped items when
 * Robolectric created the application.
 */
package com.velvinix.healthproject1_2022_3_31.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvinix.healthproject1_2022_3_31.R;
import com.zyao89.view.zloading.ZLoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Builds and sets up a fresh SearchActivity for the given title, so each test gets its own
     * instance.
     */
    private static SearchActivity start(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        return Robolectric.buildActivity(SearchActivity.class, intent.putExtra("title", title)).setup().get();
    }

    @Test
    public void storedRowsHoldingTheTitleShowSortedAndOpenTheirUrl() {
        // MyApplication stored the shipped items, where 感冒的预防与护理 comes before 儿童感冒用药须知.
        SearchActivity activity = start("感冒");
        Toolbar toolbar = activity.findViewById(R.id.searchToolbar);
        assertEquals("感冒", toolbar.getTitle().toString());
        // The dialog must already be closed when setup returns, so the search has to finish by
        // then.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        RecyclerView list = activity.findViewById(R.id.search_recycle);
        // RecyclerView lays out no children until it is measured and laid out, so it gets a fixed
        // 480 by 800 size here, and both rows must fit in it.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        // The row stored second is expected to show first, so the list is not in storing order.
        assertEquals("儿童感冒用药须知", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("感冒的预防与护理", ((TextView) list.getChildAt(1)).getText().toString());

        // Taps the second row, whose item url is checked next.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), started.getComponent().getClassName());
        // The url is the one stored for that item, carried unchanged as the url extra.
        assertEquals("https://m.baidu.com/s?word=感冒的预防与护理", started.getStringExtra("url"));
    }

    @Test
    public void noMatchAndEmptyTitleCloseTheDialogWithAToast() {
        // An empty title must behave like a title that matches nothing.
        for (String title : new String[]{"没有这一条", ""}) {
            // Toasts from the previous round are cleared so that the check below sees only this
            // round's toast.
            ShadowToast.reset();
            start(title);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog is the one this start created, and it must be a ZLoadingDialog
            // that is already closed.
            assertTrue(dialog instanceof ZLoadingDialog);
            assertFalse(dialog.isShowing());
            assertEquals("未检索到相关内容", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void bannerHasFiveImagePages() {
        ViewPager banner = start("感冒").findViewById(R.id.loop_viewpager_arc);
        // The banner must have five pages regardless of the title, and the first page's view must
        // hold arc_icon, which shows that the page layout was inflated.
        assertEquals(5, banner.getAdapter().getCount());
        assertTrue(banner.getChildAt(0).findViewById(R.id.arc_icon) != null);
    }

    @Test
    public void toolbarNavigationFinishes() {
        SearchActivity activity = start("感冒");
        Toolbar toolbar = activity.findViewById(R.id.searchToolbar);
        // Toolbar draws its navigation icon with an ImageButton child, so clicking each such child
        // triggers navigation.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
