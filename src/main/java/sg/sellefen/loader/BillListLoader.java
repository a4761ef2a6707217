package sg.sellefen.loader;

import a.a.a.c.g;
import a.a.a.f;
import de.greenrobot.event.EventBus;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;

import sg.sellefen.event.BillListChangeEvent;
import sg.sellefen.model.Bill;
import sg.sellefen.model.BillDao;
import sg.sellefen.model.DaoFactory;

/**
 * Loader that reads all bills, ordered by timestamp, on a background thread.
 *
 */
public final class BillListLoader extends android.support.v4.a.a_2<List<Bill>> {
    /**
     * Held weakly so this loader does not by itself keep the context alive.
     */
    private WeakReference<Context> contextRef;

    public BillListLoader(final Context context) {
	super(context);
	EventBus.getDefault().register(this);
	contextRef = new WeakReference<Context>(context);
    }

    @Override
    public final List<Bill> c() {
	g queryBuilder = g.a(DaoFactory.getInstance(contextRef.get()).getBillDao());
	f[] properties = { BillDao.Properties.TimeStamp };
	// ascending order on each property
	for (f property : properties) {
	    // Entries are joined by commas; no comma is added before the first entry.
	    if (queryBuilder.c_3 == null) {
		queryBuilder.c_3 = new StringBuilder();
	    } else if (queryBuilder.c_3.length() > 0) {
		queryBuilder.c_3.append(",");
	    }
	    StringBuilder orderBuilder = queryBuilder.c_3;
	    queryBuilder.a(property);
	    orderBuilder.append(queryBuilder.d).append('.').append('\'')
		    .append(property.e).append('\'');
	    // Text properties get a localized collation, so bill names sort by locale rather than by
	    // raw character codes.
	    if (String.class.equals(property.b)) {
		queryBuilder.c_3.append(" COLLATE LOCALIZED");
	    }
	    queryBuilder.c_3.append(" ASC");
	}
	return queryBuilder.a().c();// load entities
    }

    /**
     * Leaves the event bus, since a reset loader loads no more.
     */
    @Override
    public final void reset() {
	super.reset();
	EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the bills when the event is posted.
     */
    public final void onEvent(BillListChangeEvent event) {
	super.e();
    }
}
