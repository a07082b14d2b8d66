package app.recording.list;

import java.util.List;

public final class FolderListConsumer<T> implements j.a.n.c_2 {

	public final RecordingPresenter presenter;

	public FolderListConsumer(RecordingPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Object o) {
		List it = (List) o;
		// The list reaches the view only through runOnView, never directly.
		presenter.runOnView(new FolderRefreshAction<>(this, it));
	}
}
