/*
 * A transport contract with one overload for session payloads, which may throw
 * DeliveryFailureException, and one for error events; both return an integer status.
 */
package io.sentry.android.xingin.delivery;

import androidx.annotation.NonNull;

import io.sentry.android.xingin.config.Configuration;
import io.sentry.android.xingin.session.SessionTrackingPayload;
import io.sentry.core.SentryEvent;

/**
 * 用于数据传输
 */
public interface Delivery {

    int deliver(@NonNull SessionTrackingPayload payload,@NonNull Configuration config)
            throws DeliveryFailureException;

    int deliver(@NonNull SentryEvent event,@NonNull Configuration config);
}
