package app.recording.list;

import mvp.core.MvpPresenter;

/**
 * Adds no methods. The fragment casts its presenter to RecordingFoldersPresenter for every call it
 * makes.
 */
public interface RecordingListPresenter extends MvpPresenter<RecordingListView> {
}
