package app.recording.list;

import c.e.a.c.a.a_2;

import java.util.List;

/**
 * Shows the given list on the view, then calls showState with false.
 */
public final class RecordingDeleteAction<V> implements a_2 {

	public final RecordingPresenter.RecordingActions owner;
	public final List folders;

	public RecordingDeleteAction(RecordingPresenter.RecordingActions owner, List folders) {
		this.owner = owner;
		this.folders = folders;
	}

	@Override
	public void a(Object o) {
		// The view must be a RecordingListFragment, or the cast throws ClassCastException.
		RecordingListView it = (RecordingListView) o;
		((RecordingListFragment) it).showRecordings(folders);
		owner.presenter.showState(it, false);
	}
}
