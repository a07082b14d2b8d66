/*
 * Shows a bottom sheet with one button per Quality value, in enum declaration order, plus a cancel
 * row. Each button's label comes from a full-name string chosen per quality. Each click is handled
 * by QualityClickListener, which passes the choice back to the target fragment.
 */
package app.recording.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lecty.app.R
import recording.model.Quality

class QualityDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_quality_dialog, container, false)
        val cancelButton = view.findViewById<View>(R.id.quality_dialog_cancel)
        // Cancel dismisses without reporting any quality to the target.
        cancelButton.setOnClickListener {
            dismiss()
        }
        for (quality in Quality.values()) {
            val buttonLayout = view.findViewById<ViewGroup>(R.id.quality_dialog_inner)
            val button = inflater.inflate(R.layout.fragment_move_dialog_inner_button, buttonLayout, false) as TextView
            // Used as an expression, this when must cover every Quality constant, so adding a
            // constant fails to compile until it gets a label.
            button.text = getString(
                when (quality) {
                    Quality.LOW -> R.string.rec_quality_low_full
                    Quality.MEDIUM -> R.string.rec_quality_medium_full
                    Quality.HIGH -> R.string.rec_quality_high_full
                }
            )
            button.setOnClickListener(QualityClickListener(quality, this, view, inflater))
            buttonLayout.addView(button)
        }
        return view
    }

    companion object {
        /**
         * The arguments are an empty Bundle, as the dialog reads none.
         */
        fun create(): QualityDialog {
            val args = Bundle()
            val dialog = QualityDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
