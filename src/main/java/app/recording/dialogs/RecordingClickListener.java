/*
 * Click listener that invokes a stored no-argument Kotlin function. Indexes 0 to 2 behave the
 * same, and any other index throws NullPointerException on click. An action that is not a
 * Function0 throws ClassCastException.
 */
package app.recording.dialogs;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class RecordingClickListener implements View.OnClickListener {

  public final int index;
  public final Object action;

  public RecordingClickListener(int index, Object action) {
    this.index = index;
    this.action = action;
  }

  @Override
  public final void onClick(View view) {

    switch (this.index) {
      case 0:
        ((Function0) this.action).invoke();
        return;
      case 1:
        ((Function0) this.action).invoke();
        return;
      case 2:
        ((Function0) this.action).invoke();
        return;
      default:
        throw null;
    }
  }
}
