/*
 * Asks the user to confirm deleting a set of folders and recordings, picking title and message
 * text from how many of each were selected. The companion create stores folder names and recording
 * raw ids as string arrays in the arguments, and onCreateDialog reads them back. The positive
 * button asks the target fragment's RecordingPresenter to delete the folders, then the recordings,
 * then reload the list. The target fragment must be a RecordingListFragment whose presenter is a
 * RecordingPresenter, or the casts in the button handlers throw.
 */
package app.recording.list

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lecty.app.R
import recording.model.RecordingId
import app.mvp.base.UntilEvent
import app.review.NullChecks

private const val FOLDERS_ARGUMENT = "FOLDERS_ARG"
private const val RECORDINGS_ARGUMENT = "RECORDINGS_ARG "

class ConfirmDeleteDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both arrays must be present, which create ensures by always writing them; recording ids
        // are rebuilt from their raw strings.
        val folders = arguments!!.getStringArray(FOLDERS_ARGUMENT)!!.asList()
        val recordings = arguments!!.getStringArray(RECORDINGS_ARGUMENT)!!.map { RecordingId(it) }

        val builder = AlertDialog.Builder(context!!)

        // An empty recordings list is checked first, so one folder and no recordings gives the
        // folders title. One recording and no folders gives the single-item title, and two folders
        // plus one recording falls to the general title.
        @StringRes val titleStringRes: Int = if (recordings.isEmpty()) {
            R.string.confirm_delete_folders_dialog_title
        } else if (folders.isEmpty() && recordings.size == 1) {
            R.string.confirm_delete_one_dialog_title
        } else {
            R.string.confirm_delete_dialog_title
        }
        builder.setTitle(titleStringRes)

        @StringRes val messageStringRes: Int
        // The single-recording case must be tested before the plain folders-empty case, which
        // would otherwise match it too.
        if (folders.isEmpty() && recordings.size == 1) {
            messageStringRes = R.string.confirm_deletion_one
        } else if (folders.isEmpty()) {
            messageStringRes = R.string.confirm_deletion
        } else if (recordings.isEmpty()) {
            messageStringRes = R.string.confirm_delete_folders
        } else {
            messageStringRes = R.string.confirm_delete_folders_and_recs
        }
        builder.setMessage(messageStringRes)

        builder.setPositiveButton(R.string.confirm_deletion_positive) { dialogInterface, ignored ->
            val list = targetFragment as RecordingListFragment
            val presenter = list.presenter as RecordingPresenter

            // Recordings also go through deleteFiles, each raw id prefixed with the same fixed
            // string.
            val disposable = presenter.deleteFiles(folders)
                .andThen(presenter.deleteFiles(recordings.map { "\ud83d\udd34" + it.rawId }))
                .andThen(presenter.recordings)
                .observeOn(presenter.uiScheduler)
                .subscribeOn(presenter.ioScheduler)
                .subscribe(FolderListConsumer<Any>(presenter), NullChecks::requireThrowable)
            // Registered with the presenter so the delete chain is disposed when the view
            // detaches.
            presenter.addSubscription(disposable, UntilEvent.UNTIL_DETACHED)
        }

        builder.setNegativeButton(R.string.confirm_deletion_negative) { dialog, ignored ->
            val list = targetFragment as RecordingListFragment
        }

        return builder.create()
    }

    companion object {
        fun create(selectedFolders: Collection<String>, selectedRecordings: Collection<RecordingId>): ConfirmDeleteDialog {
            val args = Bundle()
            args.putStringArray(FOLDERS_ARGUMENT, selectedFolders.toTypedArray())
            args.putStringArray(RECORDINGS_ARGUMENT, selectedRecordings.map { it.rawId }.toTypedArray())
            val dialog = ConfirmDeleteDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
