package app.di;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class AppSchedulersModule {
    /**
     * Schedulers.io() already applies any RxJavaPlugins replacement for the IO scheduler.
     */
    public final Scheduler ioScheduler() {
        Scheduler scheduler = Schedulers.io();
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.io()");
        return scheduler;
    }

    /**
     * AndroidSchedulers.mainThread() applies any RxAndroidPlugins replacement and fails fast on a
     * null scheduler.
     */
    public final Scheduler mainThreadScheduler() {
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "AndroidSchedulers.mainThread()");
        return scheduler;
    }
}
