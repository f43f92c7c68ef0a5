/*
 * Binds list rows for several picker lists: colors, crop options, effects, kinds, background
 * colors, image paths, speeds, video filters, filters, beauty items, stickers and a text-only
 * template row. getLayoutId and convert switch on the same type field, so the layout inflated and
 * the way each item is cast and drawn always stay paired. Most branches read a bean's selected
 * flag. They first apply the unselected look and then override it when selected, so a recycled row
 * never keeps the highlight of the item it showed before.
 */
package app.provider;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.usersysui.lib.base.UsuTemplateType;

import flc.ast.R;
import flc.ast.bean.ColorBean;
import flc.ast.bean.KindBean;
import flc.ast.bean.MyCropBean;
import flc.ast.bean.MyEffectBean;
import flc.ast.bean.MyFilterBean;
import flc.ast.bean.MyStickBean;
import flc.ast.bean.SpeedBean;
import flc.ast.bean.VideoFilterBean;

import stark.common.basic.event.usersys.UserSysEventProxy;

/**
 * One provider serves eleven layouts. The type given at construction selects both the layout and
 * how convert casts each item, so the items must match the type.
 */
public final class TypedItemProvider extends BaseItemProvider {
    /**
     * Fixed at construction; it is the only state that getLayoutId and convert read to choose
     * their branch.
     */
    public final int type;

    public TypedItemProvider(int type) {
        this.type = type;
    }

    public int getItemViewType() {
        // Every branch, including the default, returns 1, so the view type never depends on the
        // type field.
        switch (this.type) {
            case 1:
                return 1;
            case 2:
                return 1;
            case 3:
                return 1;
            case 4:
                return 1;
            case 5:
                return 1;
            case 6:
                return 1;
            case 7:
                return 1;
            case 8:
                return 1;
            case 9:
                return 1;
            case 10:
                return 1;
            default:
                return 1;
        }
    }

    /**
     * Types 0 to 10 map to fixed layouts. Any other type picks a template layout from the
     * user-system template setting, read at each call.
     */
    public int getLayoutId() {
        switch (this.type) {
            case 0:
                return R.layout.item_color;
            case 1:
                return R.layout.item_crop;
            case 2:
                return R.layout.item_effect;
            case 3:
                return R.layout.item_kind;
            case 4:
                return R.layout.item_bj;
            case 5:
                return R.layout.item_time;
            case 6:
                return R.layout.item_speed;
            case 7:
                return R.layout.item_filter_video;
            case 8:
                return R.layout.item_filter;
            case 9:
                return R.layout.item_beauty_choose;
            case 10:
                return R.layout.item_tiezhi;
            default:
                // The template setting is read again on each call, so a change in the user-system
                // template affects rows inflated afterwards. If the stored value equals TYPE_1's
                // ordinal, template 1 is used; any other value selects template 2.
                return UserSysEventProxy.getInstance().getUsuTemplateType() == UsuTemplateType.TYPE_1.ordinal() ? R.layout.item_template1_func : R.layout.item_template2_func;
        }
    }

    public void convert(BaseViewHolder helper, Object item) {
        // The item must match the type; a mismatched item fails with ClassCastException at the
        // cast in its branch.
        int type = this.type;
        if (type == 0) {
            ((TextView) helper.getView(R.id.temp)).setBackgroundColor(Color.parseColor((String) item));
        } else {
            switch (type) {
                case 1:
                    MyCropBean cropBean = (MyCropBean) item;
                    helper.setText(R.id.nameTv, cropBean.getName());
                    // A selected crop item shows its selectedIcon with green text; otherwise it
                    // shows its plain icon with near-black text. Both branches set the icon and
                    // the color, so nothing carries over between binds.
                    if (cropBean.selected) {
                        helper.setImageResource(R.id.bj, cropBean.selectedIcon);
                        helper.setTextColor(R.id.nameTv, Color.parseColor("#03D277"));
                        return;
                    }
                    helper.setImageResource(R.id.bj, cropBean.icon);
                    helper.setTextColor(R.id.nameTv, Color.parseColor("#181818"));
                    return;
                case 2:
                    MyEffectBean effectBean = (MyEffectBean) item;
                    helper.setImageResource(R.id.effectImage, effectBean.getEffectImg());
                    // Both VIP markers are hidden on every bind and shown again only for the
                    // selected effect, so at most the selected row displays them.
                    helper.setGone(R.id.txtVipEffect, true);
                    helper.setGone(R.id.ivVipEffect, true);
                    if (effectBean.selected) {
                        helper.setVisible(R.id.txtVipEffect, true);
                        helper.setVisible(R.id.ivVipEffect, true);
                        return;
                    }
                    return;
                case 3:
                    KindBean kindBean = (KindBean) item;
                    helper.setImageResource(R.id.imgIcon, kindBean.icon);
                    helper.setText(R.id.txtIcon, kindBean.getName());
                    // The text color is reset to the default before the selected check, which may
                    // then swap in the selected icon and green color.
                    helper.setTextColor(R.id.txtIcon, Color.parseColor("#0C0E12"));
                    if (kindBean.selected) {
                        helper.setImageResource(R.id.imgIcon, kindBean.selectedIcon);
                        helper.setTextColor(R.id.txtIcon, Color.parseColor("#03D277"));
                        return;
                    }
                    return;
                case 4:
                    ColorBean colorBean = (ColorBean) item;
                    // The selection overlay is hidden and given its default background before the
                    // color is drawn. An empty colorBJ gets its own drawable, exactly "#FFFFFF"
                    // gets the white drawable, and anything else is parsed. For example "#03D277"
                    // reaches parseColor. colorBJ must not be null, because equals is called on
                    // it.
                    helper.setVisible(R.id.imgBean, false);
                    helper.setBackgroundResource(R.id.imgBean, R.drawable.ys_bg_bg_bjns);
                    if (colorBean.colorBJ.equals("")) {
                        helper.setBackgroundResource(R.id.imgColor, R.drawable.ys_bg_bgnull);
                    } else if (colorBean.colorBJ.equals("#FFFFFF")) {
                        helper.setBackgroundResource(R.id.imgColor, R.drawable.ys_bg_bgbai);
                    } else {
                        helper.setBackgroundColor(R.id.imgColor, Color.parseColor(colorBean.colorBJ));
                    }
                    // A selected row shows the overlay. Only for "#FFFFFF" is the overlay
                    // background replaced by the white variant; other colors keep the default set
                    // above.
                    if (colorBean.selected) {
                        helper.setVisible(R.id.imgBean, true);
                        if (colorBean.colorBJ.equals("#FFFFFF")) {
                            helper.setBackgroundResource(R.id.imgBean, R.drawable.ys_bg_bjnbai);
                            return;
                        }
                        return;
                    }
                    return;
                case 5:
                    // The item is a string path or URL that Glide loads asynchronously into the
                    // row's image.
                    Glide.with(getContext()).load((String) item).into((ImageView) helper.getView(R.id.img));
                    return;
                case 6:
                    SpeedBean speedBean = (SpeedBean) item;
                    helper.setText(R.id.speedTv, speedBean.getName());
                    helper.setTextColor(R.id.speedTv, Color.parseColor("#181818"));
                    // The default text color and background are applied first, then replaced by
                    // the checked background and white text when selected.
                    helper.setBackgroundResource(R.id.nameLayout, R.drawable.ys_shape_hcbj);
                    if (speedBean.selected) {
                        helper.setBackgroundResource(R.id.nameLayout, R.drawable.ys_shape_hcbj_check);
                        helper.setTextColor(R.id.speedTv, Color.parseColor("#FFFFFF"));
                        return;
                    }
                    return;
                case 7:
                    VideoFilterBean videoFilterBean = (VideoFilterBean) item;
                    // filterType is used as a drawable resource id. filterPath serves both as the
                    // displayed name and as the test for the literal marker string, which replaces
                    // the image with a fixed drawable.
                    helper.setImageResource(R.id.imageView, videoFilterBean.filterType);
                    String filterPath = videoFilterBean.filterPath;
                    if (filterPath.equals("无")) {
                        helper.setImageResource(R.id.imageView, R.drawable.ys_icon_ychx_wu);
                    }
                    // The name text is set from filterPath whether or not the marker matched, so
                    // the marker string itself is shown as the label.
                    helper.setText(R.id.txtFilterName, filterPath);
                    helper.setGone(R.id.txtVipFilter, true);
                    helper.setGone(R.id.ivVipFilter, true);
                    if (videoFilterBean.selected) {
                        helper.setVisible(R.id.txtVipFilter, true);
                        helper.setVisible(R.id.ivVipFilter, true);
                        return;
                    }
                    return;
                case 8:
                    // Cases 8 and 9 bind a MyFilterBean in the same way: icon from filterType,
                    // name from getFilterName, and VIP markers hidden unless selected.
                    MyFilterBean filterBean = (MyFilterBean) item;
                    helper.setImageResource(R.id.imageView, filterBean.filterType);
                    helper.setText(R.id.txtFilterName, filterBean.getFilterName());
                    helper.setGone(R.id.txtVipFilter, true);
                    helper.setGone(R.id.ivVipFilter, true);
                    if (filterBean.selected) {
                        helper.setVisible(R.id.txtVipFilter, true);
                        helper.setVisible(R.id.ivVipFilter, true);
                        return;
                    }
                    return;
                case 9:
                    MyFilterBean beautyFilterBean = (MyFilterBean) item;
                    helper.setImageResource(R.id.imageView, beautyFilterBean.filterType);
                    helper.setText(R.id.txtFilterName, beautyFilterBean.getFilterName());
                    helper.setGone(R.id.txtVipFilter, true);
                    helper.setGone(R.id.ivVipFilter, true);
                    if (beautyFilterBean.selected) {
                        helper.setVisible(R.id.txtVipFilter, true);
                        helper.setVisible(R.id.ivVipFilter, true);
                        return;
                    }
                    return;
                case 10:
                    // Stickers have no selected state, so only the image and the name are bound.
                    MyStickBean stickBean = (MyStickBean) item;
                    helper.setImageResource(R.id.imgStick, stickBean.stickId);
                    helper.setText(R.id.txtStickName, stickBean.getStickName());
                    return;
                default:
                    ((TextView) helper.getView(R.id.txt)).setText((String) item);
                    return;
            }
        }
    }
}
