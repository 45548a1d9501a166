package dialog;

import android.app.Dialog;
import android.view.View;

/** A host that may show its content as a dialog. */
public class DialogHost {
    public boolean showsDialog;
    public View view;
    public Dialog dialog;

    public View requireView() {
        if (view == null) {
            throw new IllegalStateException("No view");
        }
        return view;
    }
}
