package sg.sellefen;

import java.util.List;

import sg.sellefen.model.Friend;

/**
 * Type token for a list of friends
 * 
 */
final class FriendListTypeToken extends com.google.gson.reflect.TypeToken<List<Friend>> 
{
	/**
	 * Subclassing with a concrete List<Friend> argument keeps the element type in the generic
	 * superclass despite erasure.
	 */
	final MainActivity activity;

	/**
	 * New instance of FriendListTypeToken
	 * 
	 * @param activity hosting environment
	 */
	FriendListTypeToken(MainActivity activity)
	{
		this.activity = activity;
	}
}
