package app.provider;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.C_2;
import com.blankj.utilcode.util.F;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.camera.kit.height.AltimeterHelpItem;
import com.stark.camera.kit.height.AltimeterRetItem;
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
import stark.common.basic.utils.ResUtil;

/**
 * One provider serves thirteen layouts. The type given at construction selects both the layout and
 * how convert casts each item, so the items must match the type.
 */
public final class TypedItemProvider extends BaseItemProvider {
    public final int type;

    public TypedItemProvider(int type) {
        this.type = type;
    }

    /**
     * Every type, including 0 and unknown values, reports view type 1.
     */
    public int getItemViewType() {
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
            case 11:
                return 1;
            case 12:
                return 1;
            default:
                return 1;
        }
    }

    /**
     * Types 0 to 12 map to fixed layouts. Any other type picks a template layout from the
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
            case 11:
                return R.layout.item_question;
            case 12:
                return R.layout.item_altimeter_ret;
            default:
                return UserSysEventProxy.getInstance().getUsuTemplateType() == UsuTemplateType.TYPE_1.ordinal() ? R.layout.item_template1_func : R.layout.item_template2_func;
        }
    }

    /**
     * The item must be the class paired with the type: a String for types 0, 5 and unknown types,
     * and a bean for the rest. Any mismatch throws ClassCastException.
     */
    public void convert(BaseViewHolder helper, Object item) {
        int i = this.type;
        // The item must be a color string that Color.parseColor accepts, or binding throws
        // IllegalArgumentException.
        if (i == 0) {
            ((TextView) helper.getView(R.id.temp)).setBackgroundColor(Color.parseColor((String) item));
        } else if (i != 11) {
            switch (i) {
                case 1:
                    MyCropBean bean = (MyCropBean) item;
                    helper.setText(R.id.nameTv, bean.getName());
                    // Both branches set both the icon and the text color, so a recycled holder
                    // keeps no state from an earlier item.
                    if (bean.selected) {
                        helper.setImageResource(R.id.bj, bean.selectedIcon);
                        helper.setTextColor(R.id.nameTv, Color.parseColor("#03D277"));
                        return;
                    }
                    helper.setImageResource(R.id.bj, bean.icon);
                    helper.setTextColor(R.id.nameTv, Color.parseColor("#181818"));
                    return;
                case 2:
                    MyEffectBean bean2 = (MyEffectBean) item;
                    helper.setImageResource(R.id.effectImage, bean2.getEffectImg());
                    // The VIP markers are hidden first and shown only for the selected item, which
                    // resets recycled views.
                    helper.setGone(R.id.txtVipEffect, true);
                    helper.setGone(R.id.ivVipEffect, true);
                    if (bean2.selected) {
                        helper.setVisible(R.id.txtVipEffect, true);
                        helper.setVisible(R.id.ivVipEffect, true);
                        return;
                    }
                    return;
                case 3:
                    KindBean bean3 = (KindBean) item;
                    helper.setImageResource(R.id.imgIcon, bean3.icon);
                    helper.setText(R.id.txtIcon, bean3.getName());
                    // The default icon and color are written first, and the selected state
                    // overrides them.
                    helper.setTextColor(R.id.txtIcon, Color.parseColor("#0C0E12"));
                    if (bean3.selected) {
                        helper.setImageResource(R.id.imgIcon, bean3.selectedIcon);
                        helper.setTextColor(R.id.txtIcon, Color.parseColor("#03D277"));
                        return;
                    }
                    return;
                case 4:
                    ColorBean bean4 = (ColorBean) item;
                    // The selection overlay is reset to hidden, with its default background, on
                    // every bind.
                    helper.setVisible(R.id.imgBean, false);
                    helper.setBackgroundResource(R.id.imgBean, R.drawable.ys_bg_bg_bjns);
                    // Empty and white values get dedicated drawables. Any other value must parse
                    // as a color, or parseColor throws.
                    if (bean4.colorBJ.equals("")) {
                        helper.setBackgroundResource(R.id.imgColor, R.drawable.ys_bg_bgnull);
                    } else if (bean4.colorBJ.equals("#FFFFFF")) {
                        helper.setBackgroundResource(R.id.imgColor, R.drawable.ys_bg_bgbai);
                    } else {
                        helper.setBackgroundColor(R.id.imgColor, Color.parseColor(bean4.colorBJ));
                    }
                    if (bean4.selected) {
                        helper.setVisible(R.id.imgBean, true);
                        // Selected white swaps the overlay drawable. Other colors keep the default
                        // background set above.
                        if (bean4.colorBJ.equals("#FFFFFF")) {
                            helper.setBackgroundResource(R.id.imgBean, R.drawable.ys_bg_bjnbai);
                            return;
                        }
                        return;
                    }
                    return;
                case 5:
                    // The item is a String handed to Glide as the image source.
                    Glide.with(getContext()).load((String) item).into((ImageView) helper.getView(R.id.img));
                    return;
                case 6:
                    SpeedBean bean5 = (SpeedBean) item;
                    helper.setText(R.id.speedTv, bean5.getName());
                    helper.setTextColor(R.id.speedTv, Color.parseColor("#181818"));
                    helper.setBackgroundResource(R.id.nameLayout, R.drawable.ys_shape_hcbj);
                    if (bean5.selected) {
                        helper.setBackgroundResource(R.id.nameLayout, R.drawable.ys_shape_hcbj_check);
                        helper.setTextColor(R.id.speedTv, Color.parseColor("#FFFFFF"));
                        return;
                    }
                    return;
                case 7:
                    VideoFilterBean bean6 = (VideoFilterBean) item;
                    // filterType is used as a drawable resource id. A filterPath equal to this
                    // literal replaces it with a fixed icon, and the path is also shown as the
                    // name.
                    helper.setImageResource(R.id.imageView, bean6.filterType);
                    String filterPath = bean6.filterPath;
                    if (filterPath.equals("无")) {
                        helper.setImageResource(R.id.imageView, R.drawable.ys_icon_ychx_wu);
                    }
                    helper.setText(R.id.txtFilterName, filterPath);
                    helper.setGone(R.id.txtVipFilter, true);
                    helper.setGone(R.id.ivVipFilter, true);
                    if (bean6.selected) {
                        helper.setVisible(R.id.txtVipFilter, true);
                        helper.setVisible(R.id.ivVipFilter, true);
                        return;
                    }
                    return;
                case 8:
                    // Types 8 and 9 bind identically, and only their layouts differ.
                    MyFilterBean bean7 = (MyFilterBean) item;
                    helper.setImageResource(R.id.imageView, bean7.filterType);
                    helper.setText(R.id.txtFilterName, bean7.getFilterName());
                    helper.setGone(R.id.txtVipFilter, true);
                    helper.setGone(R.id.ivVipFilter, true);
                    if (bean7.selected) {
                        helper.setVisible(R.id.txtVipFilter, true);
                        helper.setVisible(R.id.ivVipFilter, true);
                        return;
                    }
                    return;
                case 9:
                    MyFilterBean bean8 = (MyFilterBean) item;
                    helper.setImageResource(R.id.imageView, bean8.filterType);
                    helper.setText(R.id.txtFilterName, bean8.getFilterName());
                    helper.setGone(R.id.txtVipFilter, true);
                    helper.setGone(R.id.ivVipFilter, true);
                    if (bean8.selected) {
                        helper.setVisible(R.id.txtVipFilter, true);
                        helper.setVisible(R.id.ivVipFilter, true);
                        return;
                    }
                    return;
                case 10:
                    MyStickBean bean9 = (MyStickBean) item;
                    // stickId is used as a drawable resource id.
                    helper.setImageResource(R.id.imgStick, bean9.stickId);
                    helper.setText(R.id.txtStickName, bean9.getStickName());
                    return;
                case 12:
                    AltimeterRetItem retItem = (AltimeterRetItem) item;
                    helper.setText(R.id.txtRetName, retItem.name);
                    helper.setText(R.id.txtRetValue, retItem.value);
                    return;
                // Also reached for unknown types. The item must be a String, and the template
                // layout must contain R.id.txt.
                default:
                    ((TextView) helper.getView(R.id.txt)).setText((String) item);
                    return;
            }
        } else {
            // In the help list, the first row builds two steps and shows the example view. Every
            // other row builds three steps.
            AltimeterHelpItem helpItem = (AltimeterHelpItem) item;
            int pos = helper.getAdapterPosition();
            helper.setText(R.id.txtLabel, helpItem.label);
            helper.setImageResource(R.id.imgLabel, helpItem.icon);
            TextView tvHelpDetail = (TextView) helper.getView(R.id.txtContent);
            // Position 0 yields steps "1、" and "2、". Any other position yields "1、", "2、" and
            // "3、".
            int stepCount = pos == 0 ? 2 : 3;
            // Builds the numbered help steps as one styled text
            F spanBuilder = new F();
            spanBuilder.s = new C_2();
            spanBuilder.b = "";
            spanBuilder.u = -1;
            spanBuilder.c();
            spanBuilder.a = tvHelpDetail;
            // Each step is an ordinal, a shared prefix, a step phrase, a comma and a follow-up
            // phrase. Two-step rows drop the make/but pair that opens a three-step row and keep
            // keep/use then desire/begin.
            for (int i2 = 0; i2 < stepCount; i2++) {
                spanBuilder.a((i2 + 1) + "、");
                spanBuilder.a(ResUtil.getStr(R.string.altimeter_mouth_i));
                if (stepCount == 2) {
                    if (i2 == 0) {
                        spanBuilder.a(ResUtil.getStr(R.string.altimeter_mouth_keep));
                    } else {
                        spanBuilder.a(ResUtil.getStr(R.string.altimeter_mouth_desire));
                    }
                } else if (i2 == 0) {
                    spanBuilder.a(ResUtil.getStr(R.string.altimeter_mouth_make));
                } else if (i2 == 1) {
                    spanBuilder.a(ResUtil.getStr(R.string.altimeter_mouth_keep));
                } else {
                    spanBuilder.a(ResUtil.getStr(R.string.altimeter_mouth_desire));
                }
                spanBuilder.d = Color.parseColor("#FF0000");
                spanBuilder.a(", ");
                if (stepCount == 2) {
                    if (i2 == 0) {
                        spanBuilder.a(ResUtil.getStr(R.string.altimeter_mouth_use));
                    } else {
                        spanBuilder.a(ResUtil.getStr(R.string.altimeter_mouth_begin));
                    }
                } else if (i2 == 0) {
                    spanBuilder.a(ResUtil.getStr(R.string.altimeter_mouth_but));
                } else if (i2 == 1) {
                    spanBuilder.a(ResUtil.getStr(R.string.altimeter_mouth_use));
                } else {
                    spanBuilder.a(ResUtil.getStr(R.string.altimeter_mouth_begin));
                }
                spanBuilder.b();
                spanBuilder.u = 1;
                spanBuilder.q = R.drawable.lib_shape_transparent_r8;
                // A blank line separates steps, but none follows the last one.
                if (i2 != stepCount - 1) {
                    spanBuilder.a("\n\n");
                }
            }
            spanBuilder.b();
            C_2 utilsSpStr = spanBuilder.s;
            TextView contentTv = spanBuilder.a;
            // Text is applied only when a target view was assigned.
            if (contentTv != null) {
                contentTv.setText(utilsSpStr);
            }
            spanBuilder.t = true;
            // 0 and 8 are View.VISIBLE and View.GONE, so the example view appears only on the
            // first row.
            helper.getView(R.id.viewExample).setVisibility(pos == 0 ? 0 : 8);
        }
    }
}
