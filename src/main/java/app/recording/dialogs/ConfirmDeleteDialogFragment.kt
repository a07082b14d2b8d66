/*
 * Builds a yes/no alert about deleting the current recording. Confirming calls onDeleteConfirmed
 * on the hosting activity, and the negative button only closes the dialog.
 */
package app.recording.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lecty.app.R

internal class ConfirmDeleteDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setTitle(R.string.dialog_delete_current_title)
        alertDialogBuilder.setMessage(R.string.dialog_delete_current_message)
        // The host activity must implement RecordingStopListener, or this cast throws
        // ClassCastException when the user confirms.
        alertDialogBuilder.setPositiveButton(R.string.confirm_deletion_positive) { _, _ -> (activity as RecordingStopListener).onDeleteConfirmed() }
        alertDialogBuilder.setNegativeButton(R.string.confirm_deletion_negative) { _, _ -> }
        return alertDialogBuilder.create()
    }
}
