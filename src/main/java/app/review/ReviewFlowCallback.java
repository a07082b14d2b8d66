package app.review;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.lanvevia.smartrecorder.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completion callback for a review-info task. A null task throws; otherwise the review flow starts
 * only when the task is successful.
 */
public final class ReviewFlowCallback<ResultT> implements OnCompleteListener<ReviewInfo> {
    public final Activity activity;
    public final ReviewManager reviewManager;

    public final void onComplete(Task<ReviewInfo> task) {
        if (task == null) {
            Intrinsics.checkNotNullParameter(task, "task");
            throw null;
        } else if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Intrinsics.checkExpressionValueIsNotNull(reviewInfo, "task.result");
            // The current time is saved as the install time before the flow launches, so it is
            // saved even when the launch call throws.
            MainActivity.saveInstallTime(this.activity, System.currentTimeMillis());
            this.reviewManager.launchReviewFlow(this.activity, reviewInfo);
        }
    }

    public ReviewFlowCallback(Activity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }
}
