package app.flags.di;

import app.recording.session.PlayerCallback;

import i.c.b;

import j.a.g_2;

import k.a.a;

public final class FlagComponentProvider implements b {

  /**
   * Builds a new presenter on every call and sets both schedulers and the recorder interactor from
   * the providers. Nothing is cached.
   */
  @Override public Object a() {
    CommentsPresenterImpl presenter = new CommentsPresenterImpl();

    presenter.uiScheduler = dispatcherProvider.a();
    presenter.ioScheduler = ioDispatcherProvider.a();
    presenter.currentRecorderInteractor = recorderProvider.a();
    return presenter;
  }

  public final a<g_2> dispatcherProvider;
  public final a<g_2> ioDispatcherProvider;
  public final a<PlayerCallback> recorderProvider;
  public FlagComponentProvider(
      a<g_2> dispatcher,
      a<g_2> ioDispatcher,
      a<PlayerCallback> recorderF
  ) {
    dispatcherProvider = dispatcher;
    ioDispatcherProvider = ioDispatcher;
    recorderProvider = recorderF;
  }
}
