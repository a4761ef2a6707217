package sg.sellefen.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.Contacts;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.Locale;

/**
 * CursorAdapter for ContactsContract query result set and Autocomplete
 * TextView
 * 
 */
public final class ContactsAdapter extends CursorAdapter implements Filterable
{
	/**
	 * Columns to hold
	 */
	public static final String[] PROJECTION = new String[] 
			{
				Contacts._ID,
                Contacts.DISPLAY_NAME,
                Contacts.PHOTO_ID,
                Contacts.HAS_PHONE_NUMBER
			};
	
	/**
	 * The content resolver
	 */
	private ContentResolver contentResolver;

	/**
	 * New instance of ContactsAdapter
	 *
	 * @param context hosting environment
	 * @param cursor the cursor
	 */
	public ContactsAdapter(Context context, Cursor cursor)
	{
		super(context, cursor);
		contentResolver = context.getContentResolver();
	}


	/**
	 * Query the contacts matching the search string
	 *
	 * @param constraint the search string
	 * @return list of results
	 */
	@Override
	public final Cursor runQueryOnBackgroundThread(CharSequence constraint)
	{
        // The default query compares display names upper-cased with spaces removed, so "ann lee"
        // becomes *ANNLEE* and matches "Joann Lee".
        Cursor ret;
        // if the adapter is connected to a FilterQueryProvider
        if (getFilterQueryProvider() != null)
        {
        	// use the provider.
            ret = getFilterQueryProvider().runQuery(constraint);
        }
        else
        {
        	// default, query from the same content uri

        	StringBuilder where = null;
			String[] whereArgs = null;

			// A null constraint leaves the selection and its arguments null, so every contact is
			// returned.
			if (constraint != null)
			{
				where = new StringBuilder();
				where.append("REPLACE(UPPER(");
				where.append(Contacts.DISPLAY_NAME);
				where.append("),' ','') GLOB ?");
				String pattern = constraint.toString();
				// Locale.ENGLISH keeps upper-casing independent of the device locale. The text is
				// passed as a bound argument, but a typed * or ? still acts as a GLOB wildcard.
				pattern = pattern.toUpperCase(Locale.ENGLISH).replace(" ", "");
				pattern = '*' + pattern + '*';
				whereArgs = new String[] { pattern };
			}
			String whereClause = null;
			if (where != null)
				whereClause = where.toString();

			ret = contentResolver.query(Contacts.CONTENT_URI, PROJECTION, whereClause, whereArgs, null);
        }
        return ret;
	}

	/**
	 * Create a completion entry view showing the display name
	 *
	 * @param context Context
	 * @param cursor the result cursor to move with
	 * @param parent passed to
	 * LayoutInflater#inflate(int, ViewGroup, boolean)
	 * @return a new instance of the filled entry view
	 */
	@Override
	public final View newView(Context context, Cursor cursor, ViewGroup parent)
	{
		// make the dropdown textView
		final LayoutInflater inflater = LayoutInflater.from(context);
		final int entry = android.R.layout.select_dialog_item;
		final TextView view = (TextView) inflater.inflate(entry, parent, false);
		// set the display name
		final String name = cursor.getString(1);
		view.setText(name);
		// return the inflated view
		return view;
	}

	/**
	 * Override this function so that each view does not
	 * need to re-inflate itself
	 * 
	 * @param view the view to fill
	 * @param context Context
	 * @param cursor the cursor to extract data from
	 */
	@Override
	public final void bindView(View view, Context context, Cursor cursor)
	{
		// extract name
		final String name = cursor.getString(1);
		// TextView
		((TextView) view).setText(name);
	}

	/**
	 * Extract the char format in the completion text to set to the AutoCompleteTextView
	 *
	 * @param cursor the result cursor to move with
	 * @return the string in the text format
	 */
	@Override
	public final CharSequence convertToString(Cursor cursor)
	{
		// Index 1 is DISPLAY_NAME because of the PROJECTION order. The view methods read the same
		// index, so reordering PROJECTION changes what is shown and completed.
		return cursor.getString(1);
	}
}
