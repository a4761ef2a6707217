/*
 * Enum singleton sharing one Gson instance, created when the enum initializes.
 */
package sg.sellefen.util;

import com.google.gson.Gson;

public enum GsonHolder {
	INSTANCE;
	public Gson gson = null;
	private GsonHolder() {
		gson = new Gson();
	}
}
