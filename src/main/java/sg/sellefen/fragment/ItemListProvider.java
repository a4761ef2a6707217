/*
 * Implemented by the host activity, so FriendFragment can read the current items.
 */
package sg.sellefen.fragment;

import java.util.List;

import sg.sellefen.model.Item;

public interface ItemListProvider {
	List<Item> getItems();
}
