// Stand-in for the Matomo Android tracker's TrackHelper, which the registry doesn't serve.
// Builds a hit from its chain and hands it to the tracker given to with().
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

/**
 * Unlike Matomo's helper, which copies the base TrackMe into a new one for each hit it builds,
 * every builder in this stub writes into the one shared baseTrackMe, so a TrackHelper reused for a
 * second hit still carries the first hit's fields and the ones the tracker added.
 */
public class TrackHelper {

    protected final TrackMe baseTrackMe;

    private TrackHelper() {
        this(new TrackMe());
    }

    private TrackHelper(TrackMe baseTrackMe) {
        this.baseTrackMe = baseTrackMe;
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    /**
     * A custom dimension sent with the hit; a null value leaves it out.
     */
    public TrackHelper dimension(int id, String value) {
        baseTrackMe.set("dimension" + id, value);
        return this;
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(this, category, action);
    }

    public Screen screen(String path) {
        return new Screen(this, path);
    }

    public Search search(String keyword) {
        return new Search(this, keyword);
    }

    public abstract static class BaseEvent {

        private final TrackHelper baseBuilder;

        BaseEvent(TrackHelper baseBuilder) {
            this.baseBuilder = baseBuilder;
        }

        TrackMe getBaseTrackMe() {
            return baseBuilder.baseTrackMe;
        }

        public abstract TrackMe build();

        public void with(Tracker tracker) {
            tracker.track(build());
        }
    }

    public static class EventBuilder extends BaseEvent {

        private final String category;
        private final String action;
        private String name;
        private Float value;

        EventBuilder(TrackHelper builder, String category, String action) {
            super(builder);
            this.category = category;
            this.action = action;
        }

        public EventBuilder name(String name) {
            this.name = name;
            return this;
        }

        public EventBuilder value(Float value) {
            this.value = value;
            return this;
        }

        @Override
        public TrackMe build() {
            return getBaseTrackMe()
                    .set("e_c", category)
                    .set("e_a", action)
                    .set("e_n", name)
                    .set("e_v", value == null ? null : String.valueOf(value));
        }
    }

    public static class Screen extends BaseEvent {

        private final String path;
        private String title;

        Screen(TrackHelper builder, String path) {
            super(builder);
            this.path = path;
        }

        public Screen title(String title) {
            this.title = title;
            return this;
        }

        /**
         * A custom dimension sent with the screen view; a null value leaves it out.
         */
        public Screen dimension(int index, String value) {
            getBaseTrackMe().set("dimension" + index, value);
            return this;
        }

        @Override
        public TrackMe build() {
            return getBaseTrackMe()
                    .set("url", path)
                    .set("action_name", title);
        }
    }

    public static class Search extends BaseEvent {

        private final String keyword;
        private String category;
        private Integer count;

        Search(TrackHelper builder, String keyword) {
            super(builder);
            this.keyword = keyword;
        }

        public Search category(String category) {
            this.category = category;
            return this;
        }

        public Search count(Integer count) {
            this.count = count;
            return this;
        }

        @Override
        public TrackMe build() {
            return getBaseTrackMe()
                    .set("search", keyword)
                    .set("search_cat", category)
                    .set("search_count", count == null ? null : String.valueOf(count));
        }
    }
}
