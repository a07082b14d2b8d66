package app.recording.list;

import mvp.core.action.ViewAction;

import java.util.List;

/**
 * Shows the emitted list on the view, then calls showState with false.
 */
public final class FolderRefreshAction<V> implements ViewAction {

	public final FolderListConsumer consumer;
	public final List folders;

	public FolderRefreshAction(FolderListConsumer consumer, List folders) {
		this.consumer = consumer;
		this.folders = folders;
	}

	@Override
	public void execute(Object o) {
		// The view must be a RecordingListFragment, or the cast throws ClassCastException.
		RecordingListView it = (RecordingListView) o;
		((RecordingListFragment) it).showRecordings(folders);
		consumer.presenter.showState(it, false);
	}
}
