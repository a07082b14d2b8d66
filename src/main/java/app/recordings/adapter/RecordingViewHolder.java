package app.recordings.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recording.list.RecordingListFragment;

import com.lecty.app.R;

/**
 * Holds the views of one list row and sends its input to the adapter. A tap toggles selection in
 * edit mode or passes the item to onRecordingClicked; a long tap always goes to
 * onRecordingLongClicked. A checkbox change toggles selection unless the adapter set the checkbox
 * itself while binding.
 */
public final class RecordingViewHolder extends RecyclerView.ViewHolder {

	public final TextView timestampView;
	public final TextView dateView;
	public final TextView textView;
	public final ImageView folderImage;
	public final CheckBox checkbox;

	/**
	 * Set true by the adapter only around setChecked in onBindViewHolder.
	 */
	public boolean suppressCheck;

	public RecordingViewHolder(final View itemView, final ItemClickBridge recordingClickListener) {
		super(itemView);

		this.timestampView = itemView.findViewById(R.id.recording_timestamp);

		this.dateView = itemView.findViewById(R.id.recording_date);

		this.textView = itemView.findViewById(R.id.recording_text);

		this.folderImage = itemView.findViewById(R.id.recording_folder_image);

		this.checkbox = itemView.findViewById(R.id.recording_checkbox);

		itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View view) {
				// The position is read at tap time, not bind time, because rows move when a new
				// list is diffed in.
				int position = RecordingViewHolder.this.getAdapterPosition();
				// A row that is being removed or rebound has no position, and the tap is dropped.
				if (position == RecyclerView.NO_POSITION) return;
				RecordingAdapter adapter = recordingClickListener.adapter;
				if (adapter.editMode) {
					CheckableRecordingInfo item = adapter.getItem(position);
					adapter.toggleSelection(item);
					// redraw the toggled row
					adapter.notifyItemRangeChanged(position, 1, null);
				} else {
					RecordingAdapter.SelectionListener listener = adapter.listener;
					CheckableRecordingInfo item = recordingClickListener.adapter.getItem(position);
					((RecordingListFragment.SelectionCallbacks) listener).onRecordingClicked(item);
				}
			}
		});
		itemView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public final boolean onLongClick(View view) {
				int position = RecordingViewHolder.this.getAdapterPosition();
				// Returning true consumes the long press even when it is dropped, so no plain
				// click follows it.
				if (position == RecyclerView.NO_POSITION) return true;
				CheckableRecordingInfo recording = recordingClickListener.adapter.getItem(position);
				RecordingAdapter.SelectionListener listener = recordingClickListener.adapter.listener;
				((RecordingListFragment.SelectionCallbacks) listener).onRecordingLongClicked(recording);
				return true;
			}
		});
		this.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
				RecordingViewHolder holder = RecordingViewHolder.this;
				// Skips changes made by onBindViewHolder, which would otherwise flip the selection
				// back.
				if (!holder.suppressCheck) {
					int position = holder.getAdapterPosition();
					RecordingAdapter adapter = recordingClickListener.adapter;
					CheckableRecordingInfo item = adapter.getItem(position);
					// The row is not redrawn here, since the checkbox already shows the new state.
					adapter.toggleSelection(item);
				}
			}
		});
	}

	/**
	 * Declares no methods; ItemClickBridge implements it only to carry the adapter.
	 */
	public interface RecordingClickListener {
	}
}
