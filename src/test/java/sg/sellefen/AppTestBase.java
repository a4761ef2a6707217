package sg.sellefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.providers.contacts.ContactsProvider;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import de.greenrobot.event.EventBus;
import sg.sellefen.model.DaoFactory;
import sg.sellefen.model.Item;

/**
 * Starts MainActivity as the app runs it, and drives it the way a user would. Robolectric keeps
 * app statics between tests, so each test starts from a fresh database, bus and rates.
 */
public abstract class AppTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void resetStatics() throws Exception {
        setStatic(DaoFactory.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        Item.totalTax = 1;
        Item.totalDiscount = 1;
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** The fragment on tab i (0 tax, 1 discount, 2 items, 3 friends), found as the app finds it. */
    @SuppressWarnings("unchecked")
    protected <T> T page(int i) {
        return (T) activity.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
    }

    protected View view(int id) {
        return activity.findViewById(id);
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    /** Types a name and a value into a tab's fields and presses its add button. */
    protected void add(int nameId, int valueId, int buttonId, String name, String value) {
        type(nameId, name);
        type(valueId, value);
        click(buttonId);
    }

    protected void tax(String name, String rate) {
        add(R.id.taxNameEditText, R.id.taxValueEditText, R.id.addTaxButton, name, rate);
    }

    protected void item(String name, String price) {
        add(R.id.itemNameEditText, R.id.itemValueEditText, R.id.addItemButton, name, price);
    }

    protected void friend(String name) {
        type(R.id.friendNameEditText, name);
        click(R.id.addFriendButton);
    }

    /** Row i of a list as its adapter draws it now. */
    protected View rowView(int listId, int i) {
        ListView list = (ListView) view(listId);
        return list.getAdapter().getView(i, null, list);
    }

    protected String cell(int listId, int i, int textId) {
        return ((TextView) rowView(listId, i).findViewById(textId)).getText().toString();
    }

    protected AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for work done off the main thread (the bills loader, contact filtering). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        do {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(5);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }
}
