package zoom;

/**
 * Stand-in for the imgedit library's display type of its zoomable image view: how ImageViewTouch
 * shows its picture. FIT_TO_SCREEN fits the whole bitmap inside the view, keeping its aspect
 * ratio, centred.
 */
public enum DisplayMode {
    FIT_TO_SCREEN
}
