package app.flags.di;

import app.recording.session.PlayerCallback;
import app.recording.session.RecordingSession;
import app.client.main.logging.AppLogger;
import app.mvp.base.SubscriptionPresenter;
import app.mvp.base.UntilEvent;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Feeds the comments view from the recording session. The flag list, playback progress and
 * recording state each get their own subscription.
 */
public final class CommentsPresenterImpl extends SubscriptionPresenter implements CommentsPresenter {

  public Scheduler ioScheduler;

  public PlayerCallback currentRecorderInteractor;

  public Scheduler uiScheduler;

  /**
   * The view must be the CommentsFragment, since the consumers cast to it.
   * currentRecorderInteractor, uiScheduler and ioScheduler must all be set before attach, and the
   * interactor must be a RecordingSession, or this throws.
   */
  @Override
  public void attachView(c.e.a.c.c_2 commentsView) {
    CommentsView commmentsView = (CommentsView)commentsView;
    if (commmentsView == null) {
      Intrinsics.throwParameterIsNullException("view");
      throw null;
    } else {
      // The parent attach runs first, so the subscriptions below have a view to update.
      super.attachView(commmentsView);
      PlayerCallback playerCallback = this.currentRecorderInteractor;
      if (playerCallback == null) {
        Intrinsics.throwUninitializedPropertyAccessException("currentRecorderInteractor");
        throw null;
      } else {
        j.a.e flagsObservable = ((RecordingSession)playerCallback).flagsSubject;
        Scheduler uiScheduler = this.uiScheduler;
        if (uiScheduler == null) {
          Intrinsics.throwUninitializedPropertyAccessException("uiScheduler");
          throw null;
        } else {
          j.a.e flagsUiObservable = flagsObservable.a(uiScheduler);
          Scheduler ioScheduler = this.ioScheduler;
          if (ioScheduler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ioScheduler");
            throw null;
          } else {
            j.a.e flagsIoObservable = flagsUiObservable.b(ioScheduler);

            FlagsUpdateFunction flagsUpdateAction = new FlagsUpdateFunction(commmentsView);
            // Errors are logged, not rethrown, so a failing stream stops updating the view without
            // crashing it.
            Function1 throwableAction = new LogCommentsError(AppLogger.INSTANCE);
            Disposable flagsDisposable = flagsIoObservable.a(new CommentsConsumerWrapper(flagsUpdateAction),
                    new CommentsConsumerWrapper(throwableAction));
            Intrinsics.checkExpressionValueIsNotNull(flagsDisposable,
                    "currentRecorderInteracto\u2026::setFlags, AppLogger::e)");
            // Registered with UNTIL_DETACHED, as are the two subscriptions below.
            addSubscription(flagsDisposable, UntilEvent.UNTIL_DETACHED);

            // The interactor is read again before each subscription, so each read repeats the null
            // check.
            playerCallback = this.currentRecorderInteractor;
            if (playerCallback == null) {
              Intrinsics.throwUninitializedPropertyAccessException("currentRecorderInteractor");
              throw null;
            } else {
              j.a.e observable = ((RecordingSession)playerCallback).observeProgress();
              uiScheduler = this.uiScheduler;
              if (uiScheduler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uiScheduler");
                throw null;
              } else {
                observable = observable.a(uiScheduler);
                ioScheduler = this.ioScheduler;
                if (ioScheduler == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("ioScheduler");
                  throw null;
                } else {
                  observable = observable.b(ioScheduler);

                  // Each progress update reselects the flag at the playback position.
                  Consumer nextAction = new ScrollToFlagConsumer<>(commmentsView);
                  Function1 progressErrorAction = new LogRecorderError(AppLogger.INSTANCE);
                  Disposable progressDisposable = observable.a(nextAction,
                          new CommentsConsumerWrapper(progressErrorAction));
                  Intrinsics.checkExpressionValueIsNotNull(progressDisposable,
                          "currentRecorderInteracto\u2026         }, AppLogger::e)");
                  addSubscription(progressDisposable, UntilEvent.UNTIL_DETACHED);

                  playerCallback = this.currentRecorderInteractor;
                  if (playerCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentRecorderInteractor");
                    throw null;
                  }

                  RecordingSession playerService = (RecordingSession)playerCallback;
                  j.a.e stateObservable = playerService.observeState();
                  uiScheduler = this.uiScheduler;
                  if (uiScheduler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiScheduler");
                    throw null;
                  }
                  stateObservable = stateObservable.a(uiScheduler);
                  ioScheduler = this.ioScheduler;
                  if (ioScheduler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ioScheduler");
                    throw null;
                  }
                  stateObservable = stateObservable.b(ioScheduler);

                  // Each state change switches the adapter's recording mode on or off.
                  Consumer stateAction = new RecordingStateConsumer<>(commmentsView);
                  Function1 stateErrorAction = new LogStateError(AppLogger.INSTANCE);
                  Disposable stateDisposable = stateObservable.a(stateAction,
                          new CommentsConsumerWrapper(stateErrorAction));
                  Intrinsics.checkExpressionValueIsNotNull(stateDisposable,
                          "currentRecorderInteracto\u2026         }, AppLogger::e)");
                  addSubscription(stateDisposable, UntilEvent.UNTIL_DETACHED);
                }
              }

            }
          }
        }
      }
    }
  }
}
