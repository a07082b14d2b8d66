package app.di;

import h.r.w;

import l.l.b.i_2;

public final class AppSchedulersModule {
    /**
     * Starts from j.a.q.b.b_3. When w.k is non-null, the scheduler is replaced by whatever w.b
     * returns for it.
     */
    public final j.a.g_2 ioScheduler() {
        j.a.g_2 scheduler = j.a.q.b.b_3;
        j.a.n.d handler = w.k;
        if (handler != null) {
            scheduler = (j.a.g_2) w.b(handler, scheduler);
        }
        i_2.a(scheduler, "Schedulers.io()");
        return scheduler;
    }

    /**
     * A null default fails fast here, before any w.c_4 substitution happens.
     */
    public final j.a.g_2 mainThreadScheduler() {
        j.a.g_2 scheduler = j.a.k.a.a.a_4;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        j.a.n.d handler = w.c_4;
        if (handler != null) {
            scheduler = (j.a.g_2) w.a(handler, scheduler);
        }
        i_2.a(scheduler, "AndroidSchedulers.mainThread()");
        return scheduler;
    }
}
