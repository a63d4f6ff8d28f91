package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * greenrobot EventBus 3.1.1: the app's default bus.
 */
public final class EventBusWrapper {

    private EventBusWrapper() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
