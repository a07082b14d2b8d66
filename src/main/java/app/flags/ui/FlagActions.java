package app.flags.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.flags.di.CommentsFragment;
import recording.model.Flag;

import androidx.fragment.app.FragmentActivity;

/**
 * Turns a row position into its Flag and passes it to the fragment behind the adapter's listener.
 * The casts require that listener to be CommentsFragment.FlagListener.
 */
public final class FlagActions implements FlagViewHolder.FlagViewHolderActions {

  public final FlagAdapter adapter;

  public void openEditComment(int position) {
    FlagAdapter flagAdapter = FlagActions.this.adapter;
    FlagAdapter.FlagSelectionListener clickListener = flagAdapter.clickListener;
    Flag flagItem = FlagAdapter.getItem(flagAdapter, position);
    Intrinsics.checkExpressionValueIsNotNull(flagItem, "getItem(position)");
    Fragment fragment = ((CommentsFragment.FlagListener) clickListener).fragment;
    FragmentActivity activity = fragment.getActivity();
    // With no activity attached, this throws and no flag menu opens.
    if (activity == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
    clickListener.onFlagClick(flagItem);
  }

  /**
   * The listener receives the Flag itself, not the position.
   */
  public void removeFlag(int position) {
    FlagAdapter flagAdapter = FlagActions.this.adapter;
    FlagAdapter.FlagSelectionListener clickListener = flagAdapter.clickListener;
    Flag flagItem = FlagAdapter.getItem(flagAdapter, position);
    Intrinsics.checkExpressionValueIsNotNull(flagItem, "getItem(position)");
    ((CommentsFragment.FlagListener) clickListener).removeFlag(flagItem);
  }

  public FlagActions(FlagAdapter adapter) {
    this.adapter = adapter;
  }
}
