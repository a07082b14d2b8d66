/*
 * View action that shows the refreshed recordings in the list fragment, then updates the view's
 * state with false through the consumer's presenter.
 */
package app.recording.list;

import mvp.core.action.ViewAction;

import java.util.List;

public final class FolderRefreshAction<V> implements ViewAction {

	public final FolderListConsumer consumer;
	public final List recordings;

	public FolderRefreshAction(FolderListConsumer consumer, List recordings) {
		this.consumer = consumer;
		this.recordings = recordings;
	}

	@Override
	public void execute(Object target) {
		RecordingListView view = (RecordingListView) target;
		((RecordingListFragment) view).showRecordings(recordings);
		// The presenter is reached through the consumer that created this action, so no separate
		// presenter reference is kept.
		consumer.presenter.showState(view, false);
	}
}
