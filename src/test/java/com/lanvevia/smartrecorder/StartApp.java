/*
 * Runs as a JUnit test but serves as a launcher and asserts nothing; its printed output is the
 * result. Robolectric takes MainActivity through its whole start-up. The test then selects each
 * visible bottom-navigation item in turn and prints the title with every non-empty visible text on
 * the page the pager then shows. collect walks that page's view tree depth first and appends each
 * text after " | ".
 */
package com.lanvevia.smartrecorder;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvevia.smartrecorder.ui.main.MainActivity;
import com.lecty.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: Robolectric starts SmartRecorderApplication and MainActivity as
 * Android does, then each bottom-navigation item is selected and the page's text is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Started " + activity.getApplication().getClass().getSimpleName() + " / " + activity.getClass().getSimpleName());
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            MenuItem item = navigation.getMenu().getItem(i);
            // Hidden menu items are skipped, so only tabs a user could tap are printed.
            if (!item.isVisible()) {
                continue;
            }
            navigation.setSelectedItemId(item.getItemId());
            // Selection work is posted to the main looper; idling lets the pager switch before its
            // current item is read.
            ShadowLooper.idleMainLooper();
            StringBuilder texts = new StringBuilder();
            // The page is found through the adapter at the pager's current position, so the
            // printout depends on the selection having already moved the pager.
            collect(((MainActivity.MainPagerAdapter) activity.mViewPager.getAdapter()).getItem(activity.mViewPager.getCurrentItem()).getView(), texts);
            System.out.println("[" + item.getTitle() + "]" + texts);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE hides its whole subtree, so returning here also leaves out
        // all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
