/*
 * Describes a video filter by type, name and path, plus a public selected flag.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class VideoFilterBean {
    @Keep
    private String filter;
    public final String  filterPath;
    public final int  filterType;
    public boolean selected;

    /**
     * filterType comes first here, unlike the field order; filter and filterPath are both Strings,
     * so swapping them still compiles.
     */
    public VideoFilterBean(int  filterType, String filter, String  filterPath, boolean selected) {
        this.filter = filter;
        this.filterPath = filterPath;
        this.filterType = filterType;
        this.selected = selected;
    }

    public final String getFilter() {
        return filter;
    }
}
