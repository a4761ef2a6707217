/*
 * Makes the keyboard's Done action on the price field add an item, just as the add button does.
 */
package sg.sellefen.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * "Done" key listener on the value input box in item fragment
 */
final class ItemEditorListener implements TextView.OnEditorActionListener {
	final ItemFragment fragment;

	ItemEditorListener(ItemFragment itemFragment) {
		fragment = itemFragment;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId,
			KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			fragment.addItem();
			handled = true;
		}
		// Only Done is reported as handled; other actions return false.
		return handled;
	}
}
