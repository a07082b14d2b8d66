package com.lanvevia.smartrecorder.ui.recording.comments.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class BackClickAction extends FunctionReference implements Function0 {
    public BackClickAction(Object activity) {
        super(0, activity, EditImageActivity.class, "backClick", "backClick()V", 0);
    }

    /**
     * This closes the edit screen through EditImageActivity.finishActivity when the panel's back
     * button is used.
     */
    @Override
    public final Object invoke() {
        EditImageActivity.finishActivity((EditImageActivity) receiver);
        return Unit.INSTANCE;
    }
}
