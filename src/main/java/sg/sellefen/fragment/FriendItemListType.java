package sg.sellefen.fragment;

import java.util.List;

import sg.sellefen.model.Item;

final class FriendItemListType extends com.google.b.c.a_2<List<Item>> {
	final FriendFragment fragment;

	FriendItemListType(FriendFragment friendFragment) {
		fragment = friendFragment;
	}
}
