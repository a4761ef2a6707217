/*
 * Gson type token for List<Friend>, used to parse the JSON copy of the friends list.
 */
package sg.sellefen.fragment;

import java.util.List;

import sg.sellefen.model.Friend;

final class FriendListType extends com.google.gson.reflect.TypeToken<List<Friend>> {
	final FriendFragment fragment;

	FriendListType(FriendFragment friendFragment) {
		fragment = friendFragment;
	}
}
