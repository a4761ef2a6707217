package sg.sellefen.adapter;

import java.util.List;

import sg.sellefen.model.Tax;

/**
 * Type token for a list of taxes
 * 
 */
final class TaxListTypeToken extends com.google.gson.reflect.TypeToken<List<Tax>> 
{
	/**
	 * The concrete List<Tax> argument survives erasure in the generic superclass and gives
	 * getTaxes its element type.
	 */
	final TaxAdapter adapter;

	/**
	 * New instance of TaxListTypeToken
	 * 
	 * @param adapter hosting environment
	 */
	TaxListTypeToken(TaxAdapter adapter)
	{
		this.adapter = adapter;
	}
}
