/*
 * An empty type standing for one method call passed to MethodHandler.
 */
package invocation;

public class MethodInvocation {
}
