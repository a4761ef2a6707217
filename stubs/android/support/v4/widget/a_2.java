// Stand-in for the support library's CursorAdapter (shortened name android.support.v4.widget.a_2),
// over android.widget.CursorAdapter: the framework's hooks lead to the shortened ones.
package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FilterQueryProvider;

/**
 * A CursorAdapter whose subclass makes rows with {@link #a(Context, Cursor, ViewGroup)}, fills
 * them with {@link #a(View, Cursor)}, filters with {@link #a(CharSequence)} and completes with
 * {@link #b(Cursor)}. getFilter() (the framework's) runs the query off the main thread and swaps
 * the cursor in on it.
 */
public abstract class a_2 extends CursorAdapter {

    /** Watches the cursor's content; the owner requeries or filters anew. */
    public a_2(Context context, Cursor cursor) {
        super(context, cursor, FLAG_REGISTER_CONTENT_OBSERVER);
    }

    /** A new row view for the cursor's current row. */
    public abstract View a(Context context, Cursor cursor, ViewGroup parent);

    /** Fills a row view from the cursor's current row. */
    public abstract void a(View view, Cursor cursor);

    /** The filter query: the provider's answer if one is set, else the current cursor. */
    public Cursor a(CharSequence constraint) {
        FilterQueryProvider provider = b();
        return provider != null ? provider.runQuery(constraint) : getCursor();
    }

    /** The filter query provider, or null. */
    public FilterQueryProvider b() {
        return getFilterQueryProvider();
    }

    /** The completion text for the cursor's current row. */
    public CharSequence b(Cursor cursor) {
        return cursor == null ? "" : cursor.toString();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return a(context, cursor, parent);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        a(view, cursor);
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        return b(cursor);
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        return a(constraint);
    }
}
