package sg.sellefen.adapter;

import java.util.List;

import sg.sellefen.model.Item;

/**
 * Type token for a list of items
 * 
 */
final class ItemListTypeToken extends com.google.gson.reflect.TypeToken<List<Item>> 
{
	/**
	 * The concrete List<Item> argument survives erasure in the generic superclass and gives
	 * getItemList its element type.
	 */
	final ItemAdapter adapter;

	/**
	 * New instance of ItemListTypeToken
	 * 
	 * @param adapter hosting environment
	 */
	ItemListTypeToken(ItemAdapter adapter)
	{
		this.adapter = adapter;
	}
}
