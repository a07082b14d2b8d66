/*
 * Carries out the action chosen in a list item's menu: cancel, move, export, rename or delete,
 * picked by the index that RecordingItemMenuDialog assigned. Every action except cancel reads the
 * item from the dialog's arguments and marks it as selected in the list adapter. It then either
 * calls the list's RecordingPresenter or opens a follow-up dialog targeted at the list fragment,
 * and dismisses the menu afterwards.
 */
package app.recording.list

import android.view.View
import app.recording.dialogs.RenameRecordingDialogFragment
import app.recordings.adapter.CheckableRecordingInfo
import billing.PurchaseHelper

/**
 * Must equal the key that RecordingItemMenuDialog writes with, since each file keeps its own
 * private copy.
 */
private const val RECORDING_INFO_ARGUMENT = "RECORDING_INFO_ARG"

class RecordingItemClickListener(
    private val index: Int,
    private val dialog: RecordingItemMenuDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (index == 0) {    // cancel
            dialog.dismiss()
            return
        }
        val list = dialog.targetFragment as RecordingListFragment
        // Casting a missing argument to this non-null type throws, so the menu must be built
        // through RecordingItemMenuDialog.create.
        val info = dialog.arguments?.getSerializable(RECORDING_INFO_ARGUMENT) as CheckableRecordingInfo
        when (index) {
            1 -> {    // move
                val recordingId = info.recording?.recordingId
                if (recordingId != null) {
                    // FolderClickListener moves the adapter's selected recordings, so selecting
                    // here marks this one; folder items get no move action.
                    list.recordingAdapter.selectRecording(recordingId)
                    (list.presenter as RecordingPresenter).loadFolders()
                }
            }

            2 -> {    // export
                // Export runs only for premium users and only for items that hold a recording;
                // otherwise the click just dismisses the menu.
                if (PurchaseHelper.isPremium(list.activity!!) && info.hasRecording()) {
                    val recording = info.recording
                    if (recording != null) {
                        (list.presenter as RecordingPresenter).exportRecording(recording.recordingId)
                    }
                }
            }

            3 -> {    // rename
                // Folders are checked before recordings. A folder rename reuses NewFolderDialog,
                // seeded with the current name.
                if (info.hasFolder()) {
                    val folder = info.folder
                    if (folder != null) {
                        list.recordingAdapter.selectFolder(folder.name)
                        NewFolderDialog.newInstance(folder.name).apply { setTargetFragment(list, 0) }
                            .show(list.parentFragmentManager, "NEW_FOLDER_DIALOG")
                    }
                } else if (info.hasRecording()) {
                    val recording = info.recording
                    if (recording != null) {
                        list.recordingAdapter.selectRecording(recording.recordingId)
                        RenameRecordingDialogFragment.newInstance(false, recording.getName()).apply { setTargetFragment(list, 0) }
                            .show(list.parentFragmentManager, "RECORDING_NAME_DIALOG")
                    }
                }
            }

            4 -> {    // delete
                if (info.hasFolder()) {
                    val folder = info.folder
                    if (folder != null) {
                        list.recordingAdapter.selectFolder(folder.name)
                        // One folder and no recordings makes ConfirmDeleteDialog show its folders
                        // title and message. The target fragment is set because the delete button
                        // casts it.
                        ConfirmDeleteDialog.create(listOf(folder.name), emptyList()).apply { setTargetFragment(list, 0) }.show(
                            list.parentFragmentManager,
                            "CONFIRM_DELETE_DIALOG"
                        )
                    }
                } else if (info.hasRecording()) {
                    val recording = info.recording
                    if (recording != null) {
                        list.recordingAdapter.selectRecording(recording.recordingId)
                        ConfirmDeleteDialog.create(emptyList(), listOf(recording.recordingId)).apply { setTargetFragment(list, 0) }.show(
                            list.parentFragmentManager,
                            "CONFIRM_DELETE_DIALOG"
                        )
                    }
                }
            }

            else -> throw NullPointerException()
        }
        dialog.dismiss()
    }
}
