/*
 * Builds the fixed choice lists of the editors: ten filters, each a display name, an icon and a
 * new CameraView filter instance, and six stickers, each a name and a drawable. Every call reads
 * the strings again and creates new beans and new filter objects, so two lists never share state.
 * Names come from string resources at call time, so they follow the current locale.
 */
package tools;

import com.blankj.utilcode.util.StringUtils;
import com.otaliastudios.cameraview.filter.Filters;

import flc.ast.R;
import flc.ast.bean.MyFilterBean;
import flc.ast.bean.MyStickBean;

import java.util.ArrayList;

/**
 * The fixed choices of the picture and video editors. Each call builds new beans, none selected.
 */
public final class PicEditDataSource {

    /**
     * Position i (1..10 once the editor puts its "none" entry first) is PhotoProcessing's filter
     * number i, so the order must follow those numbers.
     */
    public static ArrayList<MyFilterBean> getFilterList() {
        // Filters index 0 is skipped; list index k holds Filters.values()[k + 1], so reordering
        // these lines changes which filter each name and icon applies.
        ArrayList<MyFilterBean> list = new ArrayList<>();
        // newInstance gives each bean its own filter object, so configuring the filter held by one
        // bean leaves every other list untouched.
        list.add(new MyFilterBean(StringUtils.getString(R.string.filter_grey), R.drawable.ic_filter_grey, Filters.values()[1].newInstance(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.filter_sepia), R.drawable.ic_filter_sepia, Filters.values()[2].newInstance(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.filter_invert), R.drawable.ic_filter_invert, Filters.values()[3].newInstance(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.filter_warm), R.drawable.ic_filter_warm, Filters.values()[4].newInstance(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.filter_cool), R.drawable.ic_filter_cool, Filters.values()[5].newInstance(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.filter_high_contrast), R.drawable.ic_filter_high_contrast, Filters.values()[6].newInstance(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.filter_brighten), R.drawable.ic_filter_brighten, Filters.values()[7].newInstance(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.filter_vintage), R.drawable.ic_filter_vintage, Filters.values()[8].newInstance(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.filter_black_white), R.drawable.ic_filter_black_white, Filters.values()[9].newInstance(), false));
        list.add(new MyFilterBean(StringUtils.getString(R.string.filter_saturate), R.drawable.ic_filter_saturate, Filters.values()[10].newInstance(), false));
        return list;
    }

    /**
     * Each stickId is a PNG drawable that BitmapFactory.decodeResource reads.
     */
    public static ArrayList<MyStickBean> getStickerList() {
        // The order of these lines is the index order a caller sees; each bean pairs a resource
        // string with the drawable of the same name.
        ArrayList<MyStickBean> list = new ArrayList<>();
        list.add(new MyStickBean(StringUtils.getString(R.string.sticker_heart), R.drawable.sticker_heart));
        list.add(new MyStickBean(StringUtils.getString(R.string.sticker_star), R.drawable.sticker_star));
        list.add(new MyStickBean(StringUtils.getString(R.string.sticker_circle), R.drawable.sticker_circle));
        list.add(new MyStickBean(StringUtils.getString(R.string.sticker_square), R.drawable.sticker_square));
        list.add(new MyStickBean(StringUtils.getString(R.string.sticker_triangle), R.drawable.sticker_triangle));
        list.add(new MyStickBean(StringUtils.getString(R.string.sticker_diamond), R.drawable.sticker_diamond));
        return list;
    }
}
