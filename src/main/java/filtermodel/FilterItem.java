package filtermodel;

/**
 * One video filter: filter is the ffmpeg filter expression, name its label.
 */
public class FilterItem {
    public final String filter;
    public final String name;

    public FilterItem(String filter, String name) {
        this.filter = filter;
        this.name = name;
    }
}
