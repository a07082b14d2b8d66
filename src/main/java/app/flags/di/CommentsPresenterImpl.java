/*
 * When a view is attached, connects three streams of a recording session to it: the flag list,
 * playback progress and recording state. Each stream is built the same way. It is taken from
 * currentRecorderInteractor as a RecordingSession, delivers items on uiScheduler and subscribes on
 * ioScheduler. It then gets a view consumer plus an error function wrapped in
 * CommentsConsumerWrapper, and its Disposable is registered with the base class under
 * UNTIL_DETACHED. All three injected fields must be set before attachView, and an unset one throws
 * UninitializedPropertyAccessException.
 */
package app.flags.di;

import app.recording.session.PlayerCallback;
import app.recording.session.RecordingSession;
import app.review.NullChecks;
import app.mvp.base.SubscriptionPresenter;
import app.mvp.base.UntilEvent;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CommentsPresenterImpl extends SubscriptionPresenter<CommentsView> implements CommentsPresenter {

  /**
   * The two schedulers and currentRecorderInteractor stay unset until assigned from outside;
   * attachView throws on the first one it finds null.
   */
  public Scheduler ioScheduler;

  public PlayerCallback currentRecorderInteractor;

  public Scheduler uiScheduler;

  /**
   * A null view throws before super.attachView. Otherwise the base class attaches the view first,
   * then flags, progress and state are subscribed in that order.
   */
  @Override
  public void attachView(CommentsView commentsView) {
    if (commentsView == null) {
      Intrinsics.checkNotNullParameter(commentsView, "view");
      throw null;
    } else {
      super.attachView(commentsView);
      PlayerCallback playerCallback = this.currentRecorderInteractor;
      if (playerCallback == null) {
        Intrinsics.throwUninitializedPropertyAccessException("currentRecorderInteractor");
        throw null;
      } else {
        // Reads the session's flagsSubject field directly, so any PlayerCallback that is not a
        // RecordingSession throws ClassCastException.
        Observable flagsObservable = ((RecordingSession)playerCallback).flagsSubject;
        Scheduler uiScheduler = this.uiScheduler;
        if (uiScheduler == null) {
          Intrinsics.throwUninitializedPropertyAccessException("uiScheduler");
          throw null;
        } else {
          Observable flagsUiObservable = flagsObservable.observeOn(uiScheduler);
          Scheduler ioScheduler = this.ioScheduler;
          if (ioScheduler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ioScheduler");
            throw null;
          } else {
            // In RxJava, subscribeOn applies to the subscription wherever it sits in the chain,
            // and observeOn applies to everything after it. So this chain subscribes on
            // ioScheduler and hands each list to the view on uiScheduler.
            Observable flagsIoObservable = flagsUiObservable.subscribeOn(ioScheduler);

            // The function binds commentsView as its receiver and later casts it to
            // CommentsFragment, so the view passed in must be that fragment.
            FlagsUpdateFunction flagsUpdateAction = new FlagsUpdateFunction(commentsView);
            Function1 flagsErrorAction = new LogCommentsError(NullChecks.INSTANCE);
            // Both functions return Unit, which passes the wrapper's not-null check; onNext goes
            // to the update and onError goes to the error function.
            Disposable flagsDisposable = flagsIoObservable.subscribe(new CommentsConsumerWrapper(flagsUpdateAction),
                    new CommentsConsumerWrapper(flagsErrorAction));
            Intrinsics.checkExpressionValueIsNotNull(flagsDisposable,
                    "currentRecorderInteracto\u2026::setFlags, AppLogger::e)");
            // Hands the Disposable to the base class, keyed by UNTIL_DETACHED, instead of keeping
            // it in a field.
            addSubscription(flagsDisposable, UntilEvent.UNTIL_DETACHED);

            playerCallback = this.currentRecorderInteractor;
            if (playerCallback == null) {
              Intrinsics.throwUninitializedPropertyAccessException("currentRecorderInteractor");
              throw null;
            } else {
              // ScrollToFlagConsumer casts each progress item to PlayerState, so any other item
              // type throws ClassCastException there.
              Observable progressObservable = ((RecordingSession)playerCallback).observeProgress();
              uiScheduler = this.uiScheduler;
              if (uiScheduler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uiScheduler");
                throw null;
              } else {
                progressObservable = progressObservable.observeOn(uiScheduler);
                ioScheduler = this.ioScheduler;
                if (ioScheduler == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("ioScheduler");
                  throw null;
                } else {
                  progressObservable = progressObservable.subscribeOn(ioScheduler);

                  // ScrollToFlagConsumer is already a Consumer and needs no wrapper; only the
                  // error function goes through CommentsConsumerWrapper.
                  Consumer progressAction = new ScrollToFlagConsumer<>(commentsView);
                  Function1 progressErrorAction = new LogRecorderError(NullChecks.INSTANCE);
                  Disposable progressDisposable = progressObservable.subscribe(progressAction,
                          new CommentsConsumerWrapper(progressErrorAction));
                  Intrinsics.checkExpressionValueIsNotNull(progressDisposable,
                          "currentRecorderInteracto\u2026         }, AppLogger::e)");
                  addSubscription(progressDisposable, UntilEvent.UNTIL_DETACHED);

                  playerCallback = this.currentRecorderInteractor;
                  if (playerCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentRecorderInteractor");
                    throw null;
                  }

                  RecordingSession session = (RecordingSession)playerCallback;
                  Observable stateObservable = session.observeState();
                  uiScheduler = this.uiScheduler;
                  if (uiScheduler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiScheduler");
                    throw null;
                  }
                  stateObservable = stateObservable.observeOn(uiScheduler);
                  ioScheduler = this.ioScheduler;
                  if (ioScheduler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ioScheduler");
                    throw null;
                  }
                  stateObservable = stateObservable.subscribeOn(ioScheduler);

                  // RecordingStateConsumer compares each state item with RecordingState.RECORDING.
                  Consumer stateAction = new RecordingStateConsumer<>(commentsView);
                  Function1 stateErrorAction = new LogStateError(NullChecks.INSTANCE);
                  Disposable stateDisposable = stateObservable.subscribe(stateAction,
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
