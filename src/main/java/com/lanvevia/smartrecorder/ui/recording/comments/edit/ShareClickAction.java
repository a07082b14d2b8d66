/*
 * Shares the image being edited. It copies the file at the activity's flag.imagePath into the
 * external cache, then starts an ACTION_SEND intent with a FileProvider URI for that copy. Nothing
 * happens when the path is null, and no intent is started when the external cache directory is
 * unavailable.
 */
package com.lanvevia.smartrecorder.ui.recording.comments.edit;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class ShareClickAction extends FunctionReference implements Function0 {
    public ShareClickAction(Object activity) {
        super(0, activity, EditImageActivity.class, "shareClick", "shareClick()V", 0);
    }

    @Override
    public final Object invoke() {
        EditImageActivity activity = (EditImageActivity) receiver;
        String path = activity.flag.imagePath;
        if (path != null) {
            File src = new File(path);
            File externalCacheDir = activity.getExternalCacheDir();
            // The copy keeps the source file name. Because copyTo is called with overwrite true,
            // sharing another image with the same name replaces the earlier copy.
            File dest = externalCacheDir != null ? FilesKt.resolve(externalCacheDir, src.getName()) : null;
            if (dest != null) {
                FilesKt.copyTo(src, dest, true, ConstantsKt.DEFAULT_BUFFER_SIZE);
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            if (dest != null) {
                // The URI points at the cached copy, not the original path, and uses the app's
                // fileprovider authority.
                Uri fileProviderUri =
                        FileProvider.getUriForFile(activity, "com.lecty.app.fileprovider", dest);
                intent.putExtra(Intent.EXTRA_STREAM, fileProviderUri);
                intent.setType("image/*");
                activity.startActivity(intent);
            }
        }

        return Unit.INSTANCE;
    }
}
