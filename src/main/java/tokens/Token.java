/*
 * Empty interface that declares no members.
 */
package tokens;

public interface Token {
}
