/*
 * Each serializer owns one SessionFactory, created along with it.
 */
package sessions;

public final class SessionSerializer {
    public final SessionFactory factory = new SessionFactory();
}
