/*
 * Shows an alert for creating or renaming a folder: an empty or missing current name means create,
 * and any other name means rename. That choice sets the title and the positive label. The positive
 * button or the keyboard's done action passes the typed text and the old name to the target
 * fragment's onNewFolderCreated. show waits for onCreateDialog to build the field before focusing
 * it.
 */
package app.recording.list

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lecty.app.R

class NewFolderDialog : DialogFragment() {

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The dialog and nameEditText are only built in onCreateDialog, after the show
        // transaction runs, so focus and keyboard wait 100 ms. requireContext throws if the
        // fragment is detached by then.
        Handler(Looper.getMainLooper()).postDelayed({
            val ctx = requireContext()
            val editText = nameEditText
            editText.requestFocus()
            val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }, 100)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        val layout = inflater.inflate(R.layout.new_folder_dialog, null, false)
        // Null when the key is missing; setText(null) then leaves the field empty and the dialog
        // opens in create mode.
        val currentName = arguments?.getString(CURRENT_NAME_ARG)
        nameEditText = layout.findViewById<View>(R.id.new_folder_dialog_name) as EditText
        nameEditText.setText(currentName)
        nameEditText.setSelection(nameEditText.text.length)

        val builder = AlertDialog.Builder(requireContext())
        // For example, newInstance("") and a missing name both give create mode, while "Lectures"
        // gives rename mode.
        val isNew = currentName.isNullOrEmpty()
        builder.setTitle(if (isNew) R.string.new_folder_dialog_title else R.string.new_folder_dialog_rename_title)
        // The target fragment must be a RecordingListFragment set through setTargetFragment, or
        // this cast throws when the user confirms.
        builder.setPositiveButton(if (isNew) R.string.new_folder_dialog_positive else R.string.new_folder_dialog_rename_positive) { _, _ ->
            val name = nameEditText.text.toString()
            (targetFragment as RecordingListFragment).onNewFolderCreated(name, currentName)
        }
        builder.setNegativeButton(R.string.new_folder_dialog_negative) { _, _ ->
            (targetFragment as RecordingListFragment)
        }
        builder.setView(layout)
        builder.setCancelable(true)
        // Handles only IME_ACTION_DONE and dismisses by hand, because an editor action does not
        // close the dialog the way its buttons do.
        nameEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val name = nameEditText.text.toString()
                (targetFragment as RecordingListFragment).onNewFolderCreated(name, currentName)
                dismiss()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        return builder.create()
    }

    /**
     * Assigned in onCreateDialog; the button, the editor action and the delayed task in show all
     * read it.
     */
    private lateinit var nameEditText: EditText

    companion object {
        private const val CURRENT_NAME_ARG = "CURRENT_NAME_ARG"

        fun newInstance(currentName: String): NewFolderDialog {
            val fragment = NewFolderDialog()
            val args = Bundle()
            args.putString(CURRENT_NAME_ARG, currentName)
            fragment.arguments = args
            return fragment
        }
    }
}
