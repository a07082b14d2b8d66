/*
 * Shows a bottom sheet with cancel, rename, export and delete entries. Each of the last three
 * passes the tap to the context's PlayerListener and then dismisses the sheet; cancel only
 * dismisses it.
 */
package app.recording.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lecty.app.R

internal class RecordingMenuDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_recording_menu_dialog, container, false)
        view.findViewById<View>(R.id.dialog_recording_cancel).setOnClickListener { this@RecordingMenuDialogFragment.dismiss() }
        // This casts the context, not the parent fragment, so the context must implement
        // PlayerListener or the tap throws ClassCastException.
        view.findViewById<View>(R.id.dialog_recording_rename).setOnClickListener {
            (this@RecordingMenuDialogFragment.requireContext() as PlayerListener).onRenameClick()
            this@RecordingMenuDialogFragment.dismiss()
        }
        view.findViewById<View>(R.id.dialog_recording_export).setOnClickListener {
            (this@RecordingMenuDialogFragment.requireContext() as PlayerListener).onExportClick()
            this@RecordingMenuDialogFragment.dismiss()
        }
        view.findViewById<View>(R.id.dialog_recording_delete).setOnClickListener {
            (this@RecordingMenuDialogFragment.requireContext() as PlayerListener).onDeleteClick()
            this@RecordingMenuDialogFragment.dismiss()
        }
        return view

    }

    companion object {

        internal fun newInstance(): RecordingMenuDialogFragment {
            // The arguments bundle is empty, so arguments is non-null even though nothing is
            // stored in it.
            return RecordingMenuDialogFragment().apply { arguments = Bundle() }
        }
    }
}
