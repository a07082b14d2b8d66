package app.recording.list;

import mvp.core.action.ViewAction;

import java.util.List;

/**
 * Shows the given list on the view, then calls showState with false.
 */
public final class RecordingSelectAction<V> implements ViewAction {

	public final RecordingPresenter owner;
	public final List folders;

	public RecordingSelectAction(RecordingPresenter owner, List folders) {
		this.owner = owner;
		this.folders = folders;
	}

	@Override
	public void execute(Object o) {
		// The view must be a RecordingListFragment, or the cast throws ClassCastException.
		RecordingListView it = (RecordingListView) o;
		RecordingListView $receiver = it;
		((RecordingListFragment) $receiver).showRecordings(folders);
		owner.showState(it, false);
	}
}
