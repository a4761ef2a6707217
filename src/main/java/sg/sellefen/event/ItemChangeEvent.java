package sg.sellefen.event;

import java.util.List;

import sg.sellefen.model.Item;

/**
 * Event object for an item being added to or removed from the item list
 */
public final class ItemChangeEvent {
	public int index = 0;
	/**
	 * FriendFragment checks added before removed. With removed set, a negative index means all
	 * items are removed.
	 */
	public boolean added = false;
	public boolean removed = false;
	public List<Item> items;

	public ItemChangeEvent(int index, boolean added, boolean removed, List<Item> items) {
		super();
		this.index = index;
		this.added = added;
		this.removed = removed;
		this.items = items;
	}
	
}
