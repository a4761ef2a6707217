package sg.sellefen.util;

/**
 *	A Class that overide the native toString method of an object and return a string of representation 
 *	based on Json.
 */
public class GsonModel {
	/**
	 * Subclasses print as JSON of their serializable fields.
	 */
	@Override
	public String toString() {
		return GsonHolder.INSTANCE.gson.toJson(this);
	}
}
