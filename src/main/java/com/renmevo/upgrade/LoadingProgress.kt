package com.renmevo.upgrade

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

/**
 * The upgrade button: its text tells the state (UpgradeActivity2's STATE_*), and while the
 * download runs it fills from the left as far as the progress, in percent.
 */
class LoadingProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs) {

    private val fillPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.upgrade_progress) }
    private var progress = 0
    private var stat = UpgradeActivity2.STATE_IDLE

    fun setProgressStat(stat: Int) {
        this.stat = stat
        val labels = resources.getStringArray(R.array.upgrade_states)
        text = if (stat == UpgradeActivity2.STATE_DOWNLOADING) "${labels[stat]} $progress%" else labels[stat]
        invalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        setProgressStat(stat)
    }

    override fun onDraw(canvas: Canvas) {
        if (stat == UpgradeActivity2.STATE_DOWNLOADING) {
            canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), fillPaint)
        }
        super.onDraw(canvas)
    }
}
