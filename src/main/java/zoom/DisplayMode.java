package zoom;

/**
 * How ImageViewTouch shows its picture. FIT_TO_SCREEN fits the whole bitmap inside the view,
 * keeping its aspect ratio, centred.
 */
public enum DisplayMode {
    FIT_TO_SCREEN
}
