/*
 * Hands the tapped Quality to the target fragment and closes the quality sheet; the target must be
 * a StartRecordingFragment or the cast throws.
 */
package app.recording.start

import android.view.LayoutInflater
import android.view.View
import recording.model.Quality

class QualityClickListener(
    private val quality: Quality,
    private val dialog: QualityDialog,
    view: View,
    inflater: LayoutInflater,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = dialog.targetFragment as StartRecordingFragment
        fragment.setQuality(quality)
        dialog.dismiss()
    }
}
