/*
 * Handles the two fixed rows of the move dialog: index 0 only dismisses it, and index 1 asks the
 * target RecordingListFragment to request a new folder before dismissing.
 */
package app.recording.list

import android.view.View

class MoveFolderClickListener(
    private val index: Int,
    private val dialog: MoveFolderDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 // cancel
            -> dialog.dismiss()

            1 -> {    // new folder
                (dialog.targetFragment as RecordingListFragment).requestNewFolder()
                dialog.dismiss()
            }

            else -> throw NullPointerException()
        }
    }
}
