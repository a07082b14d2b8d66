/*
 * Hosts a RecyclerView of flags with a placeholder view, and opens a flag menu dialog when the
 * adapter reports a flag click. onCreateView inflates the layout and fills recyclerView,
 * placeholder, flagsAdapter and smoothScroller. The consumers in this package read these fields
 * from outside and throw if any is still unset, so stream items must not reach them before
 * onCreateView has run. The presenter is the one in presenterInjection. When the adapter reports a
 * single inserted item, the list smooth-scrolls until that item sits at the top.
 */
package app.flags.di;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import recording.model.Flag;
import app.mvp.base.MvpFragment;
import mvp.core.MvpPresenter;
import app.flags.ui.FlagAdapter;

import com.lecty.app.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CommentsFragment extends MvpFragment<CommentsView, CommentsPresenter> implements
    CommentsView, CommentsMarker {

  /**
   * clearCache empties this map when the view is destroyed; while it is null, clearCache does
   * nothing.
   */
  public HashMap cachedViews;

  public RecyclerView recyclerView;

  public View placeholder;

  public FlagAdapter flagsAdapter;

  public LinearSmoothScroller smoothScroller;

  /**
   * Must be assigned before createPresenter runs; createPresenter hands this same instance to the
   * base class.
   */
  public CommentsPresenter presenterInjection;

  @Override
  public void clearCache() {
    HashMap hashMap = this.cachedViews;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  /**
   * Returns the injected presenter; if presenterInjection is unset it throws
   * UninitializedPropertyAccessException and creates no presenter.
   */
  @Override
  public MvpPresenter createPresenter() {
    CommentsPresenter commentsPresenter = this.presenterInjection;
    if (commentsPresenter != null) {
      return commentsPresenter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("presenterInjection");
    throw null;
  }

  /**
   * Static access to the base class's presenter field, cast to CommentsPresenter; FlagListener
   * uses it to reach the presenter.
   */
  public static final CommentsPresenter presenterOf(CommentsFragment fragment) {
    return (CommentsPresenter) fragment.presenter;
  }

  /**
   * A null inflater throws at once. Each view lookup is checked, so a layout lacking either id
   * throws IllegalStateException and never leaves a field null.
   */
  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    if (inflater == null) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      throw null;
    }

    View root =
        inflater.inflate(R.layout.fragment_recording_comments, container, false);
    View commentsRecyclerView = root.findViewById(R.id.comments_recycler_view);
    Intrinsics.checkExpressionValueIsNotNull(commentsRecyclerView, "root.findViewById(R.id.comments_recycler_view)");
    this.recyclerView = (RecyclerView) commentsRecyclerView;
    View commentsPlaceholder = root.findViewById(R.id.comments_placeholder);
    Intrinsics.checkExpressionValueIsNotNull(commentsPlaceholder, "root.findViewById(R.id.comments_placeholder)");
    this.placeholder = commentsPlaceholder;

    RecyclerView recyclerViewForLayout = this.recyclerView;
    if (recyclerViewForLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      throw null;
    }
    // The list is vertical, and false keeps items in top-to-bottom order.
    recyclerViewForLayout.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    // Each click builds a new dialog for that flag and sets this fragment as its target with
    // request code 0. The dialog is shown in the parent fragment manager under the tag
    // FLAG_MENU_DIALOG.
    this.flagsAdapter =
        new FlagAdapter(new FlagListener() {
          @Override
          public void onFlagClick(Flag flag) {
            if (flag == null) {
              Intrinsics.checkNotNullParameter(flag, "flag");
              throw null;
            }

            FlagMenuDialogFragment dialog = FlagMenuDialogFragment.Companion.newInstance(flag);
            dialog.setTargetFragment(CommentsFragment.this, 0);
            dialog.show(CommentsFragment.this.getParentFragmentManager(), "FLAG_MENU_DIALOG");
          }
        });
    RecyclerView recyclerViewForAdapter = this.recyclerView;
    if (recyclerViewForAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      throw null;
    }
    FlagAdapter adapterForList = this.flagsAdapter;
    if (adapterForList != null) {
      recyclerViewForAdapter.setAdapter(adapterForList);
      RecyclerView recyclerViewForSize = this.recyclerView;
      if (recyclerViewForSize == null) {
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
      }
      // Fixed size lets RecyclerView skip measuring itself again when items change, so the list's
      // own size must not depend on its content.
      recyclerViewForSize.setHasFixedSize(true);

      Context context = getContext();
      // Created once and shared with ScrollToFlagConsumer; each user sets a new target position
      // before every startSmoothScroll.
      this.smoothScroller = new LinearSmoothScroller(context) {
        // Aligns the target item with the top of the list.
        @Override
        public int getVerticalSnapPreference() {
          return LinearSmoothScroller.SNAP_TO_START;
        }
      };
      FlagAdapter adapterToObserve = this.flagsAdapter;
      if (adapterToObserve != null) {
        adapterToObserve.registerAdapterDataObserver(
            new RecyclerView.AdapterDataObserver() {
              // Scrolls to the position when exactly one item is affected.
              @Override
              public void onItemRangeInserted(int positionStart, int itemCount) {
                // An insert of two or more rows leaves the scroll position alone. Inserting one
                // flag at position 3 scrolls until row 3 sits at the top.
                if (itemCount == 1) {
                  LinearSmoothScroller scroller = CommentsFragment.this.smoothScroller;
                  if (scroller != null) {
                    scroller.setTargetPosition(positionStart);
                    RecyclerView list = CommentsFragment.this.recyclerView;
                    if (list == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                      throw null;
                    }
                    RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
                    if (layoutManager != null) {
                      LinearSmoothScroller scrollerToStart = CommentsFragment.this.smoothScroller;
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
        );
        return root;
      }
      Intrinsics.throwUninitializedPropertyAccessException("flagsAdapter");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("flagsAdapter");
    throw null;
  }

  /**
   * The listener FlagAdapter's rows reach the fragment through.
   */
  public abstract class FlagListener implements FlagAdapter.FlagSelectionListener {
    /**
     * Captures the enclosing fragment, so removeFlag can look up its presenter.
     */
    public final CommentsFragment fragment = CommentsFragment.this;

    /**
     * Casts the presenter to CommentsPresenterImpl and forwards the flag to its
     * currentRecorderInteractor. Any other presenter type throws ClassCastException, and a null
     * presenter throws NullPointerException.
     */
    public void removeFlag(Flag flag) {
      ((CommentsPresenterImpl) presenterOf(fragment)).currentRecorderInteractor.removeFlag(flag);
    }
  }

  /**
   * Clears the view cache after the base class tears down the view. The other view fields keep
   * their old references until the next onCreateView replaces them.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearCache();
  }
}
