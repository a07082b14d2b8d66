package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Provides the main-thread scheduler. AppComponent wraps this factory with DoubleCheck and never keeps
 * it in a field.
 */
public final class MainSchedulerFactory implements Factory {
    public final AppSchedulersModule module;

    @Override
    public Object get() {
        Scheduler mainThreadScheduler = this.module.mainThreadScheduler();
        Preconditions.checkNotNull(mainThreadScheduler, "Cannot return null from a non-@Nullable @Provides method");
        return mainThreadScheduler;
    }

    public MainSchedulerFactory(AppSchedulersModule appSchedulersModule) {
        this.module = appSchedulersModule;
    }
}
