/*
 * View action that puts the refreshed recordings into the list fragment and then updates the
 * view's state with false through the consumer's presenter.
 */
package app.recording.list;

import mvp.core.action.ViewAction;

import java.util.List;

public final class RecordingRefreshAction<V> implements ViewAction {

	public final RecordingListConsumer consumer;
	public final List recordings;

	public RecordingRefreshAction(RecordingListConsumer consumer, List recordings) {
		this.consumer = consumer;
		this.recordings = recordings;
	}

	@Override
	public void execute(Object target) {
		// The target must be a RecordingListFragment, or the cast throws ClassCastException.
		RecordingListView view = (RecordingListView) target;
		((RecordingListFragment) view).showRecordings(recordings);
		consumer.presenter.showState(view, false);
	}
}
