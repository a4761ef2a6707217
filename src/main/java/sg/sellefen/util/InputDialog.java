package sg.sellefen.util;

import android.app.AlertDialog.Builder;
import android.content.Context;
import android.widget.EditText;

import sg.sellefen.R;

/**
 * Dialog which allows user to input a single value. Additionally, user can
 * choose to not provide any input.
 * 
 */
public final class InputDialog {
    public static int defaultValue = -1;
    public Context context;

    /**
     * Constructor that takes in a context to surface a 
     * dialog from the screen.
     * 
     * @param context
     */
    public InputDialog(final Context context) {
	this.context = context;
    }

    /**
     * Show the input dialog with the given message and title, along with the
     * boolean value. Allow user to fill in an input. The input is callback to
     * the {@link InputCallback} along with the provided key.
     * 
     * @param title
     * @param message
     * @param hasInput
     * @param key
     * @param callback
     */
    public final void showInputDialog(final String title, final String message,
	    final boolean hasInput, final String key, final InputCallback callback) {
	Builder builder = new Builder(context);

	// A null or blank title leaves the dialog untitled.
	if (title != null && title.trim().length() != 0) {
	    builder.setTitle(title);
	}

	// Stays null when hasInput is false; the positive listener then reports a null result.
	EditText inputField = null;
	if (hasInput) {
	    inputField = new EditText(context);
	    builder.setView(inputField);
	}
	// The message is set whatever its value, including null.
	builder.setMessage(message);

	builder.setPositiveButton(R.string.ok, new InputPositiveClickListener(
		this, inputField, callback, key));

	builder.setNegativeButton(R.string.cancel,
		new DialogCancelClickListener(this));

	// Each call builds a new dialog; nothing is reused between calls.
	builder.create().show();
    }
}
