package app.di;

import h.r.w;

/**
 * Provides the main-thread scheduler. AppComponent wraps this factory with i.c.a.a and never keeps
 * it in a field.
 */
public final class MainSchedulerFactory implements i.c.b {
    public final AppSchedulersModule module;

    @Override
    public Object a() {
        j.a.g_2 mainThreadScheduler = this.module.mainThreadScheduler();
        w.b(mainThreadScheduler, "Cannot return null from a non-@Nullable @Provides method");
        return mainThreadScheduler;
    }

    public MainSchedulerFactory(AppSchedulersModule appSchedulersModule) {
        this.module = appSchedulersModule;
    }
}
