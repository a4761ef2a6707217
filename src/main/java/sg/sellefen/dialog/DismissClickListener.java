package sg.sellefen.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Basic dismiss listener for any dialog to dismiss itself.
 * 
 */
public final class DismissClickListener implements OnClickListener {
    /**
     * Works for any dialog and ignores which view was clicked.
     */
    private final Dialog dialog; // For dialog that intend to do nothing, just
				 // use the dismiss.

    /**
     * Contructor that takes in a dialog instance.
     * 
     * @param dialog
     */
    public DismissClickListener(final Dialog dialog) {
	this.dialog = dialog;
    }

    /**
     * Just call the dialog dismiss method.
     * 
     * @param v
     */
    @Override
    public final void onClick(final View v) {
	// Only dismisses; no state or preference is changed.
	dialog.dismiss();
    }
}
