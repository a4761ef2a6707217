// Stand-in for the ORM's identity-scope type (shortened name a.a.a.a.d).
package a.a.a.a;

/** How a DAO's entities are scoped; the session passes it to each DAO config. */
public enum d {
    Session
}
