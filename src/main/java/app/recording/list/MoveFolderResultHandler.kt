package app.recording.list

import app.recordings.adapter.Folder
import c.e.a.c.a.a_2

/**
 * Opens the move dialog listing every folder except the current one.
 */
class MoveFolderResultHandler<V>(private val host: FolderMoveCallback, private val items: List<Folder>?) : a_2 {
    override fun a(recordingListView: Any) {
        var folders: MutableList<Folder>
        var folder: Folder
        val movableFolders: MutableList<String>
        val view = recordingListView as RecordingListView
        // With a null list no dialog is shown.
        if (items != null) {
            ArrayList<Folder>(items.size).also { folders = it }
            for (folder2 in items) {
                // The current folder becomes an empty placeholder rather than being removed, so
                // list positions still match items.
                folder2.apply { if (this.name == host.getPresenter().args.name) folder = Folder("", 0) else folder = this}
                folders.add(folder)
            }
            ArrayList<String>(folders.size).also { movableFolders = it }
            for (folder in folders) {
                movableFolders.add(folder.name)
            }
            MoveFolderDialog.create(movableFolders.toTypedArray()).show((view as RecordingListFragment).requireFragmentManager(), "MOVE_DIALOG_TAG")
        }
    }
}
