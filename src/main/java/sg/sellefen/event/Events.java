package sg.sellefen.event;

/**
 * Has no members, and being final it cannot be subclassed either.
 */
public final class Events {
	
}
