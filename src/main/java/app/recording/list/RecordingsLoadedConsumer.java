/*
 * A deferred view action: when run against the view it gives the loaded list to the fragment's
 * showRecordings and then calls presenter.showState with false, where the edit button passes true.
 * The target must be a RecordingListFragment, or the cast fails.
 */
package app.recording.list;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import mvp.core.action.ViewAction;

public final class RecordingsLoadedConsumer<V> implements ViewAction {
    public final RecordingPresenter presenter;
    public final List recordings;

    @Override
    public void execute(Object target) {
        RecordingListView view = (RecordingListView) target;
        // A null target throws instead of reaching the fragment.
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        }

        ((RecordingListFragment) view).showRecordings(recordings);
        // Called after the list is submitted, so the state is rendered once the new rows are
        // queued.
        presenter.showState(view, false);
    }

    public RecordingsLoadedConsumer(RecordingPresenter presenter, List recordings) {
        this.presenter = presenter;
        this.recordings = recordings;
    }
}
