/*
 * An empty type that SpecFilter receives when it decides whether to skip.
 */
package capture;

public class CaptureSpec {
}
