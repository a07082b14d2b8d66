/*
 * Consumer that takes a list of recordings and posts it to the presenter's view wrapped in a
 * RecordingRefreshAction.
 */
package app.recording.list;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class RecordingListConsumer<T> implements Consumer {

	public final RecordingPresenter presenter;

	public RecordingListConsumer(RecordingPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Object value) {
		// The value must be a List, or the cast throws ClassCastException.
		List recordings = (List) value;
		presenter.postToView(new RecordingRefreshAction(this, recordings));
	}
}
