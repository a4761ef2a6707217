package sg.sellefen.event;

/**
 * Posted when a bill is saved or removed; the bills loader then reloads the drawer's list.
 */
public final class BillListChangeEvent {
	
}
