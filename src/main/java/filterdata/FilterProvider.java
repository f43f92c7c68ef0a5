/*
 * Builds the fixed list of video filters that the edit screen offers, each an ffmpeg filter
 * expression paired with its label.
 */
package filterdata;

import java.util.ArrayList;
import java.util.List;

import filtermodel.FilterItem;

/**
 * The video filters offered by the edit screen, as ffmpeg filter expressions.
 */
public class FilterProvider {

    /**
     * Returns a new list on each call, so callers may change it without affecting later calls. The
     * order here is the order in which the items are added.
     */
    public static List<FilterItem> getFilterList() {
        List<FilterItem> list = new ArrayList<>();
        list.add(new FilterItem("hue=s=0", "Gray"));
        list.add(new FilterItem("negate", "Negative"));
        list.add(new FilterItem("colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131", "Sepia"));
        list.add(new FilterItem("eq=brightness=0.1", "Bright"));
        list.add(new FilterItem("curves=vintage", "Vintage"));
        list.add(new FilterItem("hue=h=90", "Hue"));
        list.add(new FilterItem("eq=saturation=1.8", "Vivid"));
        list.add(new FilterItem("eq=contrast=1.5", "Contrast"));
        list.add(new FilterItem("colorbalance=bs=0.3", "Cool"));
        list.add(new FilterItem("colorbalance=rs=0.3", "Warm"));
        return list;
    }
}
