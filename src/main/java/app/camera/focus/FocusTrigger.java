package app.camera.focus;

/**
 * What triggered a focus event.
 */
public enum FocusTrigger {
    /**
     * Triggered by gestures.
     */
    GESTURE,

    /**
     * Triggered by methods.
     */
    METHOD,
}
