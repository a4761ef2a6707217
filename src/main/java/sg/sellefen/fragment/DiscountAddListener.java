/*
 * Sends each click on its view to the fragment's addDiscount, the same path the keyboard Done
 * action takes.
 */
package sg.sellefen.fragment;

import android.view.View;

/**
 * Add button listener for discount fragment
 */
final class DiscountAddListener implements View.OnClickListener {
	final DiscountFragment fragment;

	DiscountAddListener(DiscountFragment discountFragment) {
		fragment = discountFragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.addDiscount();
	}
}
