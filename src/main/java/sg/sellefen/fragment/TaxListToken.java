package sg.sellefen.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import sg.sellefen.model.Tax;

/**
 * Helper class to facilitate deserialization of custom {@link List}<{@link Tax}
 * > type.
 * 
 */
public final class TaxListToken extends TypeToken<List<Tax>> {
    /**
     * Subclassing keeps List<Tax> as a generic type, which List.class alone cannot pass to Gson.
     */
    final TaxFragment taxFragment;

    /**
     * Constructor that takes in an associated taxFragment.
     * 
     * @param taxFragment
     */
    public TaxListToken(final TaxFragment taxFragment) {
	this.taxFragment = taxFragment;
    }
}
