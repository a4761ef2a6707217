/*
 * Dismisses the dialog handed to onClick, which is the one whose button was clicked, not the
 * stored InputDialog field.
 */
package sg.sellefen.util;

import android.content.DialogInterface;

/**
 * Click listener that will dismiss the dialog.
 * 
 */
final class DialogCancelClickListener implements DialogInterface.OnClickListener {
	final InputDialog dialog;

	DialogCancelClickListener(InputDialog inputDialog) {
		this.dialog=inputDialog;
	}
	@Override
    public final void onClick(DialogInterface dialog, int i) {
	dialog.dismiss();
    }
}
