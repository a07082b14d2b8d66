/*
 * Consumer for playback progress. On each PlayerState it picks the adapter row that matches the
 * current time, selects it, and smooth-scrolls that row to the top with the fragment's shared
 * scroller.
 */
package app.flags.di;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.recording.session.PlayerState;
import app.flags.ui.FlagAdapter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToFlagConsumer<T> implements Consumer {

  public final CommentsView view;

  @Override
  public void accept(Object playerState) {
    CommentsView commentsView = this.view;
    PlayerState state = (PlayerState)playerState;
    // Adds 150 to the current time, so a flag up to 150 units ahead already counts; at time 1000
    // the limit is 1150.
    long limit = state.getCurrentTime() + 150;
    CommentsFragment commentsFragment = (CommentsFragment)commentsView;
    FlagAdapter flagAdapter = commentsFragment.flagsAdapter;
    if (flagAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("flagsAdapter");
      throw null;
    } else {
      // The scan runs from the last row down. An empty adapter gives -1, which skips the loop and
      // clears the selection.
      int position = flagAdapter.getItemCount() - 1;

      // Selects the last flag whose time is not after the current time plus 150,
      // or clears the selection when there is none.
      Number newSelection;
      search: {
        while (position >= 0) {
          // With flag times 0, 900 and 1200 and a limit of 1150, row 2 fails and row 1 passes and
          // is selected, so row 0 is never checked.
          if (FlagAdapter.getItem(flagAdapter, position).time <= limit) {
            newSelection = flagAdapter.selectItem(position);
            break search;
          }
          --position;
        }

        flagAdapter.selectItem(RecyclerView.NO_POSITION);
        newSelection = null;
      }

      // A null result, from a cleared selection or from selectItem itself, skips scrolling;
      // otherwise the list scrolls to the returned position.
      if (newSelection != null) {
        int scrollTo = newSelection.intValue();
        LinearSmoothScroller scroller = commentsFragment.smoothScroller;
        if (scroller != null) {
          scroller.setTargetPosition(scrollTo);
          RecyclerView recyclerView = commentsFragment.recyclerView;
          if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
          }
          RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
          if (layoutManager != null) {
            LinearSmoothScroller scrollerToStart = commentsFragment.smoothScroller;
            if (scrollerToStart != null) {
              layoutManager.startSmoothScroll(scrollerToStart);
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("smoothScroller");
              throw null;
            }
          }
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("smoothScroller");
          throw null;
        }
      }
    }
  }

  public ScrollToFlagConsumer(CommentsView commentsView) {
    this.view = commentsView;
  }
}
