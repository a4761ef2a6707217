/*
 * Declares an empty final class with no fields or methods.
 */
package sg.sellefen.dialog;

public final class DialogHelper {
}
