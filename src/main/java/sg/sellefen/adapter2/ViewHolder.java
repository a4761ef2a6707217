package sg.sellefen.adapter2;

public class ViewHolder<T> {
	/**
	 * Set by HolderAdapter.getView before each bind.
	 */
	public T item = null;
}
