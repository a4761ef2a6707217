/*
 * Adds a friend when a contact suggestion is picked in the name auto-complete. It passes the
 * suggestion's position, so addFriend reads that contact's row instead of the typed name.
 */
package sg.sellefen.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * List item click listener for auto-complete in friend fragment
 */
final class FriendNameClickListener implements AdapterView.OnItemClickListener {
	final FriendFragment fragment;

	FriendNameClickListener(FriendFragment friendFragment) {
		fragment = friendFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView,
			View view, int location, long l) {
		fragment.addFriend(location);
	}
}
