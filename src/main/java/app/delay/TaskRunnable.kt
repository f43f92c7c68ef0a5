/*
 * Runs one UI step for a target object, picked by a numeric kind, and is meant to be posted to an
 * Android Handler. Kinds 5, 9 and 11 post the same instance back to the activity's handler, so one
 * object keeps refreshing a display until its callbacks are removed. The other kinds run once:
 * they add puzzle tiles, finish a save, set a crop rectangle, close an activity or re-enable a
 * view. The caller must pair each kind with the target type that its branch casts to.
 */
package app.delay

import android.app.Activity
import android.text.TextUtils
import android.view.View
import app.media.CropBitmapCallback
import app.media.PuzzleTilesLoader
import app.media.SavePicEditCallback
import app.media.VideoEditSaveCallback
import app.support.DelayedRunnable
import com.blankj.utilcode.util.ToastUtils
import flc.ast.HomeActivity
import flc.ast.R
import flc.ast.activity.ImgPuzzleActivity
import flc.ast.activity.VideoEditActivity
import flc.ast.activity.VideoSplitActivity
import flc.ast.databinding.ActivityCameraBinding
import flc.ast.databinding.ActivityImgPuzzleBinding
import flc.ast.databinding.ActivityPicEditBinding
import flc.ast.databinding.ActivityVideoEditBinding
import flc.ast.databinding.ActivityVideoSplitBinding
import stark.common.basic.utils.TimeUtil
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Single Runnable that dispatches on kind and casts target to the type that kind expects; a
 * mismatched pair throws ClassCastException, and a kind not listed below does nothing.
 */
class TaskRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Kind 5 redraws the camera overlay: clock, date with weekday name, lottery text and
            // lucky number.
            5 -> {
                val activity = target as flc.ast.activity.CameraActivity
                // A new formatter is built on each pass, so the text follows the device's current
                // default locale and time zone.
                activity.mDataBinding.tvTime
                        .text = SimpleDateFormat("HH:mm")
                        .format(Date(System.currentTimeMillis()))
                activity.mDataBinding.tvDate
                        .text = SimpleDateFormat("yyyy-MM-dd EEEE")
                        .format(Date(System.currentTimeMillis()))
                // TextUtils.isEmpty is true for both null and an empty string, so either case
                // shows the string resource instead.
                activity.mDataBinding.tvLottery
                        .text = if (TextUtils.isEmpty(flc.ast.activity.CameraActivity.getLottery(activity))) activity.getString(R.string.lottery) else flc.ast.activity.CameraActivity.getLottery(activity)
                activity.mDataBinding.tvLuckyNumber
                        .text = if (TextUtils.isEmpty(flc.ast.activity.CameraActivity.getLuckyNumber(activity))) activity.getString(R.string.today_no_luck_number) else flc.ast.activity.CameraActivity.getLuckyNumber(activity)
                // Posting this same instance again keeps the 200 ms loop going; it stops only when
                // the handler drops this callback.
                flc.ast.activity.CameraActivity.getHandler(activity).postDelayed(this, 200L)
                return
            }
            6 -> {
                // The target here is the loader, not the activity; the tiles come from the
                // activity's bitmap list.
                val activity = (target as PuzzleTilesLoader).activity
                activity.mDataBinding.puzzleView
                        .addPieces(ImgPuzzleActivity.getBitmapList(activity))
                return
            }
            7 -> {
                // Both save kinds (7 and 10) close the progress dialog, show the saved toast, then
                // open HomeActivity.
                val callback = target as SavePicEditCallback
                callback.activity.dismissDialog()
                ToastUtils.showShort(R.string.tips_save_tips)
                callback.activity.startActivity(HomeActivity::class.java)
                return
            }
            8 -> {
                val runnable = target as DelayedRunnable
                // A second cast: the wrapper's payload must itself be a CropBitmapCallback.
                val callback = runnable.payload as CropBitmapCallback
                val bitmapRect = callback.activity.mDataBinding
                        .ivImage.getBitmapRect()
                // The crop rectangle starts as the rectangle that ivImage reports for its bitmap.
                callback.activity.mDataBinding
                        .cropView.setCropRect(bitmapRect)
                return
            }
            9 -> {
                val activity = target as VideoEditActivity
                // VideoView.currentPosition is in milliseconds and is widened to Long for
                // TimeUtil.getMmss.
                activity.mDataBinding.tvCurrentTime
                        .setText("" + TimeUtil.getMmss(
                                activity.mDataBinding.videoView.currentPosition.toLong()))
                VideoEditActivity.getHandler(activity).postDelayed(this, 500L)
                return
            }
            10 -> {
                val callback = target as VideoEditSaveCallback
                callback.activity.dismissDialog()
                ToastUtils.showShort(R.string.tips_save_tips)
                callback.activity.startActivity(HomeActivity::class.java)
                return
            }
            11 -> {
                val activity = target as VideoSplitActivity
                activity.mDataBinding.tvVideoSplitTime
                        .setText("" + TimeUtil.getMmss(
                                activity.mDataBinding.videoView.currentPosition.toLong()))
                // This loop re-posts every 500 ms, the same as the VideoEditActivity loop in kind
                // 9.
                VideoSplitActivity.getHandler(activity).postDelayed(this, 500L)
                return
            }
            20 -> {
                (target as Activity).finish()
                return
            }
            22 -> {
                (target as View).isEnabled = true
                return
            }
        }
    }
}
