/*
 * A checked exception that the session overload of Delivery.deliver may declare; it carries a
 * message and an optional underlying cause.
 */
package io.sentry.android.xingin.delivery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Indicates that an exception has occurred while delivering a payload.
 */
public final class DeliveryFailureException extends Exception {

    private static final long serialVersionUID = 1501477209400426470L;

    public DeliveryFailureException(@NonNull String message) {
        super(message);
    }

    public DeliveryFailureException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
