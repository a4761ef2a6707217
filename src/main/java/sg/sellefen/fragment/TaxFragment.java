package sg.sellefen.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;

import sg.sellefen.R;
import sg.sellefen.adapter.TaxAdapter;
import sg.sellefen.model.Item;
import sg.sellefen.model.Tax;
import sg.sellefen.util.DecimalDigitsFilter;
import sg.sellefen.util.GsonHolder;

/**
 * Fragment for allowing user to add tax.
 * 
 */
public final class TaxFragment extends Fragment {
    /**
     * The package-level listeners use this adapter and the two edit fields directly, so they only
     * work after the first view build.
     */
    public TaxAdapter adapter = null;
    EditText taxNameEdit;
    EditText taxValueEdit;

    private View rootView;
    private ImageButton addTaxButton;
    private ListView taxListView;
    /**
     * Set once the one-time setup is done; after that the same view and adapter are reused.
     */
    private boolean initialized = false;

    /**
     * Builds the view and loads the stored taxes on the first call; later
     * calls detach and reuse the same view.
     */
    @Override
    public final View a(LayoutInflater inflater, ViewGroup container) {
	b();

	if (!initialized) {
	    rootView = inflater.inflate(R.layout.tax_fragment, container,
		    false);

	    taxListView = (ListView) rootView.findViewById(R.id.taxList);
	    adapter = new TaxAdapter(t, new ArrayList<Tax>());
	    taxListView.setAdapter(adapter);

	    taxNameEdit = (EditText) rootView
		    .findViewById(R.id.taxNameEditText);
	    taxValueEdit = (EditText) rootView
		    .findViewById(R.id.taxValueEditText);
	    taxValueEdit
		    .setFilters(new InputFilter[] { new DecimalDigitsFilter(3) });
	    taxValueEdit.setOnEditorActionListener(new TaxEditorActionListener(
		    this));
	    addTaxButton = (ImageButton) rootView
		    .findViewById(R.id.addTaxButton);
	    addTaxButton.setOnClickListener(new TaxAddClickListener(this));

	    // Key "tax" in the "all" file holds a JSON array of taxes; the "[]" default gives an empty
	    // list on first run.
	    SharedPreferences settings = t.getSharedPreferences(
		    "all", Context.MODE_PRIVATE);
	    String jsonString = settings.getString("tax", "[]");// json array
								 // of taxes
	    Tax[] taxArray = GsonHolder.INSTANCE.gson.fromJson(jsonString,
		    Tax[].class);
	    int taxLength = taxArray.length;
	    for (int i = 0; i < taxLength; i++) {
		adapter.add(taxArray[i]);
	    }
	    // Read after the loop so that every stored tax has already been added.
	    Item.totalTax = adapter.taxFactor;
	    Item.totalDiscount = 1;
	    initialized = true;
	} else if (rootView.getParent() != null) {
	    // A reused view still attached to its previous parent must be detached before it is
	    // returned again; the host may have removed it already.
	    ViewGroup parent = (ViewGroup) rootView.getParent();
	    parent.removeView(rootView);
	}

	return rootView;
    }

    /**
     * Overriding this method so that we can store all tax objects for later
     * usage.
     */
    @Override
    public final void f() {
	super.f();
	SharedPreferences settings = t.getSharedPreferences(
		"all", Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = settings.edit();
	// clear() wipes every key in the "all" file, not only "tax".
	editor.clear();
	
	int taxCount = adapter.getCount();
	Tax[] taxArray = new Tax[taxCount];
	// Copied in adapter order so the next load restores the same order.
	for (int i = 0; i < taxCount; i++) {
	    taxArray[i] = adapter.getItem(i);
	}
	editor.putString("tax", GsonHolder.INSTANCE.gson.toJson(taxArray));
	
	editor.commit();
    }
}
