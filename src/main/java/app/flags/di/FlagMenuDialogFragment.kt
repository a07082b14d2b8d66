/*
 * Shows a bottom sheet of actions for one flag stored in its arguments. Cancel closes the sheet.
 * Edit opens an editor activity, chosen by whether the flag has an image. Delete removes the flag
 * through the target fragment's presenter. The sheet must be built with newInstance and given a
 * CommentsFragment as its target fragment, because both click handlers cast those values and throw
 * otherwise.
 */
package app.flags.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvevia.smartrecorder.ui.recording.comments.edit.EditCommentActivity
import com.lanvevia.smartrecorder.ui.recording.comments.edit.EditImageActivity
import com.lecty.app.R
import recording.model.Flag

class FlagMenuDialogFragment : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(R.layout.fragment_flag_menu_dialog, container, false).apply {
            findViewById<View>(R.id.dialog_flag_cancel).setOnClickListener {
                dismiss()
            }

            findViewById<View>(R.id.dialog_flag_edit).setOnClickListener {
                val target = targetFragment as CommentsFragment
                val flag = arguments?.getSerializable(FLAG_ARG) as Flag
                // A flag with an image path opens the image editor and any other flag opens the
                // comment editor, both started from the target fragment using its activity.
                target.startActivity(
                    if (flag.imagePath != null) {
                        EditImageActivity.Companion.createIntent(target.activity!!, flag)
                    } else {
                        EditCommentActivity.Companion.createIntent(target.activity!!, flag)
                    }
                )
                dismiss()
            }

            findViewById<View>(R.id.dialog_flag_delete).setOnClickListener {
                // Removal goes through the presenter's current recorder interactor, so the
                // target's presenter must be a CommentsPresenterImpl.
                val target = targetFragment as CommentsFragment
                val flag = arguments?.getSerializable(FLAG_ARG) as Flag
                (target.presenter as CommentsPresenterImpl).currentRecorderInteractor.removeFlag(flag)
                dismiss()
            }
        }

    companion object {
        private const val FLAG_ARG = "FLAG_ARG"
        fun newInstance(flag: Flag) = FlagMenuDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable(FLAG_ARG, flag)
            }
        }
    }
}
