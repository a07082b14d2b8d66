/*
 * View action that shows the given recordings in the list fragment, then asks the owning presenter
 * to update the view's state with false.
 */
package app.recording.list;

import mvp.core.action.ViewAction;

import java.util.List;

public final class FolderMoveAction<V> implements ViewAction {

	public final RecordingPresenter owner;
	public final List recordings;

	public FolderMoveAction(RecordingPresenter owner, List recordings) {
		this.owner = owner;
		this.recordings = recordings;
	}

	@Override
	public void execute(Object target) {
		// Casting through RecordingListView to RecordingListFragment means only that fragment can
		// run this action.
		RecordingListView view = (RecordingListView) target;
		((RecordingListFragment) view).showRecordings(recordings);
		owner.showState(view, false);
	}
}
