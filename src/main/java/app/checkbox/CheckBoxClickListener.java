package app.checkbox;

import android.view.View;
import android.widget.PopupWindow;

import app.util.FileListAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The home menu's "import from gallery" entry (HomeMenuRunnable, kind 1): first is the
 * FileListAction callback and second is the popup. It reports ImportPdfGallery, then closes the
 * popup.
 */
public final class CheckBoxClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public CheckBoxClickListener(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        Function1<FileListAction, Unit> callBack = (Function1<FileListAction, Unit>) first;
        PopupWindow window = (PopupWindow) second;
        Intrinsics.checkNotNullParameter(callBack, "$callBack");
        Intrinsics.checkNotNullParameter(window, "$window");
        callBack.invoke(FileListAction.ImportPdfGallery);
        window.dismiss();
    }
}
