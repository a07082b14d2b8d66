/*
 * Checks that selecting each of the four bottom-navigation items moves MainActivity's pager to the
 * page with the same index. It also checks that the page's view holds that page's expected view
 * and that the page fragment received an injector. items and roots are parallel arrays: index i
 * pairs a navigation item with a view id that must be found in page i.
 */
package com.lanvevia.smartrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvevia.smartrecorder.ui.main.MainActivity;
import com.lecty.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.mvp.base.InjectableFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void eachTabShowsItsInjectedPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        int[] items = {R.id.main_navigation_record, R.id.main_navigation_files, R.id.main_navigation_premium, R.id.main_navigation_settings};
        int[] roots = {R.id.start_recording_button, R.id.recording_recycler_view, R.id.premium_buy, R.id.settings_title};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            // Idling lets the posted selection reach the pager before its position is read.
            ShadowLooper.idleMainLooper();
            assertEquals(i, activity.mViewPager.getCurrentItem());
            Fragment page = ((MainActivity.MainPagerAdapter) activity.mViewPager.getAdapter()).getItem(i);
            assertTrue(page.getView().findViewById(roots[i]) != null);
            // The cast throws ClassCastException if a page is not an InjectableFragment, which
            // fails the test as well.
            assertTrue(((InjectableFragment) page).injector != null);
        }
    }
}
