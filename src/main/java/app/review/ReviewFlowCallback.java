package app.review;

import android.app.Activity;

import c.d.a.b.a.g.r;

import com.google.android.play.core.review.ReviewInfo;

import h.r.w;

import l.l.b.i_2;

/**
 * Completion callback for a review-info task. A null task throws; otherwise the review flow starts
 * only when task.f() is true.
 */
public final class ReviewFlowCallback<ResultT> implements c.d.a.b.a.g.a<ReviewInfo> {
    public final Activity activity;
    public final c.d.a.b.a.e.c_2 reviewManager;

    public final void a(r<ReviewInfo> task) {
        if (task == null) {
            i_2.a("task");
            throw null;
        } else if (task.f()) {
            Object result = task.d();
            i_2.a(result, "task.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            // The current time is handed to w.a before the flow launches, so it is passed even
            // when the launch call throws.
            w.a(this.activity, System.currentTimeMillis());
            this.reviewManager.a(this.activity, reviewInfo);
        }
    }

    public ReviewFlowCallback(Activity activity, c.d.a.b.a.e.c_2 reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }
}
