/*
 * Shows a bottom sheet listing the folders that the selected recordings can be moved to. create
 * stores the folder names under an argument key. onCreateView inflates one button per name and
 * wires each to a FolderClickListener. It also adds fixed cancel and new-folder rows, handled by
 * MoveFolderClickListener with indices 0 and 1.
 */
package app.recording.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lecty.app.R

private const val FOLDERS_ARGUMENT = "FOLDERS_ARG"

class MoveFolderDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_move_dialog, container, false)

        view.findViewById<View>(R.id.dialog_move_cancel).setOnClickListener(MoveFolderClickListener(0, this))

        // If the arguments or the array are missing, no folder buttons are added, leaving only the
        // cancel and new-folder rows.
        val folders = arguments?.getStringArray(FOLDERS_ARGUMENT)
        if (folders != null) {
            for (folder in folders) {
                val foldersLayout = view.findViewById<ViewGroup>(R.id.move_dialog_inner_folders)
                val button = inflater.inflate(R.layout.fragment_move_dialog_inner_button, foldersLayout, false) as TextView
                // An empty folder name is labelled with the list title text, but the empty string
                // itself is still passed on as the move target.
                button.text = if (folder.isEmpty()) getString(R.string.recording_list_title) else folder
                button.setOnClickListener(FolderClickListener(folder, this, view, inflater))
                foldersLayout.addView(button)
            }
        }

        view.findViewById<View>(R.id.dialog_move_new_folder).setOnClickListener(MoveFolderClickListener(1, this))

        return view
    }

    companion object {
        fun create(folders: Array<String>): MoveFolderDialog {
            val args = Bundle()
            args.putStringArray(FOLDERS_ARGUMENT, folders)
            val dialog = MoveFolderDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
