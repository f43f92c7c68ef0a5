/*
 * Builds a collage from the image paths put in listRel before launch. initData fills the template
 * strip with layouts for that many images, applies a starting layout and starts PuzzleTilesLoader
 * through RxUtil. That loader can reach loadBitmap and getBitmapList to scale tiles and fill
 * mBmpList. Picking a template rebuilds the layout from its type, the image count and its theme,
 * then adds mBmpList again. Saving runs SavePuzzleCallback in the background.
 */
package flc.ast.activity;

import app.media.PuzzleTilesLoader;
import app.media.SavePuzzleCallback;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.adapter.PuzzleAdapter;
import flc.ast.databinding.ActivityImgPuzzleBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.RxUtil;

public class ImgPuzzleActivity extends BaseAc<ActivityImgPuzzleBinding> {
    /**
     * Static, so the caller fills it before launch. Its size picks the available layouts, and an
     * empty list makes initData return early.
     */
    public static List<String> listRel = new ArrayList<>();
    /**
     * Tile bitmaps, handed out by getBitmapList as the same list object. onItemClickCallback adds
     * them to the puzzle view again after every layout switch.
     */
    private List<Bitmap> mBmpList = new ArrayList<>();
    private PuzzleAdapter puzzleAdapter;
    /**
     * Theme of the active layout. initData uses it together with the image count to choose the
     * first layout.
     */
    private int SplitThemeId = 0;
    /**
     * Adapter index of the selected template, copied into puzzleAdapter.selectedIndex by initData.
     */
    private int oldPos = 0;
    private Dialog myTipDialog;

    private void TipDialog() {
        myTipDialog = new Dialog(mContext, R.style.CustomDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip_hint, null);
        myTipDialog.setContentView(dialogView);
        myTipDialog.setCancelable(true);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        TextView tv_hint = dialogView.findViewById(R.id.tv_hint);
        tv_hint.setText(R.string.tip_save_des);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    /**
     * Returns a raw List, so callers get no element type.
     */
    public static List getBitmapList(ImgPuzzleActivity activity) {
        return activity.mBmpList;
    }

    /**
     * Glide's submit().get() blocks, so this must run off the main thread. If it fails, the whole
     * file is decoded and stretched to exactly maxWidth x maxHeight, without keeping the aspect
     * ratio.
     * A file that neither can decode gives null.
     */
    private Bitmap getScaleBitmap(String filePath, int maxWidth, int maxHeight) {
        try {
            // Glide's submit().get() blocks until the image is ready, so this method must not run
            // on the main thread.
            return Glide.with(this).asBitmap().load(filePath).submit(maxWidth, maxHeight).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Glide failed, so the whole file is decoded with BitmapFactory. A file that neither can
        // decode gives null.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        // The image is stretched to exactly maxWidth by maxHeight without keeping its shape. For
        // example, a 4000x3000 file with limits of 1000 and 1000 comes back as 1000x1000.
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
    }

    /**
     * Static wrapper so code outside this class can call the private loader. It blocks just as
     * getScaleBitmap does.
     */
    public static Bitmap loadBitmap(ImgPuzzleActivity activity, String filePath, int maxWidth, int maxHeight) {
        return activity.getScaleBitmap(filePath, maxWidth, maxHeight);
    }

    private void saveImg() {
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new SavePuzzleCallback(this));
    }

    private void setPic() {
        RxUtil.create(new PuzzleTilesLoader(this));
    }

    @Override
    public void initData() {
        if (listRel.size() == 0) {
            return;
        }
        // Loads the template choices that match the number of images.
        puzzleAdapter.setList(PuzzleUtils.getPuzzleLayouts(listRel.size()));
        puzzleAdapter.selectedIndex = oldPos;
        puzzleAdapter.notifyDataSetChanged();
        setPic();
        // Three images start with template type 0, the type the item click uses for slant layouts;
        // any other count starts with type 1. With four images and SplitThemeId 0 this asks for
        // type 1, count 4, theme 0.
        PuzzleLayout puzzleLayout = PuzzleUtils.getPuzzleLayout((listRel.size() == 3) ? 0 : 1, listRel.size(), SplitThemeId);
        mDataBinding.puzzleView.setPuzzleLayout(puzzleLayout);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.btnSave.setOnClickListener(this);
        mDataBinding.rvPuzzle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        puzzleAdapter = new PuzzleAdapter();
        mDataBinding.rvPuzzle.setAdapter(puzzleAdapter);
        puzzleAdapter.setOnItemClickListener(this);
        TipDialog();
    }

    @Override
    public void onBackPressed() {
        // Back always opens the save prompt here, even when nothing has changed.
        myTipDialog.show();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                myTipDialog.show();
                break;
            case R.id.btn_save:
                saveImg();
                break;
            case R.id.tv_cancel:
                myTipDialog.dismiss();
                startActivity(HomeActivity.class);
                break;
            case R.id.tv_ok:
                myTipDialog.dismiss();
                saveImg();
                break;
            default:
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_img_puzzle;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the index is kept, so every row is redrawn to move the highlight.
        puzzleAdapter.selectedIndex = position;
        puzzleAdapter.notifyDataSetChanged();

        PuzzleLayout itemData = puzzleAdapter.getItem(position);
        int templateType = 0;
        int theme = 0;
        // A layout of any other class leaves type 0 and theme 0.
        if (itemData instanceof NumberSlantLayout) {
            templateType = 0;
            theme = ((NumberSlantLayout) itemData).getTheme();
        } else if (itemData instanceof NumberStraightLayout) {
            templateType = 1;
            theme = ((NumberStraightLayout) itemData).getTheme();
        }
        // A fresh layout is built from type, count and theme instead of reusing itemData itself.
        PuzzleLayout puzzleLayout = PuzzleUtils.getPuzzleLayout(templateType, listRel.size(), theme);
        mDataBinding.puzzleView.setPuzzleLayout(puzzleLayout);
        mDataBinding.puzzleView.addPieces(mBmpList);//布局切换时候，Piece被会重置，需要重新设置Piece信息
        // Kept so that a later initData call picks the same theme and position again.
        SplitThemeId = theme;
        oldPos = position;
    }

}
