package com.lanvevia.smartrecorder.ui.recording.comments.edit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import j.f_2;
import j.j.g_2;
import j.k.a.a;
import j.k.b.h_2;

import java.io.File;

public final class ShareClickAction extends h_2 implements a {
    public ShareClickAction(Object obj) {
        super(0, obj, EditImageActivity.class, "shareClick", "shareClick()V", 0);
    }

    @Override
    public final Object a() {
        EditImageActivity eVA = (EditImageActivity) c;
        String path = eVA.flag.imagePath;
        // A flag without a path shares nothing.
        if (path != null) {
            Context context = eVA;
            File src = new File(path);
            // The external cache dir can be null when shared storage is unavailable; then nothing
            // is copied and no share intent is sent.
            File externalCacheDir = eVA.getExternalCacheDir();
            File dest = externalCacheDir != null ? g_2.a(externalCacheDir, src.getName()) : null;
            if (dest != null) {
                g_2.a(src, dest, true, 0, 4);
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            if (dest != null) {
                Uri fileProrviderUri =
                        FileProvider.getUriForFile(context, "com.lecty.app.fileprovider", dest);
                intent.putExtra(Intent.EXTRA_STREAM, fileProrviderUri);
                intent.setType("image/*");
                eVA.startActivity(intent);
            }
        }

        return f_2.a;
    }
}
