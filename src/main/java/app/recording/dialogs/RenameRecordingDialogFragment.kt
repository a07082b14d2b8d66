/*
 * Shows an alert with a text field for naming a recording, filled with the name given to
 * newInstance and titled according to the new-recording flag. The positive button or the
 * keyboard's done action passes the typed text and the flag to a FlagChangeListener. show focuses
 * the field and opens the keyboard once the dialog is built. The flag is read from arguments each
 * time it is needed.
 */
package app.recording.dialogs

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

class RenameRecordingDialogFragment : DialogFragment() {
    
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Delayed because nameEditText is set only in onCreateDialog, which runs after the show
        // transaction; 100 ms gives it time to exist.
        Handler(Looper.getMainLooper()).postDelayed({
            val context = requireContext()
            val editText: EditText = nameEditText
            editText.requestFocus()
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }, 100)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LayoutInflater.from(requireContext()).inflate(R.layout.new_recording_dialog, null, false)
        nameEditText = layout.findViewById<View>(R.id.new_recording_dialog_name) as EditText
        // A missing key and a missing arguments bundle both give an empty name.
        val currentName = arguments?.getString(CURRENT_NAME_ARG, "") ?: ""
        nameEditText.setText(currentName)
        // Puts the cursor after the last character; for "Talk" it lands at index 4, so typing
        // appends.
        nameEditText.setSelection(nameEditText.text.length)

        return AlertDialog.Builder(requireContext()).apply {
            setTitle(if (isNewRecording) R.string.new_recording_dialog_title else R.string.new_recording_edit_title)
            // An AlertDialog button closes the dialog on its own, so unlike the editor action no
            // dismiss call is needed here.
            setPositiveButton(R.string.new_recording_dialog_positive) { _, _ -> notifyListener(this@RenameRecordingDialogFragment) }
            setView(layout)
            setCancelable(true)
            // Only IME_ACTION_DONE is consumed; any other action returns false and gets the
            // keyboard's default handling.
            nameEditText.setOnEditorActionListener { _, actionId, _ ->
                return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                    notifyListener(this@RenameRecordingDialogFragment)
                    dismiss()
                    true
                } else false }
        }.create()
    }

    /**
     * Falls back to false when the flag or the arguments are absent, which selects the edit title.
     */
    private val isNewRecording: Boolean
        get() = arguments?.getBoolean(NEW_RECORDING_ARG, false) ?: false

    companion object {
        private const val NEW_RECORDING_ARG = "NEW_RECORDING_ARG"
        private const val CURRENT_NAME_ARG = "CURRENT_NAME_ARG"

        internal fun newInstance(newRecording: Boolean, currentName: String): RenameRecordingDialogFragment {
            val fragment = RenameRecordingDialogFragment()
            val args = Bundle().apply {
                putBoolean(NEW_RECORDING_ARG, newRecording)
                putString(CURRENT_NAME_ARG, currentName)
            }
            fragment.arguments = args
            return fragment
        }

        // Passes the entered name to the context if it listens, otherwise to the target fragment
        private fun notifyListener(dialog: RenameRecordingDialogFragment) {
            val context = dialog.context
            val targetFragment = dialog.targetFragment
            // If neither the context nor the target fragment implements FlagChangeListener, the
            // name is dropped; if both do, only the context gets it.
            when {
                context is FlagChangeListener -> {
                    context.onNameEntered(dialog.nameEditText.text.toString(), dialog.isNewRecording)
                }
                targetFragment is FlagChangeListener -> {
                    targetFragment.onNameEntered(dialog.nameEditText.text.toString(), dialog.isNewRecording)
                }
            }
        }
    }

    /**
     * Set in onCreateDialog; reading it before then, as the delayed task in show could, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nameEditText: EditText
}
