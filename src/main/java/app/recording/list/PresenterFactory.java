/*
 * Holds the four providers a RecordingPresenter is built from and rejects a null provider at
 * construction, tagging the failure with its argument index. RecordingListFragment.createPresenter
 * reads each provider, passes every result and the Args through checkNotNull, and only then
 * constructs the presenter. A null dependency therefore fails with one message format naming its
 * index, before it can reach the presenter.
 */
package app.recording.list;

import android.content.Context;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import app.recording.Exporter;

public final class PresenterFactory {
    public final Provider<Context> contextProvider;
    public final Provider<Scheduler> uiSchedulerProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Exporter> exporterProvider;

    public PresenterFactory(Provider<Context> contextProvider, Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider, Provider<Exporter> exporterProvider) {
        // Only the providers are checked here; the values they supply are checked later, each time
        // createPresenter reads them.
        this.contextProvider = checkNotNull(contextProvider, 1);
        this.uiSchedulerProvider = checkNotNull(uiSchedulerProvider, 2);
        this.ioSchedulerProvider = checkNotNull(ioSchedulerProvider, 3);
        this.exporterProvider = checkNotNull(exporterProvider, 4);
    }

    /**
     * The index names the failing dependency: 1 context, 2 ui scheduler, 3 io scheduler,
     * 4 exporter, 5 args.
     */
    public static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }

        // Returning the reference lets a caller check and assign in one step, as the constructor
        // does.
        return reference;
    }
}
