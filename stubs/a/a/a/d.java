// Stand-in for the ORM's exception (shortened name a.a.a.d): a detached entity, a missing row,
// a foreign property, a query that found more than one row.
package a.a.a;

/** Thrown by the ORM stand-in when a call cannot be carried out. */
public class d extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public d(String message) {
        super(message);
    }

    public d(String message, Throwable cause) {
        super(message, cause);
    }
}
