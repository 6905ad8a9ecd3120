package uk.co.ralvavio.nbrownapp.core.analytics;

public final class CarouselViewedEvent extends AnalyticsEvent {
    public static final CarouselViewedEvent INSTANCE = new CarouselViewedEvent();

    private CarouselViewedEvent() {
        // No parameters are passed, so only the event name identifies this event.
        super("recommendation_carousel_viewed", null, 2, null);
    }
}
