/*
 * Gives the keyboard Done action on the tax value field the same check-and-add steps as the add
 * button. Blank names become the default tax name, and blank, "." or non-positive values show the
 * tax prompt toast. A valid value is added to the owning TaxFragment's adapter, then both fields
 * are cleared and focus returns to the name field.
 */
package sg.sellefen.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import sg.sellefen.R;
import sg.sellefen.model.Tax;
import sg.sellefen.util.ToastUtil;

/**
 * Editor action listener that checks for validity of input for tax and adds it
 * into adapter.
 * 
 */
final class TaxEditorActionListener implements OnEditorActionListener {
    final TaxFragment taxFragment;

    TaxEditorActionListener(final TaxFragment taxFragment) {
	this.taxFragment = taxFragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	boolean handled = false;
	// Other IME actions fall through with false so the system handles them as usual.
	if (actionId == EditorInfo.IME_ACTION_DONE) {
	    String taxName = taxFragment.taxNameEdit.getText().toString();
	    String taxValue = taxFragment.taxValueEdit.getText().toString();

	    boolean isTaxNameEmpty = taxName == null
		    || taxName.trim().length() == 0;
	    if (isTaxNameEmpty) {
		taxName = taxFragment.t.getResources().getString(
			R.string.default_tax_name);
	    }
	    boolean isTaxValInputInvalid = taxValue == null || taxValue.trim().length() == 0
		    || taxValue.trim().equals(".");
	    if (isTaxValInputInvalid) {
		ToastUtil
			.showToast(taxFragment.t, taxFragment.t.getResources()
				.getString(R.string.tax_prompt));
	    } else {
		double value = Double.parseDouble(taxValue.trim());

		if (value > 0) {
		    Tax tax = new Tax(null, taxName, value, null);
		    taxFragment.adapter.add(tax);

		    taxFragment.taxNameEdit.setText("");
		    taxFragment.taxValueEdit.setText("");
		    
		    taxFragment.taxNameEdit.requestFocus();
		} else {
		    ToastUtil
			    .showToast(taxFragment.t, taxFragment.t.getResources()
				    .getString(R.string.tax_prompt));
		}
	    }
	    // Done is consumed even when the input was rejected, so the keyboard action does nothing
	    // further.
	    handled = true;
	}
	return handled;
    }
}
