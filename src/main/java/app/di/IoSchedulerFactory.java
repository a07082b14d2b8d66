package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Provides the IO scheduler. AppComponent wraps this factory with DoubleCheck and never keeps it in a
 * field.
 */
public final class IoSchedulerFactory implements Factory {
    public final AppSchedulersModule module;

    @Override
    public Object get() {
        Scheduler ioScheduler = this.module.ioScheduler();
        Preconditions.checkNotNull(ioScheduler, "Cannot return null from a non-@Nullable @Provides method");
        return ioScheduler;
    }

    public IoSchedulerFactory(AppSchedulersModule appSchedulersModule) {
        this.module = appSchedulersModule;
    }
}
