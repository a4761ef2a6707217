package sg.sellefen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click listener that sets the new value of "dontshowagain" so that the app
 * will not go to Sellefen market page repeatedly. Followed by redirecting
 * the user to Sellefen page in Android market. When done, it dismisses the
 * dontshowagain dialog.
 * 
 */
public final class MarketLinkClickListener implements OnClickListener {
    /**
     * May be null; then the flag is not saved and the dialog can show again.
     */
    private final Editor editor;
    private final Context context;
    private final Dialog dialog;

    /**
     * Constructor that takes in a sharePreference {@link Editor},
     * {@link Context} and {@link Dialog}.
     * 
     * @param editor
     * @param context
     * @param dialog
     */
    public MarketLinkClickListener(final Editor editor, final Context context,
	    final Dialog dialog) {
	this.editor = editor;
	this.context = context;
	this.dialog = dialog;
    }

    /**
     * Implemented method that sets the new value of "dontshowagain" so that the
     * app will not go to Sellefen market page repeatedly. Followed by
     * redirecting the user to Sellefen page in Android market. When done,
     * it dismisses the dontshowagain dialog.
     * 
     * @param v
     */
    @Override
    public final void onClick(final View v) {
	if (editor != null) {
	    editor.putBoolean("dontshowagain", true);
	    // commit() writes synchronously, so the flag is stored before the market page opens.
	    editor.commit();
	}
	// Needs an installed app that handles market: links.
	context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
		.parse("market://details?id=sg.sellefen")));
	// Dismissed after the activity starts, so a throw from startActivity leaves the dialog open.
	dialog.dismiss();
    }
}
