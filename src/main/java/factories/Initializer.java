/*
 * Supplies the value that a LazyValue stores, chosen by kind. Each get creates a new object, so
 * the codec is shared only because LazyValue runs its initializer once.
 */
package factories;

import channels.MessageCodec;

import java.util.function.Supplier;

/**
 * The initializer a LazyValue runs. Kind 2 creates the shared MessageCodec.
 */
public final class Initializer implements Supplier {
    public final int kind;

    public Initializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2:
                return new MessageCodec();
            default:
                // Every kind except 2 throws IllegalStateException naming that kind; for example,
                // kind 1 fails.
                throw new IllegalStateException("No initializer of kind " + kind);
        }
    }
}
