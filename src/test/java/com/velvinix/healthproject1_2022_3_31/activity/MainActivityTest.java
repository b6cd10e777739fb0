/*
 * Robolectric tests that start MainActivity the way the launcher does, then check its tabs, its
 * keyword box and ContentActivity. The type helper sets text in the keyword box and expects
 * MainActivity to clear it and start ContentActivity. The keyword test compares that start's url
 * extra with the categories ParseHotNewData reads from the shipped asset, so the asset's sort
 * order and the keyword order must stay in step. assertShown checks which tab fragment is visible
 * among those added so far.
 */
package com.velvinix.healthproject1_2022_3_31.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.velvinix.healthproject1_2022_3_31.R;
import com.velvinix.healthproject1_2022_3_31.bean.HealthSortBean;
import com.velvinix.healthproject1_2022_3_31.fragment.HomeFragment;
import com.velvinix.healthproject1_2022_3_31.utils.ParseHotNewData;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This is the url that text matching no keyword is expected to open.
     */
    private static final String FALLBACK = "https://m.chaofan.com/match/lol";

    private MainActivity activity;

    @Before
    public void startFromLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Also checks that the manifest makes MainActivity the launcher entry.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so the views and the first
        // fragment exist before each test.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void startShowsBlankToolbarAndHomeTab() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("", toolbar.getTitle().toString());
        assertShown("Home");
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() {
        // The list ends with rbHome twice to check that tapping the already selected tab leaves
        // Home shown.
        int[] tabs = {R.id.rbInfo, R.id.rbFocus, R.id.rbHot, R.id.rbMine, R.id.rbHome, R.id.rbHome};
        String[] shown = {"CheZhuZhiJia", "Focus", "Conversation", "Mine", "Home", "Home"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Runs the main looper's pending work, where fragment transactions are applied, before
            // checking which fragment is visible.
            shadowOf(Looper.getMainLooper()).idle();
            assertShown(shown[i]);
        }
    }

    @Test
    public void eachKeywordOpensItsCategoryInOrder() {
        int[] keywords = {R.string.menu_hospital, R.string.menu_doctor, R.string.menu_department,
                R.string.menu_video, R.string.menu_voice, R.string.menu_questions, R.string.menu_king};
        List<HealthSortBean> categories = ParseHotNewData.getHealthSortBean(activity);
        // For n = 0 the text is 找 plus all seven keywords and must open categories[0]. For n = 6
        // only the last keyword remains and must open categories[6].
        for (int n = 0; n < keywords.length; n++) {
            // The text also holds every later keyword, so only the order picks entry n.
            StringBuilder key = new StringBuilder("找");
            for (int k = n; k < keywords.length; k++) {
                key.append(activity.getString(keywords[k]));
            }
            Intent started = type(key.toString());
            assertEquals(categories.get(n).getUrl(), started.getStringExtra("url"));
            assertEquals("sort", started.getStringExtra("type"));
        }
    }

    @Test
    public void otherTextOpensTheFallbackPage() {
        // The text 感冒 holds none of the keywords, so MainActivity is expected to open FALLBACK.
        Intent started = type("感冒");
        assertEquals(FALLBACK, started.getStringExtra("url"));
        assertEquals("sort3", started.getStringExtra("type"));
    }

    @Test
    public void contentActivityLoadsTheUrl() {
        // ContentActivity is started directly with a url extra, without going through
        // MainActivity.
        Intent intent = new Intent(activity, ContentActivity.class).putExtra("url", FALLBACK);
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        WebView webView = content.findViewById(R.id.content_web);
        // The shadow records the url passed to loadUrl, so no network load is needed.
        assertEquals(FALLBACK, shadowOf(webView).getLastLoadedUrl());
    }

    /** Types text into the keyword box; returns the one activity it started, the box left empty. */
    private Intent type(String text) {
        EditText edit = activity.findViewById(R.id.edit_main);
        edit.setText(text);
        // Setting the text alone must trigger the action and empty the box, since no button is
        // pressed.
        assertEquals("", edit.getText().toString());
        // Takes the oldest recorded start and consumes it, so the next call sees the next start.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Of the tab fragments added so far, only shown + "Fragment" is visible. */
    private void assertShown(String shown) {
        boolean found = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The package check keeps only fragments in HomeFragment's package and skips any
            // others the manager holds.
            if (fragment.getClass().getPackage() == HomeFragment.class.getPackage()) {
                String name = fragment.getClass().getSimpleName();
                // Fails with the fragment's name when the expected fragment is hidden or any other
                // tab fragment is visible.
                assertEquals(name, name.equals(shown + "Fragment"), !fragment.isHidden());
                // found ensures the expected fragment was added at all, because the loop alone
                // would pass if it were missing.
                found |= name.equals(shown + "Fragment");
            }
        }
        assertTrue(shown, found);
    }
}
