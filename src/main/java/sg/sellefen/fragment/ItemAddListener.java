/*
 * Sends each click on the item add button to the fragment's addItem method.
 */
package sg.sellefen.fragment;

import android.view.View;

final class ItemAddListener implements View.OnClickListener {
	final ItemFragment fragment;

	ItemAddListener(ItemFragment itemFragment) {
		fragment = itemFragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.addItem();
	}
}
