/*
 * Gson type token for List<Item>; setItems uses it to parse its JSON copy.
 */
package sg.sellefen.fragment;

import java.util.List;

import sg.sellefen.model.Item;

final class ItemListType extends com.google.gson.reflect.TypeToken<List<Item>> {
	final ItemFragment fragment;

	ItemListType(ItemFragment itemFragment) {
		fragment = itemFragment;
	}
}
