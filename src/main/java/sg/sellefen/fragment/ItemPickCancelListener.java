/*
 * Cancel handler for the item-pick dialog. It does nothing, so box changes already stored in the
 * shared array never reach the friend's items.
 */
package sg.sellefen.fragment;

import android.content.DialogInterface;

final class ItemPickCancelListener implements DialogInterface.OnClickListener {
	final FriendItemClickListener parent;

	ItemPickCancelListener(FriendItemClickListener friendItemClickListener) {
		parent = friendItemClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
