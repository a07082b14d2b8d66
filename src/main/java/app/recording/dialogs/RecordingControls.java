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

/**
 * Binds the recording screen's buttons and shows the controls that fit each RecordingState.
 */
public final class RecordingControls {

  public Button recordButton;

  public ImageView pauseButton;

  public TextView durationText;

  public ImageView progressImage;

  public RecordingControls(View root, Function0<Unit> startRecordingClick,
      Function0<Unit> pauseRecodingClick, Function0<Unit> backClick) {
    if (root == null) {
      Intrinsics.checkNotNullParameter(root, "root");
      throw null;
    }
    if (startRecordingClick == null) {
      Intrinsics.checkNotNullParameter(startRecordingClick, "startRecordingClick");
      throw null;
    }
    if (pauseRecodingClick == null) {
      Intrinsics.checkNotNullParameter(pauseRecodingClick, "pauseRecodingClick");
      throw null;
    }
    if (backClick == null) {
      Intrinsics.checkNotNullParameter(backClick, "backClick");
      throw null;
    }
    // Each lookup throws if the id is absent from root, and the cast fails if it names a different
    // view type.
    View findViewById = root.findViewById(R.id.recording_rec);
    Intrinsics.checkExpressionValueIsNotNull(findViewById, "root.findViewById(R.id.recording_rec)");
    this.recordButton = (Button) findViewById;
    View findViewById2 = root.findViewById(R.id.recording_button_pause);
    Intrinsics.checkExpressionValueIsNotNull(findViewById2, "root.findViewById(R.id.recording_button_pause)");
    this.pauseButton = (ImageView) findViewById2;

    View findViewById3 = root.findViewById(R.id.recording_duration);
    Intrinsics.checkExpressionValueIsNotNull(findViewById3, "root.findViewById(R.id.recording_duration)");
    this.durationText = (TextView) findViewById3;
    View findViewById4 = root.findViewById(R.id.recording_progress_image);
    Intrinsics.checkExpressionValueIsNotNull(findViewById4, "root.findViewById(R.id.recording_progress_image)");
    this.progressImage = (ImageView) findViewById4;

    this.recordButton.setOnClickListener(new RecordingClickListener(0, startRecordingClick));

    this.pauseButton.setOnClickListener(new RecordingClickListener(1, pauseRecodingClick));

    // The back view is wired here but not kept in a field.
    root.findViewById(R.id.recording_button_back)
        .setOnClickListener(new RecordingClickListener(2, backClick));

    // With a single target value, the animator runs from the image's current alpha to 0.5. A
    // repeat count of -1 repeats without end, and REVERSE runs it back, giving a 900 ms fade each
    // way. It starts here whatever the state, and setState only shows or hides the image.
    ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this.progressImage,
        PropertyValuesHolder.ofFloat("alpha", new float[]{0.5f}));
    Intrinsics.checkExpressionValueIsNotNull(ofPropertyValuesHolder, "ObjectAnimator.ofPropert\u2026(\"alpha\", 0.5f)\n        )");
    ofPropertyValuesHolder.setDuration(900);
    ofPropertyValuesHolder.setRepeatCount(-1);
    ofPropertyValuesHolder.setRepeatMode(ValueAnimator.REVERSE);
    ofPropertyValuesHolder.start();
  }

  public final void setState(RecordingState recordingState) {
    if (recordingState == null) {
      Intrinsics.checkNotNullParameter(recordingState, "state");
      throw null;
    }

    // Any state outside these three leaves the views unchanged. The progress image uses INVISIBLE
    // so it keeps its space in the layout.
    switch (recordingState) {
      case NOT_STARTED:
        this.pauseButton.setVisibility(View.GONE);
        this.recordButton.setVisibility(View.VISIBLE);
        this.durationText.setVisibility(View.VISIBLE);
        this.progressImage.setVisibility(View.INVISIBLE);
        // Only NOT_STARTED resets the duration text, and PAUSED keeps the last value shown.
        this.durationText.setText("00:00");
        return;
      case RECORDING:
        this.pauseButton.setVisibility(View.VISIBLE);
        this.recordButton.setVisibility(View.GONE);
        this.durationText.setVisibility(View.VISIBLE);
        this.progressImage.setVisibility(View.VISIBLE);
        return;
      case PAUSED:
        this.pauseButton.setVisibility(View.GONE);
        this.recordButton.setVisibility(View.VISIBLE);
        this.durationText.setVisibility(View.VISIBLE);
        this.progressImage.setVisibility(View.INVISIBLE);
        return;
    }
  }
}
