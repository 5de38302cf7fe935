/*
 * Handles one method invocation and answers it through the given Reply.
 */
package channels;

import invocation.MethodInvocation;

import results.Reply;

public interface MethodHandler {
    void handleRequest(MethodInvocation request, Reply reply);
}
