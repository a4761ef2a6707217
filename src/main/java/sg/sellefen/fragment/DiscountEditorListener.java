/*
 * Makes the keyboard's Done action add a discount, as the add button does.
 */
package sg.sellefen.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * "Done" key listener on the value input box in discount fragment
 */
final class DiscountEditorListener implements TextView.OnEditorActionListener {
	final DiscountFragment fragment;

	DiscountEditorListener(DiscountFragment discountFragment) {
		fragment = discountFragment;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId,
			KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			fragment.addDiscount();
			handled = true;
		}
		// Only Done is reported as handled; any other action returns false and gets its default
		// handling.
		return handled;
	}
}
