/*
 * Gives Gson the generic type List<Item>, so restored JSON becomes a typed item list.
 */
package sg.sellefen;

import java.util.List;

import sg.sellefen.model.Item;

final class ItemListTypeToken extends com.google.gson.reflect.TypeToken<List<Item>>{
	final MainActivity activity;
	ItemListTypeToken(MainActivity activity){
		super();
		this.activity = activity;
	}
}
