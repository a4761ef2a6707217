/*
 * Checks the first screen the app shows after start(), then draws that screen into a PNG file. The
 * test first asserts on the views, then renders the window's decor view into a bitmap and writes
 * it to target/start.png.
 */
package sg.sellefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches MainActivity, checks what the first screen offers and writes it to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startsWithFourTabsTheDrawerAndTheAdSlot() throws Exception {
        start();
        // The first child of the tabs view is the row that holds one view per tab, so its child
        // count is the number of tabs.
        LinearLayout tabs = (LinearLayout) ((android.view.ViewGroup) view(R.id.tabs)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        assertEquals("Tax", ((android.widget.TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Friend", ((android.widget.TextView) tabs.getChildAt(3)).getText().toString());
        // The bill drawer starts hidden and takes no space.
        assertEquals(View.GONE, view(R.id.billDrawer).getVisibility());
        assertNotNull(view(R.id.adView));
        assertTrue(view(R.id.taxList).isShown());

        View root = activity.getWindow().getDecorView();
        // Its size comes from the laid-out decor view, so this only works once start() has
        // measured the window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // A non-empty file shows that the compress call wrote the image.
        assertTrue(out.length() > 0);
    }
}
