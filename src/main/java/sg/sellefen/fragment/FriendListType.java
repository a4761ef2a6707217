package sg.sellefen.fragment;

import java.util.List;

import sg.sellefen.model.Friend;

final class FriendListType extends com.google.b.c.a_2<List<Friend>> {
	final FriendFragment fragment;

	FriendListType(FriendFragment friendFragment) {
		fragment = friendFragment;
	}
}
