/*
 * Gson type token for List<Item>, used to parse a friend's JSON copy of the items.
 */
package sg.sellefen.fragment;

import java.util.List;

import sg.sellefen.model.Item;

final class FriendItemListType extends com.google.gson.reflect.TypeToken<List<Item>> {
	final FriendFragment fragment;

	FriendItemListType(FriendFragment friendFragment) {
		fragment = friendFragment;
	}
}
