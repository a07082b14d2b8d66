/*
 * Shows Flag items as cards in a RecyclerView, diffing new lists with DIFF_CALLBACK and keeping
 * one highlighted row in selectedPosition. onCreateViewHolder inflates a card and gives each
 * holder its own FlagActions tied to this adapter, so taps come back through clickListener.
 * onBindViewHolder fills the card, choosing which timestamp view to show and whether to show
 * comment text, an image or a placeholder. onViewRecycled cancels the holder's image load, and
 * selectItem and showRecordTimestamp change what the next bind draws.
 */
package app.flags.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import app.smartrecorder.core.util.FormattedStringKt;

import recording.model.Flag;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lecty.app.R;

import java.io.File;

public final class FlagAdapter extends ListAdapter<Flag, RecyclerView.ViewHolder> {

  /**
   * FlagActions and FlagViewHolder cast this to CommentsFragment.FlagListener, so any other
   * implementation fails on those paths.
   */
  public final FlagSelectionListener clickListener;
  /**
   * False by default; when true, rows show recordTimestampView instead of timestampView, and
   * setting it does not redraw rows already bound.
   */
  public boolean showRecordTimestamp;
  /**
   * Starts at NO_POSITION (-1), so no card is highlighted at first.
   */
  public int selectedPosition;

  public FlagAdapter(FlagSelectionListener flagClickListener) {
    super(DIFF_CALLBACK);

    clickListener = flagClickListener;
    selectedPosition = RecyclerView.NO_POSITION;
  }

  /**
   * Reads the current list directly, so a position outside 0..size-1 throws; the click listeners
   * drop NO_POSITION before calling.
   */
  public static final Flag getItem(FlagAdapter adapter, int position) {
    return adapter.getCurrentList().get(position);
  }

  /**
   * Returns the new position, or null when it is already selected and nothing is redrawn. Example:
   * with 4 rows and row 2 selected, selectItem(5) stores 5, redraws only row 2 because 5 is out of
   * range, and returns 5; selectItem(-1) clears the highlight the same way.
   */
  public Integer selectItem(int position) {
    int previousPosition = selectedPosition;
    if (position != previousPosition) {
      selectedPosition = position;
      if (previousPosition >= 0 && getItemCount() > previousPosition) {
        notifyItemChanged(previousPosition);
      }
      if (position >= 0 && getItemCount() > position) {
        notifyItemRangeChanged(position, 1, null);
      }
      return position;
    } else {
      return null;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder == null) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      throw null;
    }
    Object item = getCurrentList().get(position);
    if (item == null)  {
      Intrinsics.throwNpe();
      throw null;
    }
    Flag flagItem = (Flag) item;
    // The highlight is matched by index, not by Flag, so it stays on a position when the list
    // changes underneath it.
    boolean isItemSelected = selectedPosition == position;
    boolean showRecordTimestamp = FlagAdapter.this.showRecordTimestamp;
    FlagViewHolder flagViewHolder = (FlagViewHolder) holder;
    flagViewHolder.cardView.setCardBackgroundColor(flagViewHolder.cardView.getContext().getColor(
        isItemSelected ? R.color.colorCardViewSelected: R.color.colorCardView));

    // flag.time is in milliseconds; the same text goes into both timestamp views, and only their
    // visibility differs.
    String timeStamp = FormattedStringKt.formattedString(DurationKt.toDuration(flagItem.time, DurationUnit.MILLISECONDS));
    flagViewHolder.timestampView.setText(timeStamp);
    flagViewHolder.recordTimestampView.setText(timeStamp);
    if (showRecordTimestamp) {
      flagViewHolder.timestampView.setVisibility(View.GONE);
      flagViewHolder.recordTimestampView.setVisibility(View.VISIBLE);
    } else {
      flagViewHolder.timestampView.setVisibility(View.VISIBLE);
      flagViewHolder.recordTimestampView.setVisibility(View.GONE);
    }
    // HH:mm gives a 24-hour time such as 09:30 or 21:45.
    String date = flagViewHolder.timeFormat.format(flagItem.realTime);
    flagViewHolder.dateView.setText(date);

    // The order is comment text, then an image file that still exists on disk, then the
    // placeholder. Every branch sets all three visibilities because a recycled holder keeps the
    // previous row's state.
    boolean isTextEmpty = flagItem.comment == null || flagItem.comment.length() == 0;
    if (!isTextEmpty) {
      flagViewHolder.textView.setText(flagItem.comment);
      flagViewHolder.textView.setVisibility(View.VISIBLE);
      flagViewHolder.textPlaceholderView.setVisibility(View.GONE);
      flagViewHolder.imageView.setVisibility(View.GONE);
    } else if (flagItem.imagePath != null && new File(flagItem.imagePath).exists()) {
      // The file is loaded asynchronously, with corners rounded by a 16-pixel radius.
      flagViewHolder.imageLoader.load(flagItem.imagePath)
         .transform(new RoundedCorners(16))
         .into(flagViewHolder.imageView);
      flagViewHolder.imageView.setVisibility(View.VISIBLE);
      flagViewHolder.textView.setVisibility(View.GONE);
      flagViewHolder.textPlaceholderView.setVisibility(View.GONE);
    } else {
      flagViewHolder.imageView.setVisibility(View.GONE);
      flagViewHolder.textView.setVisibility(View.GONE);
      flagViewHolder.textPlaceholderView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    if (holder == null) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      throw null;
    }
    FlagViewHolder flagViewHolder = (FlagViewHolder) holder;
    // Cancels a pending load and frees the bitmap, so a reused holder cannot show another row's
    // picture.
    flagViewHolder.imageLoader.clear(flagViewHolder.imageView);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (parent == null) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      throw null;
    }
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    View view = layoutInflater.inflate(R.layout.item_flag, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026      false\n            )");
    // Each holder gets a new FlagActions bound to this adapter, which maps a holder position to
    // the Flag in the current list.
    FlagViewHolder.FlagViewHolderActions flagViewHolderActions = new FlagActions(this);

    return new FlagViewHolder(view, flagViewHolderActions);
  }

  public interface FlagSelectionListener {
    void onFlagClick(Flag flag);
  }

  /**
   * Both methods throw on a null argument. Items are the same only when both arguments are the same Flag
   * instance.
   */
  public static final DiffUtil.ItemCallback<Flag> DIFF_CALLBACK =
          new DiffUtil.ItemCallback<Flag>() {
            @Override
            public boolean areContentsTheSame(Flag oldItem, Flag newItem) {
              if (oldItem == null) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                throw null;
              }
              if (newItem == null) {
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                throw null;
              }
              return Intrinsics.areEqual(oldItem, newItem);
            }
            @Override
            public boolean areItemsTheSame(Flag oldItem, Flag newItem) {
              if (oldItem == null) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                throw null;
              }
              if (newItem == null) {
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                throw null;
              }
              // Because identity is used, a list rebuilt with new Flag objects counts every row as
              // removed and inserted, even when the values match.
              return oldItem == newItem;
            }
          };
}
