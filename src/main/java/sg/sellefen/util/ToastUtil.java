package sg.sellefen.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Helper class to make toast.
 * 
 */
public final class ToastUtil {
    /**
     * Static method of showing a toast with the given message.
     * 
     * @param context
     * @param message
     */
    public static void showToast(final Context context, final String message) {
        // Call from a thread with a Looper, such as the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
