package app.recording.list;

import java.util.List;

public final class RecordingListConsumer<T> implements j.a.n.c_2 {

	public final RecordingPresenter presenter;

	public RecordingListConsumer(RecordingPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Object o) {
		List folders = (List) o;
		// The list reaches the view only through runOnView.
		presenter.runOnView(new RecordingRefreshAction(this, folders));
	}
}
