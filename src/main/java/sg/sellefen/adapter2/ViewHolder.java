package sg.sellefen.adapter2;

public class ViewHolder<T> {
	/**
	 * Set by HolderAdapter.getView before each bind; the type T is not enforced.
	 */
	public Object item = null;
}
