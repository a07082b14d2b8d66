/*
 * Holds the views of one flag card and turns taps on them into actions. The constructor looks up
 * each view, creates a time format and a Glide request manager that FlagAdapter uses when binding
 * and recycling, and attaches listeners whose index picks the action. Taps on the placeholder or
 * comment text open the edit path through FlagActions. A tap on the timestamp seeks the player, a
 * tap on the image opens the image editor, and a long press on the placeholder, text or image
 * removes the flag.
 */
package app.flags.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.flags.di.CommentsFragment;
import app.flags.di.CommentsPresenter;
import app.flags.di.CommentsPresenterImpl;
import recording.model.Flag;
import app.recording.session.PlayerCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.lanvevia.smartrecorder.ui.recording.comments.edit.EditImageActivity;
import com.lecty.app.R;

import androidx.fragment.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class FlagViewHolder extends RecyclerView.ViewHolder {

  public final CardView cardView;
  public final TextView timestampView;
  public final TextView recordTimestampView;
  public final TextView dateView;
  public final TextView textView;
  public final TextView textPlaceholderView;
  public final ImageView imageView;
  public final SimpleDateFormat timeFormat;

  /**
   * Tied to the item view's context; FlagAdapter loads into imageView and clears it through this
   * object.
   */
  public RequestManager imageLoader;

  public FlagViewHolder(View itemView, FlagViewHolderActions flagActions) {
    super(itemView);

    View flagCardView = itemView.findViewById(R.id.flag_card_view);
    // Each lookup is checked for null, so a layout missing one of these ids fails when the holder
    // is created, not later at bind time.
    Intrinsics.checkExpressionValueIsNotNull(flagCardView, "itemView.findViewById(R.id.flag_card_view)");
    cardView = (CardView) flagCardView;
    View flagTimestampView = itemView.findViewById(R.id.flag_timestamp);
    Intrinsics.checkExpressionValueIsNotNull(flagTimestampView, "itemView.findViewById(R.id.flag_timestamp)");
    timestampView = (TextView) flagTimestampView;
    View flagTimestampRecView = itemView.findViewById(R.id.flag_timestamp_rec);
    Intrinsics.checkExpressionValueIsNotNull(flagTimestampRecView, "itemView.findViewById(R.id.flag_timestamp_rec)");
    recordTimestampView = (TextView) flagTimestampRecView;
    View flagDateView = itemView.findViewById(R.id.flag_date);
    Intrinsics.checkExpressionValueIsNotNull(flagDateView, "itemView.findViewById(R.id.flag_date)");
    dateView = (TextView) flagDateView;
    View flagTextView = itemView.findViewById(R.id.flag_text);
    Intrinsics.checkExpressionValueIsNotNull(flagTextView, "itemView.findViewById(R.id.flag_text)");
    textView = (TextView) flagTextView;
    View flagTextPlaceholderView = itemView.findViewById(R.id.flag_text_placeholder);
    Intrinsics.checkExpressionValueIsNotNull(flagTextPlaceholderView, "itemView.findViewById(R.id.flag_text_placeholder)");
    textPlaceholderView = (TextView) flagTextPlaceholderView;
    View flagImageView = itemView.findViewById(R.id.flag_image);
    Intrinsics.checkExpressionValueIsNotNull(flagImageView, "itemView.findViewById(R.id.flag_image)");
    imageView = (ImageView) flagImageView;
    timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    imageLoader = Glide.with(itemView.getContext());
    Intrinsics.checkExpressionValueIsNotNull(imageLoader, "Glide.with(itemView.context)");

    // Index values belong to each listener class. The placeholder is 0 for both, but the comment
    // text is click 2 and long click 1, and the image is click 3 and long click 2. Change the
    // switches below together with these calls.
    textPlaceholderView.setOnClickListener(new FlagItemClickListener(0, this, flagActions));
    textPlaceholderView.setOnLongClickListener(
            new FlagItemLongClickListener(0, this, flagActions));
    timestampView.setOnClickListener(new FlagItemClickListener(1, this, flagActions));
    textView.setOnClickListener(new FlagItemClickListener(2, this, flagActions));
    imageView.setOnClickListener(new FlagItemClickListener(3, this, flagActions));
    textView.setOnLongClickListener(new FlagItemLongClickListener(1, this, flagActions));
    imageView.setOnLongClickListener(new FlagItemLongClickListener(2, this, flagActions));
  }

  // index tells which of the holder's views the listener is attached to
  public static final class FlagItemLongClickListener implements OnLongClickListener {
    /**
     * Returning true consumes the press, so no click follows it. All three attached indexes remove
     * the flag at the current position, and any other index throws a NullPointerException through
     * throw null.
     */
    @Override
    public final boolean onLongClick(View view) {
      // A row that is being removed or rebound has no position, and the press is dropped.
      if (((FlagViewHolder) holder).getAdapterPosition() == RecyclerView.NO_POSITION) return true;
      switch (index) {
        case 0:
          ((FlagActions) actions)
                  .removeFlag(((FlagViewHolder) this.holder).getAdapterPosition());
          return true;
        case 1:
          ((FlagActions) actions)
                  .removeFlag(((FlagViewHolder) this.holder).getAdapterPosition());
          return true;
        case 2:
          ((FlagActions) actions)
                  .removeFlag(((FlagViewHolder) this.holder).getAdapterPosition());
          return true;
        default:
          throw null;
      }
    }

    /**
     * holder and actions are stored as Object and cast on each press, so they must be a
     * FlagViewHolder and a FlagActions.
     */
    public FlagItemLongClickListener(int index, Object holder, Object actions) {
      this.index = index;
      this.holder = holder;
      this.actions = actions;
    }

    public final int index;
    public final Object holder;
    public final Object actions;
  }

  // index tells which of the holder's views the listener is attached to
  public static final class FlagItemClickListener implements OnClickListener {
    /**
     * The position is read at press time, not cached, because the row can move after the listener
     * is attached. Presses on rows without a position are dropped, as for long presses.
     */
    @Override public final void onClick(View v) {
      if (((FlagViewHolder) holder).getAdapterPosition() == RecyclerView.NO_POSITION) return;
      switch(index) {
        // Placeholder and comment text (0 and 2) both call openEditComment, which throws if the
        // fragment has no activity.
        case 0: {
          ((FlagActions) actions).openEditComment(((FlagViewHolder) holder).getAdapterPosition());
          break;
        } case 1: {
          // Reaches the player through the fragment's presenter, cast to CommentsPresenterImpl.
          // currentRecorderInteractor is filled by FlagComponentProvider; an unset value throws
          // UninitializedPropertyAccessException.
          FlagActions flagActions = (FlagActions) actions;
          int position = ((FlagViewHolder) holder).getAdapterPosition();
          FlagAdapter adapter = flagActions.adapter;
          FlagAdapter.FlagSelectionListener clickListener = adapter.clickListener;
          Flag flagItem = FlagAdapter.getItem(adapter, position);
          Intrinsics.checkExpressionValueIsNotNull(flagItem, "getItem(position)");
          CommentsPresenter presenter =
                  CommentsFragment.presenterOf(((CommentsFragment.FlagListener) clickListener).fragment);
          // Example: a flag at 12,000 ms seeks to 11,900. The long is cast to int before 100 is
          // subtracted.
          long time = flagItem.time;
          PlayerCallback recorderInteractor = ((CommentsPresenterImpl) presenter).currentRecorderInteractor;
          if (recorderInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentRecorderInteractor");
            throw null;
          }
          // jump playback to slightly before the flag's time
          recorderInteractor.seekTo((int) time - 100);
          break;
        } case 2: {
          ((FlagActions) actions).openEditComment(((FlagViewHolder) holder).getAdapterPosition());
          break;
        } case 3: {
          // Builds the EditImageActivity intent from the host activity and the flag, then starts
          // it from the fragment. A detached fragment gives a null activity and the tap throws.
          FlagActions flagActions = (FlagActions) actions;
          int position = ((FlagViewHolder) holder).getAdapterPosition();
          FlagAdapter adapter = flagActions.adapter;
          FlagAdapter.FlagSelectionListener clickListener = adapter.clickListener;
          Flag flagItem = FlagAdapter.getItem(adapter, position);
          Intrinsics.checkExpressionValueIsNotNull(flagItem, "getItem(position)");
          Fragment fragment = ((CommentsFragment.FlagListener) clickListener).fragment;
          EditImageActivity.Companion companion = EditImageActivity.Companion;
          FragmentActivity activity = fragment.getActivity();
          if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
          fragment.startActivity(companion.createIntent(activity, flagItem));
          break;
        } default: {
          // Only indexes 0 to 3 are attached in the constructor; any other value throws a
          // NullPointerException.
          throw null;
        }
      }
    }
    /**
     * Same contract as the long-click constructor: holder must be a FlagViewHolder and actions a
     * FlagActions.
     */
    public FlagItemClickListener(int index, Object holder, Object actions) {
      this.index = index;
      this.holder = holder;
      this.actions = actions;
    }
    public final int index;
    public final Object holder;
    public final Object actions;
  }

  /**
   * Empty type for the actions object. Both listeners cast it to FlagActions, so another
   * implementation fails with ClassCastException on the first press.
   */
  public interface FlagViewHolderActions {
  }

}
