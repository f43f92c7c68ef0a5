/*
 * Bundles a filter's display name, a numeric type and a camera Filter object with a writable
 * selected flag.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import com.otaliastudios.cameraview.filter.Filter;

public class MyFilterBean {
    @Keep
    private String filterName;
    public final int  filterType;
    public final Filter filter;
    public boolean selected;

    public MyFilterBean(String filterName, int  filterType, Filter filter, boolean selected) {
        this.filterName = filterName;
        this.filterType = filterType;
        this.filter = filter;
        this.selected = selected;
    }

    public final String getFilterName() {
        return filterName;
    }
}
