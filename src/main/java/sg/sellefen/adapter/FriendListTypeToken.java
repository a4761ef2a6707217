package sg.sellefen.adapter;

import java.util.List;

import sg.sellefen.model.Friend;

/**
 * Type token for a list of friends
 * 
 */
final class FriendListTypeToken extends com.google.gson.reflect.TypeToken<List<Friend>> 
{
	/**
	 * The concrete List<Friend> argument survives erasure in the generic superclass and gives
	 * getFriendList its element type.
	 */
	final FriendAdapter adapter;

	/**
	 * New instance of FriendListTypeToken
	 * 
	 * @param adapter hosting environment
	 */
	FriendListTypeToken(FriendAdapter adapter)
	{
		this.adapter = adapter;
	}
}
