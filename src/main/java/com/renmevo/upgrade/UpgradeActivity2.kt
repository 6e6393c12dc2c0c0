/*
 * Shows an upgrade screen filled from the UpgradeBean passed as the "model" extra, and drives one
 * progress button through four states: idle, downloading, install and failed. Tapping the button
 * while idle or failed posts UpgradeEvent(1), moves to downloading and calls startDownload.
 * startDownload registers an observer with the shared DownloadManager and downloads the bean's
 * url. The observer moves to install and launches the installer on completion, moves to failed on
 * failure, and updates the progress bar in between. The state field is written only inside
 * applyState on the UI thread, and the back key is consumed.
 */
package com.renmevo.upgrade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.TextView

import com.dalmerel.common.util.CommonUtils
import com.dalmerel.download.DownloadInfo
import com.dalmerel.download.DownloadState

import org.greenrobot.eventbus.EventBus

import java.io.File

class UpgradeActivity2 : AppCompatActivity(), View.OnClickListener {


    companion object {
        /**
         * These values are both this screen's state and the argument applyState passes to
         * LoadingProgress.setProgressStat.
         */
        const val STATE_IDLE = 0 // 下载安装

        const val STATE_DOWNLOADING = 1 // 下载中

        const val STATE_INSTALL = 2 // 安装

        const val STATE_FAILED = 3 // 下载失败，点击重新下载

        /**
         * The bean goes under the key "model", which initViews reads back, so both places must use
         * the same key.
         */
        fun start(context: Context, bean: UpgradeBean) {
            val upgradeIntent = Intent(context, UpgradeActivity2::class.java)
            upgradeIntent.putExtra("model", bean)
            context.startActivity(upgradeIntent)
        }
    }

    private var upgradeBean: UpgradeBean? = null

    private var loadingProgress: LoadingProgress? = null

    private var downloadInfo: DownloadInfo? = null

    /**
     * onClick reads this to choose what a tap on the progress button does.
     */
    private var state: Int = STATE_IDLE

    /**
     * This is kept so onDestroy can unregister an observer whose download has not yet finished or
     * failed.
     */
    private var downloadObserver: com.dalmerel.download.DownloadManager.DownloadObserver? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // supportRequestWindowFeature has to run before setContentView, because window features
        // cannot be requested once content is set.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setFinishOnTouchOutside(false)
        this.setContentView(R.layout.activity_upgrade2)
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        upgradeBean = intent.getParcelableExtra<UpgradeBean>("model")
        // When r is 2 the cancel text is hidden, and back is consumed, so the screen shows no way
        // to dismiss itself; a missing "model" extra throws here.
        findViewById<TextView>(R.id.tv_cancel).visibility = if (upgradeBean!!.r == 2) View.GONE else View.VISIBLE

        loadingProgress = findViewById<LoadingProgress>(R.id.progress).apply {
            // The button starts in the idle state to match the initial value of state.
            this.setProgressStat(STATE_IDLE)
        }
        findViewById<TextView>(R.id.tv_content).text = upgradeBean!!.desc
        findViewById<TextView>(R.id.tv_title).text = upgradeBean!!.title
        findViewById<TextView>(R.id.tv_product).text = upgradeBean!!.productName

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        loadingProgress!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.tv_cancel) {
            // UpgradeEvent(2) is posted only for cancel; 1 marks a download start and 3 a
            // completed download.
            EventBus.getDefault().post(UpgradeEvent(2))
            finish()
        } else if (v.id == R.id.progress) {
            when (state) {
                STATE_IDLE -> {
                    EventBus.getDefault().post(UpgradeEvent(1))
                    applyState(STATE_DOWNLOADING)
                    startDownload()
                }
                // Taps during a download are ignored, so a second observer and download are never
                // started.
                STATE_DOWNLOADING -> return
                STATE_INSTALL -> {
                    // downloadInfo is set only by the observer on completion, so it is non-null in
                    // this state.
                    ApkInstaller.install(File(downloadInfo!!.path), application)
                }
                // A retry works like idle; the failed attempt's observer was already unregistered,
                // so only the new one is active.
                STATE_FAILED -> {
                    EventBus.getDefault().post(UpgradeEvent(1))
                    applyState(STATE_DOWNLOADING)
                    startDownload()
                }
            }
        }
    }


    private fun startDownload() {
        val downloadManager = com.dalmerel.download.DownloadManager.getInstance()
        val observer = object : com.dalmerel.download.DownloadManager.DownloadObserver {
            override fun onDownloadStateChanged(info: DownloadInfo) {
                // The manager reports every download to every observer, so events for other urls
                // are skipped.
                if (info.url == upgradeBean!!.url) {
                    if (info.state == DownloadState.STATE_COMPLETED) { // 下载完成
                        applyState(STATE_INSTALL)
                        // Unregistering at completion stops later callbacks from starting the
                        // install again; a tap in the install state launches it again if needed.
                        downloadManager.unregisterObserver(this)
                        this@UpgradeActivity2.downloadInfo = info
                        EventBus.getDefault().post(UpgradeEvent(3))
                        ApkInstaller.install(File(info.getPath()), application)
                    } else if (info.state == DownloadState.STATE_FAILED) { // 下载失败
                        applyState(STATE_FAILED)
                        CommonUtils.runTask(Runnable { CommonUtils.logError("升级文件下载异常") })
                        downloadManager.unregisterObserver(this)
                    }
                }
            }

            override fun onDownloadProgressed(info: DownloadInfo) {
                // The check avoids dividing by zero while the total size is unknown.
                if (info.totalSize > 0) {
                    runOnUiThread {
                        // Multiplying before dividing keeps integer division from truncating to 0;
                        // for example, 512000 * 100 / 2048000 gives 25.
                        loadingProgress!!.setProgress((info.currentSize * 100 / info.totalSize).toInt())
                        Log.e("TAG->", "progress : " + info.currentSize * 100 / info.totalSize)
                    }
                }
            }
        }
        downloadObserver = observer
        downloadManager.registerObserver(observer)
        downloadManager.download(upgradeBean!!.url)
    }

    override fun onDestroy() {
        // Unregistering here stops callbacks from reaching a destroyed activity and its views.
        downloadObserver?.let { com.dalmerel.download.DownloadManager.getInstance().unregisterObserver(it) }
        downloadObserver = null
        super.onDestroy()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }


    /**
     * When called on the UI thread, as from onClick, runOnUiThread runs the block at once, so
     * state is already updated before startDownload runs.
     */
    private fun applyState(state: Int) {
        runOnUiThread {
            this.state = state
            loadingProgress!!.setProgressStat(state)
        }
    }


}
