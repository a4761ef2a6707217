package sg.sellefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sg.sellefen.fragment.FriendFragment;
import sg.sellefen.model.Friend;
import sg.sellefen.model.Item;
import sg.sellefen.util.FriendCostCalculator;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends AppTestBase {

    private void tab(int i) {
        ((ViewGroup) ((ViewGroup) view(R.id.tabs)).getChildAt(0)).getChildAt(i).performClick();
        idle();
    }

    private void addItem(String name, String value) {
        type(R.id.itemNameEditText, name);
        type(R.id.itemValueEditText, value);
        click(R.id.addItemButton);
    }

    private void addFriend(String name) {
        type(R.id.friendNameEditText, name);
        click(R.id.addFriendButton);
    }

    private List<Friend> friends() {
        return this.<FriendFragment>page(3).getFriends();
    }

    private static String[] descs(Friend f) {
        return f.getItemList().stream().map(Item::getDesc).toArray(String[]::new);
    }

    @Test
    public void addsFriendsByNameEachWithTheItemsThatFollowTheItemsTab() {
        start();
        addItem("Soup", "30");
        addItem("Rice", "10");
        tab(3);
        addFriend("  ");
        assertEquals("Enter a friend's name", ShadowToast.getTextOfLatestToast());
        assertEquals(0, friends().size());
        addFriend(" Ann ");
        addFriend("Ben");
        assertEquals("", text(R.id.friendNameEditText));
        assertEquals("Ann", friends().get(0).getFriendName());
        assertEquals("Ben", friends().get(1).getFriendName());
        assertEquals("[Soup, Rice]", Arrays.toString(descs(friends().get(1))));

        tab(2);
        addItem("Tea", "4");
        ListView items = (ListView) view(R.id.itemList);
        idle();
        System.out.println("items children " + items.getChildCount() + " h=" + items.getHeight());
        items.getChildAt(0).findViewById(R.id.removeItemImageView).performClick();
        idle();
        for (Friend f : friends()) {
            assertEquals("[Rice, Tea]", Arrays.toString(descs(f)));
        }
    }
}
