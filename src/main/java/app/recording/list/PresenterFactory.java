package app.recording.list;

import android.content.Context;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import app.recording.Exporter;

/**
 * Holds providers rather than values. Each get() happens at presenter creation, in
 * createPresenter.
 */
public final class PresenterFactory {
    public final Provider<Context> contextProvider;
    public final Provider<Scheduler> subscribeScheduler;
    public final Provider<Scheduler> observeScheduler;
    public final Provider<Exporter> repositoryProvider;

    public PresenterFactory(Provider<Context> contextProvider, Provider<Scheduler> subscribeScheduler,
            Provider<Scheduler> observeScheduler, Provider<Exporter> repositoryProvider) {
        this.contextProvider = (Provider) checkNotNull(contextProvider, 1);
        this.subscribeScheduler = (Provider) checkNotNull(subscribeScheduler, 2);
        this.observeScheduler = (Provider) checkNotNull(observeScheduler, 3);
        this.repositoryProvider = (Provider) checkNotNull(repositoryProvider, 4);
    }

    /**
     * The index names the failing dependency: 1 context, 2 subscribe scheduler, 3 observe
     * scheduler, 4 exporter, 5 args.
     */
    public static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }

        return reference;
    }
}
