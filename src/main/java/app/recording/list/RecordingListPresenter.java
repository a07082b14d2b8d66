package app.recording.list;

import mvp.core.MvpPresenter;

/**
 * Adds no methods. The fragment casts its presenter to RecordingPresenter for every call it
 * makes.
 */
public interface RecordingListPresenter extends MvpPresenter<RecordingListView> {
}
