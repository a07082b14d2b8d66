/*
 * Creates a folder under filesDir/tracks when run as an Rx Action, and picks a numbered name if
 * the wanted one already exists.
 */
package app.recording.list

import com.lecty.app.R
import io.reactivex.functions.Action

internal class CreateFolderTask(private val owner: RecordingPresenter, private val folderName: String) : Action {

    override fun run() {
        // An empty or blank name falls back to the hint text. Other names are trimmed.
        var name =
            if (folderName.isBlank()) owner.context.getString(R.string.new_folder_dialog_hint)
            else folderName.trim()
        var dir =
            owner.context.filesDir?.let { it.resolve("tracks")}?.let { it.resolve(name)}
        if (dir != null && dir.exists()) {
            // Tries numbered names in order: with "Notes" and "Notes - 2" taken, "Notes - 3" is
            // made.
            for (count in 2..100) {
                dir =
                    owner.context.filesDir?.let { it.resolve("tracks")}?.let { it.resolve("$name - $count")}
                if (dir != null && !dir.exists()) {
                    break
                }
            }
        }
        // When filesDir is null, dir stays null and no folder is made.
        dir?.mkdirs()
    }
}
