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

/**
 * Lists a recording's flags, with a placeholder when there are none, and scrolls to a flag when
 * one is singled out.
 */
public final class CommentsFragment extends MvpFragment<CommentsView, CommentsPresenter> implements
    CommentsView, CommentsMarker {

  public HashMap cachedViews;

  public RecyclerView recyclerView;

  public View placeholder;

  public FlagAdapter flagsAdapter;

  public LinearSmoothScroller smoothScroller;

  public CommentsPresenter presenterInjection;

  /**
   * Tolerates a cache that was never created.
   */
  @Override
  public void clearCache() {
    HashMap hashMap = this.cachedViews;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  /**
   * presenterInjection must be set before the presenter is created, or this throws.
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
   * Casts the inherited presenter field, which must already hold a CommentsPresenter.
   */
  public static final CommentsPresenter presenterOf(CommentsFragment fragment) {
    return (CommentsPresenter) fragment.presenter;
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater,
      ViewGroup viewGroup, Bundle bundle) {
    if (layoutInflater == null) {
      Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
      throw null;
    }

    // false keeps the inflated layout detached, and the caller attaches the returned view.
    View inflate =
        layoutInflater.inflate(R.layout.fragment_recording_comments, viewGroup, false);
    View findViewById = inflate.findViewById(R.id.comments_recycler_view);
    Intrinsics.checkExpressionValueIsNotNull(findViewById, "root.findViewById(R.id.comments_recycler_view)");
    this.recyclerView = (RecyclerView) findViewById;
    View findViewById2 = inflate.findViewById(R.id.comments_placeholder);
    Intrinsics.checkExpressionValueIsNotNull(findViewById2, "root.findViewById(R.id.comments_placeholder)");
    this.placeholder = findViewById2;

    RecyclerView recyclerView2 = this.recyclerView;
    if (recyclerView2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      throw null;
    }
    // Orientation 1 is vertical, and false keeps items in top-to-bottom order.
    recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
    this.flagsAdapter =
        new FlagAdapter(new FlagListener() {
          @Override
          public void onFlagClick(Flag flag) {
            if (flag == null) {
              Intrinsics.checkNotNullParameter(flag, "flag");
              throw null;
            }

            // Each tap opens a new menu dialog for that flag under the tag FLAG_MENU_DIALOG.
            FlagMenuDialogFragment dialog = FlagMenuDialogFragment.Companion.newInstance(flag);
            dialog.setTargetFragment(CommentsFragment.this, 0);
            dialog.show(CommentsFragment.this.getParentFragmentManager(), "FLAG_MENU_DIALOG");
          }
        });
    RecyclerView recyclerView3 = this.recyclerView;
    if (recyclerView3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      throw null;
    }
    FlagAdapter flagAdapter = this.flagsAdapter;
    if (flagAdapter != null) {
      recyclerView3.setAdapter(flagAdapter);
      RecyclerView recyclerView4 = this.recyclerView;
      if (recyclerView4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
      }
      // The list's own size is treated as independent of the adapter's content.
      recyclerView4.setHasFixedSize(true);

      Context context = getContext();
      // One scroller instance is reused, and each scroll sets its target before starting.
      this.smoothScroller = new LinearSmoothScroller(context) {
        // Aligns the target item with the top of the list.
        @Override
        public int getVerticalSnapPreference() {
          return -1;
        }
      };
      FlagAdapter flagAdapter2 = this.flagsAdapter;
      if (flagAdapter2 != null) {
        flagAdapter2.registerAdapterDataObserver(
            new RecyclerView.AdapterDataObserver() {
              // Scrolls to the position when exactly one item is affected.
              @Override
              public void onItemRangeInserted(int i, int i2) {
                // Any other count, including bulk changes, leaves the scroll position as it is.
                if (i2 == 1) {
                  LinearSmoothScroller scroller = CommentsFragment.this.smoothScroller;
                  if (scroller != null) {
                    scroller.setTargetPosition(i);
                    RecyclerView list = CommentsFragment.this.recyclerView;
                    if (list == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                      throw null;
                    }
                    RecyclerView.LayoutManager layoutManager2 = list.getLayoutManager();
                    // Without a layout manager, the scroll is skipped silently.
                    if (layoutManager2 != null) {
                      LinearSmoothScroller scroller2 = CommentsFragment.this.smoothScroller;
                      if (scroller2 != null) {
                        layoutManager2.startSmoothScroll(scroller2);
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
        // The view is returned only after the adapter and its observer are in place.
        return inflate;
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
    public final CommentsFragment fragment = CommentsFragment.this;

    public void removeFlag(Flag flag) {
      ((CommentsPresenterImpl) presenterOf(fragment)).currentRecorderInteractor.removeFlag(flag);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearCache();
  }
}
