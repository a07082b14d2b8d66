/*
 * Base presenter that keeps its view behind a weak reference and groups subscriptions by the event
 * that ends them, one CompositeDisposable per UntilEvent. attachView and detachView bracket the
 * view's life. Work reaches the view only through postToView, which skips quietly when nothing is
 * attached.
 */
package app.mvp.base;

import java.lang.ref.WeakReference;
import java.util.EnumMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import mvp.core.MvpPresenter;
import mvp.core.MvpView;
import mvp.core.action.ViewAction;

/**
 * Holds the view weakly and disposes each subscription when its UntilEvent happens.
 */
public abstract class SubscriptionPresenter<V extends MvpView> implements MvpPresenter<V> {
    public WeakReference<V> view;
    private final EnumMap<UntilEvent, CompositeDisposable> subscriptions = new EnumMap<>(UntilEvent.class);

    @Override
    public void attachView(V view) {
        this.view = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        view = null;
        // The group is removed rather than kept because a disposed CompositeDisposable disposes
        // anything added later. The next addSubscription then starts a fresh one.
        CompositeDisposable detached = subscriptions.remove(UntilEvent.UNTIL_DETACHED);
        if (detached != null) {
            detached.dispose();
        }
    }

    public void addSubscription(Disposable disposable, UntilEvent until) {
        CompositeDisposable disposables = subscriptions.get(until);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            subscriptions.put(until, disposables);
        }
        disposables.add(disposable);
    }

    /**
     * Runs the action on the attached view; without one the action is dropped.
     */
    public void postToView(ViewAction<? super V> action) {
        V attached = view != null ? view.get() : null;
        if (attached != null) {
            action.execute(attached);
        }
    }
}
