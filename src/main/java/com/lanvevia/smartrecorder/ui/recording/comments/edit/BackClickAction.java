package com.lanvevia.smartrecorder.ui.recording.comments.edit;

import j.f_2;
import j.k.a.a;
import j.k.b.h_2;

public final class BackClickAction extends h_2 implements a {
    public BackClickAction(Object obj) {
        super(0, obj, EditImageActivity.class, "backClick", "backClick()V", 0);
    }

    /**
     * This closes the edit screen through EditImageActivity.finishActivity when the panel's back
     * button is used.
     */
    @Override
    public final Object a() {
        EditImageActivity.finishActivity((EditImageActivity) c);
        return f_2.a;
    }
}
