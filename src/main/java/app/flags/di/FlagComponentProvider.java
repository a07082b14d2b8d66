/*
 * Dagger factory that builds a new CommentsPresenterImpl on each get() call and fills its UI
 * scheduler, IO scheduler and current recorder interactor from the three providers given to the
 * constructor. Each call asks every provider again.
 */
package app.flags.di;

import app.recording.session.PlayerCallback;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FlagComponentProvider implements Factory {

  @Override public Object get() {
    CommentsPresenterImpl presenter = new CommentsPresenterImpl();

    presenter.uiScheduler = dispatcherProvider.get();
    presenter.ioScheduler = ioDispatcherProvider.get();
    // FlagViewHolder's timestamp tap reads this field and throws if it was never set.
    presenter.currentRecorderInteractor = recorderProvider.get();
    return presenter;
  }

  public final Provider<Scheduler> dispatcherProvider;
  public final Provider<Scheduler> ioDispatcherProvider;
  public final Provider<PlayerCallback> recorderProvider;
  public FlagComponentProvider(
      Provider<Scheduler> dispatcher,
      Provider<Scheduler> ioDispatcher,
      Provider<PlayerCallback> recorder
  ) {
    dispatcherProvider = dispatcher;
    ioDispatcherProvider = ioDispatcher;
    recorderProvider = recorder;
  }
}
