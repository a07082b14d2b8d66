package app.di;

import h.r.w;

/**
 * Provides the IO scheduler. AppComponent wraps this factory with i.c.a.a and never keeps it in a
 * field.
 */
public final class IoSchedulerFactory implements i.c.b {
    public final AppSchedulersModule module;

    @Override
    public Object a() {
        j.a.g_2 ioScheduler = this.module.ioScheduler();
        w.b(ioScheduler, "Cannot return null from a non-@Nullable @Provides method");
        return ioScheduler;
    }

    public IoSchedulerFactory(AppSchedulersModule appSchedulersModule) {
        this.module = appSchedulersModule;
    }
}
