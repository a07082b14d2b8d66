/*
 * Binds the record, pause and back buttons, the duration text and the progress image found under a
 * root view. It wires the three click callbacks through RecordingClickListener with indexes 0 to 2
 * and starts a repeating fade on the progress image. setState then switches which of these views
 * are visible for each RecordingState.
 */
package app.recording.dialogs;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import recording.model.RecordingState;

import com.lecty.app.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class RecordingControls {

  /**
   * The four view fields are not final, so outside code can replace them; setState uses whatever
   * they hold when it runs.
   */
  public Button recordButton;

  public ImageView pauseButton;

  public TextView durationText;

  public ImageView progressImage;

  /**
   * All four arguments are required; a null one throws before any view is looked up.
   */
  public RecordingControls(View root, Function0<Unit> startRecordingClick,
      Function0<Unit> pauseRecordingClick, Function0<Unit> backClick) {
    if (root == null) {
      Intrinsics.checkNotNullParameter(root, "root");
      throw null;
    }
    if (startRecordingClick == null) {
      Intrinsics.checkNotNullParameter(startRecordingClick, "startRecordingClick");
      throw null;
    }
    if (pauseRecordingClick == null) {
      Intrinsics.checkNotNullParameter(pauseRecordingClick, "pauseRecodingClick");
      throw null;
    }
    if (backClick == null) {
      Intrinsics.checkNotNullParameter(backClick, "backClick");
      throw null;
    }
    // A missing id throws IllegalStateException from the check, and a view of the wrong type
    // throws ClassCastException.
    View recordButtonView = root.findViewById(R.id.recording_rec);
    Intrinsics.checkExpressionValueIsNotNull(recordButtonView, "root.findViewById(R.id.recording_rec)");
    this.recordButton = (Button) recordButtonView;
    View pauseButtonView = root.findViewById(R.id.recording_button_pause);
    Intrinsics.checkExpressionValueIsNotNull(pauseButtonView, "root.findViewById(R.id.recording_button_pause)");
    this.pauseButton = (ImageView) pauseButtonView;

    View durationTextView = root.findViewById(R.id.recording_duration);
    Intrinsics.checkExpressionValueIsNotNull(durationTextView, "root.findViewById(R.id.recording_duration)");
    this.durationText = (TextView) durationTextView;
    View progressImageView = root.findViewById(R.id.recording_progress_image);
    Intrinsics.checkExpressionValueIsNotNull(progressImageView, "root.findViewById(R.id.recording_progress_image)");
    this.progressImage = (ImageView) progressImageView;

    this.recordButton.setOnClickListener(new RecordingClickListener(0, startRecordingClick));

    this.pauseButton.setOnClickListener(new RecordingClickListener(1, pauseRecordingClick));

    // The back button is not stored, and its lookup is unchecked, so a missing id throws
    // NullPointerException here.
    root.findViewById(R.id.recording_button_back)
        .setOnClickListener(new RecordingClickListener(2, backClick));

    // With a single target value, the animator runs from the image's current alpha to 0.5. A
    // repeat count of INFINITE never stops, and REVERSE runs it back, giving a 900 ms fade each
    // way. It starts here whatever the state, and setState only shows or hides the image.
    ObjectAnimator fade = ObjectAnimator.ofPropertyValuesHolder(this.progressImage,
        PropertyValuesHolder.ofFloat("alpha", new float[]{0.5f}));
    Intrinsics.checkExpressionValueIsNotNull(fade, "ObjectAnimator.ofPropert\u2026(\"alpha\", 0.5f)\n        )");
    fade.setDuration(900);
    fade.setRepeatCount(ValueAnimator.INFINITE);
    fade.setRepeatMode(ValueAnimator.REVERSE);
    fade.start();
  }

  /**
   * A null state throws; any value without a case leaves every view unchanged.
   */
  public final void setState(RecordingState recordingState) {
    if (recordingState == null) {
      Intrinsics.checkNotNullParameter(recordingState, "state");
      throw null;
    }

    switch (recordingState) {
      case NOT_STARTED:
        // Before recording, the record button is shown, pause is gone, the progress image is
        // hidden but keeps its space, and the timer resets to 00:00.
        this.pauseButton.setVisibility(View.GONE);
        this.recordButton.setVisibility(View.VISIBLE);
        this.durationText.setVisibility(View.VISIBLE);
        this.progressImage.setVisibility(View.INVISIBLE);
        this.durationText.setText("00:00");
        return;
      case RECORDING:
        // While recording, the pause button replaces the record button and the progress image
        // shows; the duration text keeps its value.
        this.pauseButton.setVisibility(View.VISIBLE);
        this.recordButton.setVisibility(View.GONE);
        this.durationText.setVisibility(View.VISIBLE);
        this.progressImage.setVisibility(View.VISIBLE);
        return;
      case PAUSED:
        // Paused looks the same as not started, except that the duration text keeps its value
        // instead of resetting.
        this.pauseButton.setVisibility(View.GONE);
        this.recordButton.setVisibility(View.VISIBLE);
        this.durationText.setVisibility(View.VISIBLE);
        this.progressImage.setVisibility(View.INVISIBLE);
        return;
    }
  }
}
