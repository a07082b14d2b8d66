/*
 * Shows a bottom sheet of actions for one list item. create stores the item as a Serializable
 * argument. onCreateView wires the cancel, move, export, rename and delete rows to
 * RecordingItemClickListener with indices 0 to 4. The listener reads that index back to pick the
 * action and uses the stored item to act on.
 */
package app.recording.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lecty.app.R
import app.recordings.adapter.CheckableRecordingInfo

/**
 * Must match the key that RecordingItemClickListener reads the item with.
 */
private const val RECORDING_INFO_ARGUMENT = "RECORDING_INFO_ARG"

class RecordingItemMenuDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_recording_item_menu_dialog, container, false)

        // The index order must stay in step with the listener's when branches; for example, 2
        // means export there.
        view.findViewById<View>(R.id.dialog_recording_cancel).setOnClickListener(RecordingItemClickListener(0, this))

        view.findViewById<View>(R.id.dialog_recording_move).setOnClickListener(RecordingItemClickListener(1, this))

        view.findViewById<View>(R.id.dialog_recording_export).setOnClickListener(RecordingItemClickListener(2, this))

        view.findViewById<View>(R.id.dialog_recording_rename).setOnClickListener(RecordingItemClickListener(3, this))

        view.findViewById<View>(R.id.dialog_recording_delete).setOnClickListener(RecordingItemClickListener(4, this))

        return view
    }

    companion object {
        fun create(item: CheckableRecordingInfo): RecordingItemMenuDialog {
            val args = Bundle()
            args.putSerializable(RECORDING_INFO_ARGUMENT, item)
            val dialog = RecordingItemMenuDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
