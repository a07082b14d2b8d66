/*
 * Serves every toolbar and edit-panel button of RecordingListFragment with one listener class,
 * where the index fixed at creation picks the action. onCreateView wires the buttons as edit 0,
 * new folder 1, cancel 2, move 3, delete 4 and back 5, so the numbers here and there must change
 * together. Each case reaches the fragment's presenter or adapter through its static accessors,
 * which throw UninitializedPropertyAccessException if the adapter was never created. Edit asks the
 * presenter to show the edit state, new folder goes through the fragment's premium check, cancel
 * leaves edit mode, move loads folders, delete opens a confirmation dialog and back forwards to
 * the activity.
 */
package app.recording.list;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public final class RecordingListClickListener implements View.OnClickListener {

    public final int index;
    /**
     * Typed Object but cast to RecordingListFragment in every case, so any other owner fails with
     * ClassCastException on the first click.
     */
    public final Object owner;

    public RecordingListClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View button) {
        switch (index) {
            case 0:
                RecordingPresenter presenter =
                        (RecordingPresenter) RecordingListFragment.getPresenter((RecordingListFragment) owner);
                RecordingListView view = null;
                // The presenter keeps its view in a weak reference; when that reference is unset
                // or cleared, the edit click does nothing.
                WeakReference<RecordingListView> viewReference = presenter.view;
                if (viewReference != null) {
                    view = viewReference.get();
                }
                if (view != null) {
                    presenter.showState(view, true);
                }
                break;

            case 1:
                RecordingListFragment.onNewFolderRequested((RecordingListFragment) owner);
                break;

            case 2:
                ((RecordingPresenter) RecordingListFragment.getPresenter((RecordingListFragment) owner)).exitEditMode();
                break;

            case 3:
                ((RecordingPresenter) RecordingListFragment.getPresenter((RecordingListFragment) owner)).loadFolders();
                break;

            case 4:
                // The dialog gets the adapter's selection sets as they stand at click time,
                // folders first and recordings second.
                ConfirmDeleteDialog dialog = ConfirmDeleteDialog.Companion.create(
                        RecordingListFragment.getRecordingAdapter((RecordingListFragment) owner).selectedFolders,
                        RecordingListFragment.getRecordingAdapter((RecordingListFragment) owner).selectedRecordings
                );
                // Targeting the fragment lets the dialog reach it as its target fragment later.
                dialog.setTargetFragment((RecordingListFragment) owner, 0);
                dialog.show(((RecordingListFragment) owner).getParentFragmentManager(),
                        "CONFIRM_DELETE_DIALOG");
                break;

            case 5:
                FragmentActivity activity = ((RecordingListFragment) owner).getActivity();
                // After the fragment is detached getActivity returns null, and the back click is
                // ignored.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;

            default:
                // throw null raises NullPointerException, so an index outside 0 to 5 fails on its
                // first click rather than at construction.
                throw null;
        }
    }
}
