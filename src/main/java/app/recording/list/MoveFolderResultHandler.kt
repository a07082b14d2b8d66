/*
 * Turns a folder list into a move dialog in which each folder's name becomes an entry. The folder
 * the presenter currently shows is replaced by an empty-named Folder, so every entry keeps the
 * same index as in items. The view must be a RecordingListFragment, which becomes the dialog's
 * target and supplies its fragment manager.
 */
package app.recording.list

import app.recordings.adapter.Folder
import mvp.core.action.ViewAction

class MoveFolderResultHandler(private val host: RecordingPresenter, private val items: List<Folder>?) : ViewAction<Any> {
    override fun execute(recordingListView: Any) {
        var folders: MutableList<Folder>
        var shownFolder: Folder
        val movableFolders: MutableList<String>
        val view = recordingListView as RecordingListView
        // A null list shows no dialog.
        if (items != null) {
            ArrayList<Folder>(items.size).also { folders = it }
            for (item in items) {
                item.apply { if (this.name == host.args.folderName) shownFolder = Folder("", 0) else shownFolder = this}
                folders.add(shownFolder)
            }
            ArrayList<String>(folders.size).also { movableFolders = it }
            for (folder in folders) {
                movableFolders.add(folder.name)
            }
            MoveFolderDialog.create(movableFolders.toTypedArray()).apply { setTargetFragment(view as RecordingListFragment, 0) }.show((view as RecordingListFragment).requireFragmentManager(), "MOVE_DIALOG_TAG")
        }
    }
}
