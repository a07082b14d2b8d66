/*
 * Gives each view holder a reference to its adapter so the row's click handlers can reach its
 * items, edit mode and listener.
 */
package app.recordings.adapter;

public final class ItemClickBridge implements RecordingViewHolder.RecordingClickListener {

	public final RecordingAdapter adapter;

	public ItemClickBridge(RecordingAdapter adapter) {
		this.adapter = adapter;
	}
}
