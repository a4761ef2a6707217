package sg.sellefen.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

/**
 * Click listener that will do a callback to provided {@link InputCallback} along with the given inputField value and the key.
 *
 */
final class InputPositiveClickListener implements OnClickListener {
    private final EditText inputField;
    private final InputCallback callback;
    private final String key;
	final InputDialog dialog;

	InputPositiveClickListener(InputDialog inputDialog,
			EditText inputField, InputCallback callback,
			String key) {
		this.dialog=inputDialog;
		this.inputField = inputField;
	    this.callback = callback;
	    this.key = key;
	}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
	// Null means no input field was requested. An empty field instead yields "", so callers can
	// tell the two apart.
	if (inputField == null) {
	    callback.onResult(key, null);
	} else {
	    // The key is passed back unchanged so one callback can serve several dialogs.
	    callback.onResult(key, inputField.getText().toString());
	}
    }
    
}
