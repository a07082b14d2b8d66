/*
 * Looks up the player's widgets under a root view once, in the constructor, and wires callbacks to
 * them. Each clickable control gets a ControlClickListener with its own index from 0 to 5, and the
 * seek bar gets the given listener. The widget fields are final, so an instance stays bound to the
 * root it was built with. showPlay switches the play and pause pair so that play is shown.
 */
package app.recording.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lecty.app.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class PlayerControls {

  public final SeekBar seekBar;

  public final TextView currentTime;

  public final TextView duration;

  public final TextView speed;

  public final ImageView replay30;

  public final ImageView forward30;

  public final ImageView pause;

  public final ImageView play;

  public final ImageView menu;

  /**
   * The constructor finds every other view under this root.
   */
  public final View root;

  /**
   * Every callback is required; a null argument throws before any view is looked up or any
   * listener is set.
   */
  public PlayerControls(View root, Function0<Unit> speedClick,
      Function0<Unit> replay30Click, Function0<Unit> forward30Click,
      Function0<Unit> pauseClick, Function0<Unit> playClick,
      Function0<Unit> menuClick, SeekBar.OnSeekBarChangeListener seekBarListener) {
    if (root == null) {
      Intrinsics.checkNotNullParameter(root, "root");
      throw null;
    }
    if (speedClick == null) {
      Intrinsics.checkNotNullParameter(speedClick, "speedClick");
      throw null;
    }
    if (replay30Click == null) {
      Intrinsics.checkNotNullParameter(replay30Click, "replay30Click");
      throw null;
    }
    if (forward30Click == null) {
      Intrinsics.checkNotNullParameter(forward30Click, "forward30Click");
      throw null;
    }
    if (pauseClick == null) {
      Intrinsics.checkNotNullParameter(pauseClick, "pauseClick");
      throw null;
    }
    if (playClick == null) {
      Intrinsics.checkNotNullParameter(playClick, "playClick");
      throw null;
    }
    if (menuClick == null) {
      Intrinsics.checkNotNullParameter(menuClick, "menuClick");
      throw null;
    }
    if (seekBarListener == null) {
      Intrinsics.checkNotNullParameter(seekBarListener, "seekBarListener");
      throw null;
    }
    this.root = root;
    // Each lookup is checked, so a root lacking one of these ids throws IllegalStateException, and
    // a view of the wrong widget type throws ClassCastException.
    View seekBarView = this.root.findViewById(R.id.player_seek);
    Intrinsics.checkExpressionValueIsNotNull(seekBarView, "root.findViewById(R.id.player_seek)");
    this.seekBar = (SeekBar) seekBarView;
    View currentTimeView = this.root.findViewById(R.id.player_current_time);
    Intrinsics.checkExpressionValueIsNotNull(currentTimeView, "root.findViewById(R.id.player_current_time)");
    this.currentTime = (TextView) currentTimeView;
    View durationView = this.root.findViewById(R.id.player_duration);
    Intrinsics.checkExpressionValueIsNotNull(durationView, "root.findViewById(R.id.player_duration)");
    this.duration = (TextView) durationView;
    View speedView = this.root.findViewById(R.id.player_speed);
    Intrinsics.checkExpressionValueIsNotNull(speedView, "root.findViewById(R.id.player_speed)");
    this.speed = (TextView) speedView;
    View replay30View = this.root.findViewById(R.id.player_replay_30);
    Intrinsics.checkExpressionValueIsNotNull(replay30View, "root.findViewById(R.id.player_replay_30)");
    this.replay30 = (ImageView) replay30View;
    View forward30View = this.root.findViewById(R.id.player_forward_30);
    Intrinsics.checkExpressionValueIsNotNull(forward30View, "root.findViewById(R.id.player_forward_30)");
    this.forward30 = (ImageView) forward30View;
    View pauseView = this.root.findViewById(R.id.player_pause);
    Intrinsics.checkExpressionValueIsNotNull(pauseView, "root.findViewById(R.id.player_pause)");
    this.pause = (ImageView) pauseView;
    View playView = this.root.findViewById(R.id.player_play);
    Intrinsics.checkExpressionValueIsNotNull(playView, "root.findViewById(R.id.player_play)");
    this.play = (ImageView) playView;
    View menuView = this.root.findViewById(R.id.player_menu);
    Intrinsics.checkExpressionValueIsNotNull(menuView, "root.findViewById(R.id.player_menu)");
    this.menu = (ImageView) menuView;

    // ControlClickListener accepts indexes 0 to 5 only, so a new control needs an index in that
    // range to avoid throwing on click.
    this.speed.setOnClickListener(new ControlClickListener(0, speedClick));

    this.replay30.setOnClickListener(new ControlClickListener(1, replay30Click));

    this.forward30.setOnClickListener(new ControlClickListener(2, forward30Click));

    this.pause.setOnClickListener(new ControlClickListener(3, pauseClick));

    this.play.setOnClickListener(new ControlClickListener(4, playClick));

    this.menu.setOnClickListener(new ControlClickListener(5, menuClick));

    // The seek bar listener is set as given, with no wrapper.
    this.seekBar.setOnSeekBarChangeListener(seekBarListener);
  }

  /**
   * Pause is set to GONE rather than INVISIBLE, so it takes no layout space while hidden.
   */
  public final void showPlay() {
    this.play.setVisibility(View.VISIBLE);
    this.pause.setVisibility(View.GONE);
  }
}
