package sg.sellefen.fragment;

import java.util.List;

import sg.sellefen.model.Discount;

/**
 * Type token for deserializing a discount list
 */
final class DiscountListTypeToken extends com.google.gson.reflect.TypeToken<List<Discount>> {
	final DiscountFragment fragment;

	DiscountListTypeToken(DiscountFragment discountFragment) {
		fragment = discountFragment;
	}
}
