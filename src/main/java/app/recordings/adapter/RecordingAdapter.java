/*
 * List adapter for the recording screen, whose rows are folders or recordings and are diffed with
 * DIFF_CALLBACK. Selection is kept apart from the items, in one set of folder names and one of
 * recording ids, and onBindViewHolder reads those sets and editMode to set each row's checkbox.
 * toggleSelection flips one entry and reports both sets to the fragment. The view holders reach
 * back into the adapter through ItemClickBridge.
 */
package app.recordings.adapter;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import app.recording.list.RecordingListFragment;
import app.smartrecorder.core.util.FormattedStringKt;

import com.lecty.app.R;

import java.util.LinkedHashSet;
import java.util.Set;

import recording.model.RecordingId;
import recording.model.RecordingInfo;

public final class RecordingAdapter extends ListAdapter<CheckableRecordingInfo, RecyclerView.ViewHolder> {

	/**
	 * Contents compare whole items, selected included; items match rows by folder name or recording id.
	 */
	public static final DiffUtil.ItemCallback<CheckableRecordingInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback() {
		@Override
		public boolean areContentsTheSame(Object oldItem, Object newItem) {
			CheckableRecordingInfo oldRecording = (CheckableRecordingInfo) oldItem;
			CheckableRecordingInfo newRecording = (CheckableRecordingInfo) newItem;
			return Intrinsics.areEqual(oldRecording, newRecording);
		}

		// the same folder by name, or the same recording by id
		@Override
		public boolean areItemsTheSame(Object oldItem, Object newItem) {
			CheckableRecordingInfo oldRecording = (CheckableRecordingInfo) oldItem;
			CheckableRecordingInfo newRecording = (CheckableRecordingInfo) newItem;
			// Folder names are checked first; a name mismatch does not end the check, so items
			// that also carry recordings can still match by id.
			if (oldRecording.hasFolder() && newRecording.hasFolder()) {
				Folder oldFolder = oldRecording.folder;
				String oldName = oldFolder != null ? oldFolder.name : null;
				Folder newFolder = newRecording.folder;
				if (Intrinsics.areEqual(oldName, newFolder != null ? newFolder.name : null)) {
					return true;
				}
			}
			if (oldRecording.hasRecording() && newRecording.hasRecording()) {
				RecordingInfo oldInfo = oldRecording.recording;
				RecordingId oldId = oldInfo != null ? oldInfo.recordingId : null;
				RecordingInfo newInfo = newRecording.recording;
				if (Intrinsics.areEqual(oldId, newInfo != null ? newInfo.recordingId : null)) {
					return true;
				}
			}
			// A folder-only row never matches a recording-only row, so a row that changes kind is
			// handled as a removal plus an insertion.
			return false;
		}
	};

	/**
	 * toggleSelection and the view holder cast this to RecordingListFragment.SelectionCallbacks,
	 * so any other implementation throws ClassCastException.
	 */
	public final SelectionListener listener;
	/**
	 * Selection is keyed by folder name and recording id rather than by item object, so it is kept
	 * across submitted lists that replace the items.
	 */
	public final Set<String> selectedFolders;
	public final Set<RecordingId> selectedRecordings;

	/**
	 * When true, rows show checkboxes and a tap toggles selection instead of reaching
	 * onRecordingClicked; a change only shows after rows are rebound.
	 */
	public boolean editMode;

	public RecordingAdapter(SelectionListener listener) {
		super(DIFF_CALLBACK);

		this.listener = listener;
		this.selectedFolders = new LinkedHashSet<>();
		this.selectedRecordings = new LinkedHashSet<>();
	}

	/**
	 * An item with a folder toggles only its folder name, even if it also carries a recording.
	 * Afterwards the fragment gets both sets so it can refresh its buttons. No row is redrawn
	 * here.
	 */
	public final void toggleSelection(CheckableRecordingInfo recording) {
		if (recording.hasFolder()) {
			Folder folder = recording.folder;
			if (folder != null) {
				String folderName = folder.name;
				// Membership is flipped, so toggling folder "a" twice leaves the set as it was.
				if (!selectedFolders.contains(folderName)) selectedFolders.add(folderName);
				else selectedFolders.remove(folderName);
			}
		} else if (recording.hasRecording()) {
			RecordingInfo recInfo = recording.recording;
			if (recInfo != null) {
				RecordingId id = recInfo.recordingId;
				if (!selectedRecordings.contains(id)) selectedRecordings.add(id);
				else selectedRecordings.remove(id);
			}
		}

		SelectionListener listener = this.listener;
		Set<String> selectedFolders = this.selectedFolders;
		Set<RecordingId> selectedRecordings = this.selectedRecordings;
		RecordingListFragment.SelectionCallbacks callbacks = (RecordingListFragment.SelectionCallbacks) listener;
		RecordingListFragment.refreshButtons(callbacks.fragment, selectedFolders, selectedRecordings);
	}

	/**
	 * Replaces the whole selection with one folder; unlike toggleSelection it neither tells the
	 * fragment nor redraws any row.
	 */
	public final void selectFolder(String name) {
		selectedFolders.clear();
		selectedRecordings.clear();
		selectedFolders.add(name);
	}

	/**
	 * Replaces the whole selection with one recording; like selectFolder, it leaves notifying and
	 * redrawing to the caller.
	 */
	public final void selectRecording(RecordingId recordingId) {
		selectedFolders.clear();
		selectedRecordings.clear();
		selectedRecordings.add(recordingId);
	}

	/**
	 * Reads the current list directly; a position outside it, including NO_POSITION (-1), throws
	 * IndexOutOfBoundsException.
	 */
	public CheckableRecordingInfo getItem(int position) {
		return getCurrentList().get(position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		RecordingViewHolder holder = (RecordingViewHolder) viewHolder;

		CheckableRecordingInfo checkableRecording = getItem(position);
		if (checkableRecording == null) throw new NullPointerException();
		// The checked state comes from the selection sets; the item's own selected flag is not
		// read here.
		boolean selectionMode = this.editMode;
		boolean selected = false;
		// The folder is tested first, matching toggleSelection, so the key used here is the same
		// one that toggling changed.
		if (checkableRecording.hasFolder()) {
			Folder folder = checkableRecording.folder;
			if (folder == null) throw new NullPointerException();
			selected = selectedFolders.contains(folder.name);
		} else if (checkableRecording.hasRecording()) {
			RecordingInfo recording = checkableRecording.recording;
			if (recording == null) throw new NullPointerException();
			selected = selectedRecordings.contains(recording.recordingId);
		}

		// The recording is tested first here, so an item carrying both shows as a recording row
		// while its checkbox follows its folder's selection.
		if (checkableRecording.hasRecording()) {
			// Recording rows hide the folder icon.
			holder.folderImage.setVisibility(View.GONE);
			holder.timestampView.setVisibility(View.VISIBLE);

			TextView view = holder.timestampView;
			RecordingInfo recording = checkableRecording.recording;
			if (recording == null) throw new NullPointerException();
			// The duration is taken as milliseconds and converted to a Duration before formatting.
			view.setText(FormattedStringKt.formattedString(DurationKt.toDuration(recording.duration, DurationUnit.MILLISECONDS)));
			view = holder.dateView;
			recording = checkableRecording.recording;

			TextView dateView = holder.dateView;
			// Up to a week back the date shows as a relative day with time of day; older dates
			// show as an absolute date that includes the year.
			view.setText(DateUtils.getRelativeDateTimeString(dateView.getContext(), recording.date.getTime(),
					DateUtils.DAY_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_SHOW_YEAR));

			TextView nameView = holder.textView;
			recording = checkableRecording.recording;

			nameView.setText(recording.getName());
		} else if (checkableRecording.hasFolder()) {
			holder.folderImage.setVisibility(View.VISIBLE);
			holder.timestampView.setVisibility(View.GONE);
			// Folder rows reuse the date view to show their entry count.
			holder.dateView.setText(String.valueOf(checkableRecording.folder.itemCount));

			TextView nameView = holder.textView;
			Folder folder = checkableRecording.folder;

			nameView.setText(folder.name);
		}

		// The checkbox appears only in edit mode, but its checked state is set either way so it is
		// already right when edit mode turns on.
		holder.checkbox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
		// With the flag raised, the checkbox listener ignores this programmatic change; otherwise
		// binding would toggle the selection again and undo it.
		holder.suppressCheck = true;
		holder.checkbox.setChecked(selected);
		holder.suppressCheck = false;
	}

	/**
	 * Nothing is released when a row is recycled; the next bind overwrites every view.
	 */
	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself.
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_recording, parent, false);

		// Each holder gets its own bridge, all pointing at this adapter.
		ItemClickBridge clickListener = new ItemClickBridge(this);
		return new RecordingViewHolder(view, clickListener);
	}

	/**
	 * Declares no methods; the adapter treats its instance as
	 * RecordingListFragment.SelectionCallbacks.
	 */
	public interface SelectionListener {
	}
}
