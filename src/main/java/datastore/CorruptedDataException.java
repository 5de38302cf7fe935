/*
 * A checked exception that carries the message and the underlying cause of a failed read.
 */
package datastore;

/**
 * Thrown when stored data cannot be read back.
 */
public class CorruptedDataException extends Exception {
    public CorruptedDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
