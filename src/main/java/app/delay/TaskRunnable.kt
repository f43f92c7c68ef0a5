package app.delay

import android.app.Activity
import android.content.ContentValues
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import app.http2.Http2Session
import app.ks.KsFullVideoLoader
import app.ks.KsLoadTask
import app.ks.KsNativeAdHolder
import app.ks.KsNotifyTask
import app.log.ErrorLogger
import app.media.CropBitmapCallback
import app.media.PuzzleTilesLoader
import app.media.SavePicEditCallback
import app.media.VideoEditSaveCallback
import app.support.DelayedRunnable
import app.support.KsBiddingAd
import app.task.SafeTask
import app.text.StringBuilderUtil
import app.ui.ActivityFinisher
import app.util.Util
import app.vivo.IdentifierStats
import com.alipay.sdk.app.H5PayActivity
import com.blankj.utilcode.util.L_2
import com.blankj.utilcode.util.O_2
import com.blankj.utilcode.util.Q_2
import com.blankj.utilcode.util.S_2
import com.blankj.utilcode.util.T
import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.h_2
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.hjq.bar.TitleBar
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsNativeAd
import com.stark.camera.kit.databinding.ActivityCkCameraBinding
import com.stark.camera.kit.filter.CameraActivity
import com.stark.picselect.activity.BaseSelectActivity
import com.stark.usersysui.lib.base.BasePhoneCodeFragment
import com.warkiz.widget.IndicatorSeekBar
import com.yarolegovich.discretescrollview.DiscreteScrollView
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
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Single Runnable that dispatches on kind and casts target to the type that kind expects; a
 * mismatched pair throws ClassCastException, and every kind not listed below falls through to the
 * else branch.
 */
class TaskRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * A bare CharSequence always selects kind 15, which shows it as toast text.
     */
    constructor(target: CharSequence) : this(target, 15)

    override fun run() {
        when (kind) {
            0 -> {
                // Evicts idle connections and waits until the next one may expire.
                val pool = target as IdleConnectionPool
                // Each pass either closes one connection and rescans at once, waits, or ends the
                // loop for good.
                while (true) {
                    val waitNanos: Long
                    val toClose: PooledConnection?
                    var closeOnly = false
                    val now = System.nanoTime()
                    synchronized(pool) {
                        // Starting at Long.MIN_VALUE lets the first idle connection always win the
                        // comparison.
                        var longestIdleDurationNs = Long.MIN_VALUE
                        var longestIdleConnection: PooledConnection? = null
                        var inUseCount = 0
                        var idleCount = 0
                        val iterator = pool.connections.iterator() as MutableIterator<PooledConnection>
                        while (iterator.hasNext()) {
                            val connection = iterator.next()
                            // Connections with live allocations are only counted and are never
                            // chosen for eviction.
                            if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                                inUseCount++
                                continue
                            }
                            idleCount++
                            val idleDurationNs = now - connection.idleAtNanos
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleDurationNs = idleDurationNs
                                longestIdleConnection = connection
                            }
                        }
                        // Only the single longest-idle connection is removed per pass, and it is
                        // removed under the lock so no other thread can take it.
                        if (longestIdleDurationNs >= pool.keepAliveDurationNs || idleCount > pool.maxIdleConnections) {
                            toClose = longestIdleConnection
                            pool.connections.remove(longestIdleConnection)
                            closeOnly = true
                            waitNanos = 0
                        } else if (idleCount > 0) {
                            // Waits until the oldest idle connection would expire, e.g. keep-alive
                            // 300 s and idle 120 s gives a 180 s wait.
                            waitNanos = pool.keepAliveDurationNs - longestIdleDurationNs
                            toClose = longestIdleConnection
                        } else if (inUseCount > 0) {
                            toClose = longestIdleConnection
                            // With only busy connections, nothing can expire sooner than one full
                            // keep-alive period.
                            waitNanos = pool.keepAliveDurationNs
                        } else {
                            // Clearing cleanupRunning under the lock lets a later caller start a
                            // new cleanup; -1 ends this one.
                            pool.cleanupRunning = false
                            waitNanos = -1
                            toClose = longestIdleConnection
                        }
                    }
                    if (waitNanos == -1L) {
                        return
                    }
                    if (closeOnly) {
                        // The socket is closed outside the lock, so other threads are not held up
                        // by the close.
                        Util.closeQuietly(toClose!!.socket())
                        continue
                    }
                    try {
                        // Object.wait takes milliseconds plus 0..999999 nanoseconds, e.g.
                        // 1,500,000 ns becomes 1 ms and 500,000 ns.
                        val millis = waitNanos / 1000000L
                        synchronized(pool) {
                            val extraNanos = (waitNanos - millis * 1000000L).toInt()
                            // wait(0, 0) would block with no timeout, so a zero wait is skipped.
                            if (millis > 0L || extraNanos > 0) {
                                (pool as java.lang.Object).wait(millis, extraNanos)
                            }
                        }
                    } catch (ignored: InterruptedException) {
                        // An interrupt calls evictAll and the loop then rescans instead of
                        // exiting.
                        pool.evictAll()
                    }
                }
            }
            1 -> {
                // The thread name is changed only while the ping is written; finally restores it
                // even if writePing throws.
                val oldName = StringBuilderUtil.appendAndToString(StringBuilder("OkHttp "), (target as Http2Session).connectionName, " ping")
                val thread = Thread.currentThread()
                val oldName2 = thread.name
                thread.name = oldName
                try {
                    target.writePing(0, 0, false)
                    return
                } finally {
                    thread.name = oldName2
                }
            }
            2 -> {
                val activity = target as CameraActivity
                // mRecordTime counts seconds; times 1000 gives the milliseconds TimeUtil.getMmss
                // takes, and the task reposts itself every second.
                activity.mRecordTime++
                ((activity.mDataBinding) as ActivityCkCameraBinding).h
                        .setText(TimeUtil.getMmss(activity.mRecordTime * 1000L))
                activity.mHandler.postDelayed(activity.mUpdateRecordTimeTask, 1000L)
                return
            }
            3 -> {
                (target as IndicatorSeekBar).requestLayout()
                return
            }
            4 -> {
                (target as DiscreteScrollView).b()
                return
            }
            5 -> {
                val activity = target as flc.ast.activity.CameraActivity
                ((activity.mDataBinding) as ActivityCameraBinding).tvTime
                        .text = SimpleDateFormat("HH:mm")
                        .format(Date(System.currentTimeMillis()))
                ((activity.mDataBinding) as ActivityCameraBinding).tvDate
                        .text = SimpleDateFormat("yyyy-MM-dd EEEE")
                        .format(Date(System.currentTimeMillis()))
                ((activity.mDataBinding) as ActivityCameraBinding).tvLottery
                        .text = if (TextUtils.isEmpty(flc.ast.activity.CameraActivity.getLottery(activity))) activity.getString(R.string.lottery) else flc.ast.activity.CameraActivity.getLottery(activity)
                ((activity.mDataBinding) as ActivityCameraBinding).tvLuckyNumber
                        .text = if (TextUtils.isEmpty(flc.ast.activity.CameraActivity.getLuckyNumber(activity))) activity.getString(R.string.today_no_luck_number) else flc.ast.activity.CameraActivity.getLuckyNumber(activity)
                // Reposts itself every 200 ms; nothing in this branch stops the repeat.
                flc.ast.activity.CameraActivity.getHandler(activity).postDelayed(this, 200L)
                return
            }
            6 -> {
                val activity = (target as PuzzleTilesLoader).activity
                ((activity.mDataBinding) as ActivityImgPuzzleBinding).puzzleView
                        .addPieces(ImgPuzzleActivity.getBitmapList(activity))
                return
            }
            7 -> {
                val callback = target as SavePicEditCallback
                callback.activity.dismissDialog()
                T.a(R.string.tips_save_tips)
                callback.activity.startActivity(HomeActivity::class.java)
                return
            }
            8 -> {
                val runnable = target as DelayedRunnable
                val callback = runnable.payload as CropBitmapCallback
                val bitmapRect = ((callback.activity.mDataBinding) as ActivityPicEditBinding)
                        .imgView.getBitmapRect()
                ((callback.activity.mDataBinding) as ActivityPicEditBinding)
                        .cropView.setCropRect(bitmapRect)
                return
            }
            9 -> {
                val activity = target as VideoEditActivity
                ((activity.mDataBinding) as ActivityVideoEditBinding).tvCurrentTime
                        .setText("" + TimeUtil.getMmss(
                                (activity.mDataBinding as ActivityVideoEditBinding).videoView.currentPosition.toLong()))
                // Refreshes the playback position every 500 ms.
                VideoEditActivity.getHandler(activity).postDelayed(this, 500L)
                return
            }
            10 -> {
                val callback = target as VideoEditSaveCallback
                callback.activity.dismissDialog()
                T.a(R.string.tips_save_tips)
                callback.activity.startActivity(HomeActivity::class.java)
                return
            }
            11 -> {
                val activity = target as VideoSplitActivity
                ((activity.mDataBinding) as ActivityVideoSplitBinding).tvCurrentTime
                        .setText("" + TimeUtil.getMmss(
                                (activity.mDataBinding as ActivityVideoSplitBinding).videoView.currentPosition.toLong()))
                // Refreshes the playback position every 500 ms.
                VideoSplitActivity.getHandler(activity).postDelayed(this, 500L)
                return
            }
            12 -> {
                // Reports only when at least one of the twelve counters is nonzero.
                if (IdentifierStats.oaidRequestCount + IdentifierStats.oaidSuccessCount + IdentifierStats.oaidFailCount + IdentifierStats.oaidEmptyCount +
                        (IdentifierStats.vaidRequestCount + IdentifierStats.vaidSuccessCount + IdentifierStats.vaidFailCount + IdentifierStats.vaidEmptyCount) +
                        (IdentifierStats.aaidRequestCount + IdentifierStats.aaidSuccessCount + IdentifierStats.aaidFailCount + IdentifierStats.aaidEmptyCount) > 0) {
                    val contentValues = ContentValues()
                    val contentValuesArray = arrayOf(contentValues)
                    contentValues.put("oaid",
                            IdentifierStats.buildStats(target as IdentifierStats, IdentifierStats.oaidRequestCount, IdentifierStats.oaidSuccessCount, IdentifierStats.oaidFailCount, IdentifierStats.oaidEmptyCount))
                    contentValues.put("vaid",
                            IdentifierStats.buildStats(target, IdentifierStats.vaidRequestCount, IdentifierStats.vaidSuccessCount, IdentifierStats.vaidFailCount, IdentifierStats.vaidEmptyCount))
                    contentValues.put("aaid",
                            IdentifierStats.buildStats(target, IdentifierStats.aaidRequestCount, IdentifierStats.aaidSuccessCount, IdentifierStats.aaidFailCount, IdentifierStats.aaidEmptyCount))
                    // Reports the collected counters to the vivo identifier provider.
                    val database = IdentifierStats.database
                    val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo")
                    if (uri != null) {
                        try {
                            Log.d("VMS_SDK_DB", "insert:" + database.context.contentResolver.bulkInsert(uri, contentValuesArray))
                        } catch (e: Exception) {
                            Log.e("VMS_SDK_DB", "return insert is error")
                        }
                    }
                    // All twelve counters are reset after each report, so every report holds only
                    // counts since the last one.
                    IdentifierStats.aaidSuccessCount = 0
                    IdentifierStats.aaidRequestCount = 0
                    IdentifierStats.vaidSuccessCount = 0
                    IdentifierStats.vaidRequestCount = 0
                    IdentifierStats.oaidSuccessCount = 0
                    IdentifierStats.oaidRequestCount = 0
                    IdentifierStats.aaidEmptyCount = 0
                    IdentifierStats.aaidFailCount = 0
                    IdentifierStats.vaidEmptyCount = 0
                    IdentifierStats.vaidFailCount = 0
                    IdentifierStats.oaidEmptyCount = 0
                    IdentifierStats.oaidFailCount = 0
                }
                return
            }
            13 -> {
                (target as H5PayActivity).finish()
                return
            }
            14 -> {
                (target as BaseSelectActivity).dismissLoadingDialog()
                return
            }
            15 -> {
                L_2.a(a_2(1))
                val toastUtils = T.b
                // Picks the toast implementation that can be shown in the current state.
                val toast: O_2
                // Branch order matters: the notification check comes first, and only after it do
                // SDK level and overlay permission choose the toast.
                if (NotificationManagerCompat.from(h_2.o()).areNotificationsEnabled()
                        && !Settings.canDrawOverlays(h_2.o())) {
                    toast = S_2(toastUtils)
                } else {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt < 25) {
                        toast = Q_2(2005)
                    } else if (Settings.canDrawOverlays(h_2.o())) {
                        toast = if (sdkInt >= 26) Q_2(2038) else Q_2(2002)
                    } else {
                        toast = Q_2(toastUtils, 0)
                    }
                }
                // A weak reference keeps the current toast reachable without preventing its
                // collection.
                T.c = WeakReference(toast)
                val config = toast.b
                val isDark = "dark".equals(null)
                val text = target as CharSequence
                val icons = config.a
                val view: View?
                if (!isDark && !"light".equals(null) && icons[0] == null && icons[1] == null && icons[2] == null
                        && icons[3] == null) {
                    view = null
                } else {
                    view = (h_2.o().getSystemService("layout_inflater") as LayoutInflater)
                            .inflate(2131493766, null)
                    val messageView = view.findViewById<TextView>(android.R.id.message)
                    if ("dark".equals(null)) {
                        (view.background.mutate() as GradientDrawable).setColor(Color.parseColor("#BB000000"))
                        messageView.setTextColor(-1)
                    }
                    messageView.text = text
                    // Each icon slot has its own view id, and a slot's view is made visible only
                    // when that slot has a drawable.
                    if (icons[0] != null) {
                        val iconView = view.findViewById<View>(2131298638)
                        ViewCompat.setBackground(iconView, icons[0])
                        iconView.visibility = View.VISIBLE
                    }
                    if (icons[1] != null) {
                        val iconView = view.findViewById<View>(2131298640)
                        ViewCompat.setBackground(iconView, icons[1])
                        iconView.visibility = View.VISIBLE
                    }
                    if (icons[2] != null) {
                        val iconView = view.findViewById<View>(2131298639)
                        ViewCompat.setBackground(iconView, icons[2])
                        iconView.visibility = View.VISIBLE
                    }
                    if (icons[3] != null) {
                        val iconView = view.findViewById<View>(2131298637)
                        ViewCompat.setBackground(iconView, icons[3])
                        iconView.visibility = View.VISIBLE
                    }
                }
                if (view != null) {
                    toast.c = view
                    toast.a.setView(view)
                    toast.c()
                } else {
                    val toastView = toast.a.view
                    toast.c = toastView
                    // Inflates the layout when the default toast has no view or no message
                    // TextView, so the text lookup below finds a view.
                    if (toastView == null || toastView.findViewById<View>(android.R.id.message) == null) {
                        val inflated = (h_2.o().getSystemService("layout_inflater") as LayoutInflater)
                                .inflate(2131493766, null)
                        toast.c = inflated
                        toast.a.setView(inflated)
                    }
                    toast.c.findViewById<TextView>(android.R.id.message).text = text
                    toast.c()
                }
                toast.d()
                return
            }
            16 -> {
                (target as Q_2).a()
                return
            }
            17 -> {
                (target as Q_2).a()
                return
            }
            18 -> {
                val fragment = target as BasePhoneCodeFragment
                // Counts down once per second: at zero the button is re-enabled with no number,
                // otherwise it shows the remaining count and reposts.
                BasePhoneCodeFragment.n(fragment, BasePhoneCodeFragment.j(fragment) - 1)
                if (BasePhoneCodeFragment.j(fragment) <= 0) {
                    BasePhoneCodeFragment.l(fragment).isEnabled = true
                    BasePhoneCodeFragment.l(fragment).text = fragment.getString(R.string.fun_login_send_auth_code, "")
                } else {
                    BasePhoneCodeFragment.l(fragment).text = fragment.getString(R.string.fun_login_send_auth_code, "" + BasePhoneCodeFragment.j(fragment))
                    BasePhoneCodeFragment.k(fragment).postDelayed(this, 1000L)
                }
                return
            }
            19 -> {
                val base = target as KsBiddingAd
                // toInt drops any fractional part of the value, e.g. 12.9 becomes 12.
                base.ksAd.sendWinNotification(base.getCpm().toInt())
                return
            }
            20 -> {
                (target as Activity).finish()
                return
            }
            21 -> {
                (target as ActivityFinisher).activity.finish()
                return
            }
            22 -> {
                (target as View).isEnabled = true
                return
            }
            23 -> {
                val titleBar = target as TitleBar
                titleBar.addOnLayoutChangeListener(titleBar)
                return
            }
            24 -> {
                try {
                    SafeTask.runTask(target as SafeTask)
                } catch (ex: Exception) {
                    ErrorLogger.report(ex)
                }
                return
            }
            25 -> {
                (target as KsNotifyTask).execute()
                return
            }
            26 -> {
                (target as KsLoadTask).execute()
                return
            }
            27 -> {
                val ad = target as KsNativeAdHolder
                val nativeAd: KsNativeAd? = ad.nativeAd
                if (nativeAd != null) {
                    // Clears the listener before dropping the ad; a second run finds null and does
                    // nothing.
                    nativeAd.setVideoPlayListener(null)
                    ad.nativeAd = null
                }
                return
            }
            else -> {
                // Handles every kind other than 0 through 27.
                val ad = target as KsFullVideoLoader
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
                val fullScreenVideoAd: KsFullScreenVideoAd? = ad.fullScreenVideoAd
                if (fullScreenVideoAd != null) {
                    fullScreenVideoAd.setFullScreenVideoAdInteractionListener(null)
                    ad.fullScreenVideoAd = null
                }
                return
            }
        }
    }
}
