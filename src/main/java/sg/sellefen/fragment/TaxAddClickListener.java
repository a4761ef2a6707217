/*
 * Handles the add button by reading the owning TaxFragment's name and value fields. Blank or
 * non-positive values get the tax prompt toast; otherwise a new Tax is appended to the fragment's
 * adapter and the fields are reset. A blank name falls back to the default tax name instead of
 * being rejected.
 */
package sg.sellefen.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import sg.sellefen.R;
import sg.sellefen.model.Tax;
import sg.sellefen.util.ToastUtil;

/**
 * Click listener that checks for validity of input for tax and adds it into
 * adapter.
 * 
 */
final class TaxAddClickListener implements OnClickListener {
    final TaxFragment taxFragment;

    TaxAddClickListener(final TaxFragment taxFragment) {
	this.taxFragment = taxFragment;
    }

    @Override
    public final void onClick(final View v) {
	String taxName = taxFragment.taxNameEdit.getText().toString();
	String taxValue = taxFragment.taxValueEdit.getText().toString();
	boolean isTaxNameEmpty = taxName == null || taxName.trim().length() == 0;
	if (isTaxNameEmpty) {
	    taxName = taxFragment.t.getResources().getString(
		    R.string.default_tax_name);
	}
	// A lone "." is refused here because Double.parseDouble would throw on it.
	boolean isTaxValInputInvalid = taxValue == null || taxValue.trim().length() == 0
		|| taxValue.trim().equals(".");
	if (isTaxValInputInvalid) {
	    ToastUtil
		    .showToast(taxFragment.t, taxFragment.t.getResources()
			    .getString(R.string.tax_prompt));
	} else {
	    double value = Double.parseDouble(taxValue.trim());

	    // Zero and negatives fail, e.g. "0.00" shows the prompt.
	    if (!(value > 0)) {
		ToastUtil
			.showToast(taxFragment.t, taxFragment.t.getResources()
				.getString(R.string.tax_prompt));
	    } else {
		Tax tax = new Tax(null, taxName, value, null);
		taxFragment.adapter.add(tax);
		    
		taxFragment.taxNameEdit.setText("");
		taxFragment.taxValueEdit.setText("");

		taxFragment.taxNameEdit.requestFocus();
	    }
	}
    }
}
