/*
 * Hosts the main screen, where a bottom navigation bar drives a non-swipable pager of record, file
 * list, optional premium and settings fragments. The premium item and page are left out for
 * premium users. A menu id maps to a Tab and the Tab's ordinal to a page. A successful result for
 * request code 1000 switches to the files tab and, once more than two days have passed since first
 * install, starts the Play in-app review flow. Back presses go first to a fragment that can
 * consume them.
 */
package com.lanvevia.smartrecorder.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.mvp.base.InjectableActivity;
import app.mvp.base.Presentable;
import app.premium.PremiumFragment;
import app.recording.list.RecordingListFragment;
import app.recording.settings.SettingsFragment;
import app.recording.start.StartRecordingFragment;
import app.review.ReviewFlowCallback;
import billing.PurchaseHelper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.lanvevia.smartrecorder.ui.view.NotSwipableViewPager;
import com.lecty.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class MainActivity extends InjectableActivity {

    /**
     * Declaration order matters because selectTab uses the ordinal as the pager index.
     */
    public enum Tab {
        RECORD(R.id.main_navigation_record),
        FILES(R.id.main_navigation_files),
        PREMIUM(R.id.main_navigation_premium),
        SETTINGS(R.id.main_navigation_settings);

        public final int resId;

        Tab(int resId) {
            this.resId = resId;
        }
    }

    public NotSwipableViewPager mViewPager;
    public BottomNavigationView mNavigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mViewPager = findViewById(R.id.viewpager);
        mNavigation = findViewById(R.id.navigation);
        // The premium item is hidden for premium users, mirroring the premium page being left out
        // of the adapter below.
        mNavigation.getMenu().findItem(R.id.main_navigation_premium)
                .setVisible(!PurchaseHelper.isPremium(this));
        // Returning true lets the bar show the item as selected; unknown ids return false and
        // leave the selection unchanged.
        mNavigation.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.main_navigation_record:
                    selectTab(Tab.RECORD);
                    break;
                case R.id.main_navigation_files:
                    selectTab(Tab.FILES);
                    break;
                case R.id.main_navigation_premium:
                    selectTab(Tab.PREMIUM);
                    break;
                case R.id.main_navigation_settings:
                    selectTab(Tab.SETTINGS);
                    break;
                default:
                    return false;
            }
            return true;
        });

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        // Add order fixes page positions: record 0, files 1, premium 2 when shown, settings last.
        adapter.addFragment(new StartRecordingFragment());
        adapter.addFragment(new RecordingListFragment());

        if (!PurchaseHelper.isPremium(this)) {
            adapter.addFragment(new PremiumFragment());
        }
        adapter.addFragment(new SettingsFragment());

        mViewPager.setAdapter(adapter);
        // A limit of 4 keeps every page within four positions of the current one alive, so all
        // tabs stay created while switching.
        mViewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                // Selecting the files item fires the navigation listener above, which moves the
                // pager to the files page.
                mNavigation.setSelectedItemId(Tab.FILES.resId);

                // Any throwable from the package lookup or the review request is swallowed, so the
                // tab switch already made still stands.
                try {
                    SharedPreferences sp = getSharedPreferences("app_settings", Context.MODE_PRIVATE);
                    long firstInstallTime;
                    long savedInstallTime = sp.getLong("install_time", -1L);

                    // -1 marks that nothing is stored yet. The first call reads firstInstallTime
                    // from the package manager and caches it, and later calls reuse the cached
                    // value.
                    if (savedInstallTime == -1L) {
                        long installTime = getPackageManager().getPackageInfo(
                                getPackageName(),
                                PackageManager.GET_META_DATA
                        ).firstInstallTime;
                        saveInstallTime(this, installTime);
                        firstInstallTime = installTime;
                    } else {
                        firstInstallTime = savedInstallTime;
                    }

                    // Show In-App review flow
                    long twoDaysMillis = TimeUnit.DAYS.toMillis(2);
                    // Example: installed 3 days ago gives about 259,200,000 ms, above the
                    // 172,800,000 ms for two days, so the review flow is requested; at 1 day
                    // nothing happens.
                    long timeFromInstall = System.currentTimeMillis() - firstInstallTime;
                    if (timeFromInstall > twoDaysMillis) {
                        ReviewManager manager = ReviewManagerFactory.create(this);

                        // The callback receives the request result together with this activity and
                        // the same manager.
                        manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowCallback<>(this, manager));
                    }
                } catch (Throwable ignored) {}
            }
        }
    }

    /** Stores the install time in the "app_settings" preferences. */
    public static void saveInstallTime(Context context, long time) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next getLong already sees the value.
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .edit()
                .putLong("install_time", time)
                .apply();
    }

    @Override
    public void onBackPressed() {
        // The first fragment whose handleBackPress returns true consumes the press; if none does,
        // the default back behaviour runs.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Presentable) {
                // Fragments that pass the Presentable check are cast to RecordingListFragment to
                // reach handleBackPress.
                RecordingListFragment presentable = (RecordingListFragment) fragment;
                if (presentable.handleBackPress())
                    return;
            }
        }

        super.onBackPressed();
    }

    public static final class MainPagerAdapter extends FragmentPagerAdapter {
        /**
         * List order is page order; getItem and getCount read it directly.
         */
        public List<Fragment> fragments = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public final void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void selectTab(Tab tab) {
        // The page index is the ordinal, so RECORD goes to 0, FILES to 1, PREMIUM to 2 and
        // SETTINGS to 3, matching the add order when all four pages exist.
        mViewPager.setCurrentItem(tab.ordinal());
    }
}
