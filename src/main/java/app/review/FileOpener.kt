/*
 * Sends a file to another app as an ACTION_SEND stream. The MIME type comes from the resolver, and
 * the receiver reads the file through a granted URI permission.
 */
package app.review

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares a file of the app with other apps through the FileProvider.
 */
object FileOpener {
    fun open(context: Context, file: File) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        val uri = FileProvider.getUriForFile(context, "com.lecty.app.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = context.contentResolver.getType(uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
