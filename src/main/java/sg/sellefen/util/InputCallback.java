package sg.sellefen.util;

/**
 * Interface which callback to get the value of String input given by the user
 * along with a key.
 * 
 */
public interface InputCallback {
    /**
     * Result of the input along with a provided key.
     * 
     * @param key
     * @param result
     */
    void onResult(String key, String result);
}
