/*
 * Returning false from both touch hooks keeps the pager from starting or following a drag.
 * Children still get their touches, and setCurrentItem still changes pages.
 */
package com.lanvevia.smartrecorder.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages change only from code, never by a swipe.
 */
public class NotSwipableViewPager extends ViewPager {
    public NotSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
