/*
 * Adds extras from the XYSentry client to each processed event: app, device and session data, plus
 * whatever the configuration's listener returns for that event.
 */
package io.sentry.android.xingin;

import io.sentry.core.EventProcessor;
import io.sentry.core.SentryEvent;
import io.sentry.core.util.ApplyScopeUtils;

import org.jetbrains.annotations.Nullable;

public final class SentryEventProcessor implements EventProcessor {

    @Override
    public SentryEvent process(SentryEvent event, @Nullable Object hint) {

        // Nothing is added when the hint says scope data should not apply or XYSentry has not been
        // initialised; the event is then returned unchanged.
        if (ApplyScopeUtils.shouldApplyScopeData(hint) && XYSentry.getClient() != null) {
            event.setExtra("app_data", XYSentry.getClient().getAppData().getAppData());
            event.setExtra("device_data", XYSentry.getClient().getDeviceData().getDeviceData());
            event.setExtra("session_data", XYSentry.getClient().getSessionTracker().getCurrentSession());
            event.setExtra("other_data", XYSentry.getClient().getConfig().getConfigListener().getExtraData(event));
        }

        return event;
    }

}
