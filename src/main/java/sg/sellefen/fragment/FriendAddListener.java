package sg.sellefen.fragment;

import android.view.View;

/**
 * Add button listener for friend fragment
 */
final class FriendAddListener implements View.OnClickListener {
	final FriendFragment fragment;

	FriendAddListener(FriendFragment friendFragment) {
		fragment = friendFragment;
	}

	@Override
	public final void onClick(View view) {
		// add only a name
		fragment.addFriend(-1);
	}
}
