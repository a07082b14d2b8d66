/*
 * Moves whatever recordings the list adapter has selected at click time into the given folder,
 * through the list's RecordingPresenter, then closes the move dialog.
 */
package app.recording.list

import android.view.LayoutInflater
import android.view.View

class FolderClickListener(
    private val folder: String,
    private val dialog: MoveFolderDialog,
    view: View,
    inflater: LayoutInflater,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val list = dialog.targetFragment as RecordingListFragment
        val presenter = list.presenter as RecordingPresenter
        presenter.moveRecordings(folder, list.recordingAdapter.selectedRecordings)
        dialog.dismiss()
    }
}
