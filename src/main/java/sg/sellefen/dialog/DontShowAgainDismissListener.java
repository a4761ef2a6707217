package sg.sellefen.dialog;

import android.app.Dialog;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click listener that will set the value of "dontshowagain" to true before
 * dismissing itself.
 * 
 */
public final class DontShowAgainDismissListener implements OnClickListener {
    private final Editor editor;
    private final Dialog dialog;

    /**
     * Constructor that takes in a sharedPreference {@link Editor} and
     * {@link Dialog}.
     * 
     * @param editor
     * @param dialog
     */
    public DontShowAgainDismissListener(final Editor editor, final Dialog dialog) {
	this.editor = editor;
	this.dialog = dialog;
    }

    /**
     * Set the value of "dontshowagain" to true before dismissing myself.
     * 
     * @param v
     */
    @Override
    public final void onClick(final View v) {
	// With a null editor the dialog still closes, but nothing is saved, so it may appear again.
	if (editor != null) {
	    editor.putBoolean("dontshowagain", true);
	    // Committed before dismissing so the flag is stored even if the dialog owner reacts to the
	    // dismissal.
	    editor.commit();
	}
	dialog.dismiss();
    }

}
