/*
 * Consumer for the recording-state stream. It sets the adapter's showRecordTimestamp to whether
 * the state is RECORDING, then redraws every row.
 */
package app.flags.di;

import recording.model.RecordingState;
import app.flags.ui.FlagAdapter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingStateConsumer<T> implements Consumer {

  public final CommentsView view;

  @Override
  public void accept(Object recordingState) {
    CommentsView commentsView = this.view;
    // The check is by identity, so any other state, or a null item, sets false.
    boolean isRecording = recordingState == RecordingState.RECORDING;
    CommentsFragment commentsFragment =(CommentsFragment)commentsView;
    FlagAdapter flagAdapter = commentsFragment.flagsAdapter;
    if (flagAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("flagsAdapter");
      throw null;
    } else {
      flagAdapter.showRecordTimestamp = isRecording;
      // Changing the field alone rebinds no existing rows.
      flagAdapter.notifyDataSetChanged();
    }
  }

  public RecordingStateConsumer(CommentsView commentsView) {
    this.view = commentsView;
  }
}
