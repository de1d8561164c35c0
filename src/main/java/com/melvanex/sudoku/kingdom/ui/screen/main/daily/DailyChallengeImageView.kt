/*
 * Shows one month's daily-challenge artwork. setYearMonth must run first, because yearMonth is
 * read by every later load and log. It loads that month's frame.webp into firstIcon through Glide
 * and records the frame's height-to-width ratio. setImage then either loads a numbered picture
 * into secondIcon or, for DEFAULT_INDEX, shows thirdIcon and loads nothing. onLayout uses the
 * recorded ratio to narrow the horizontal bounds once secondIcon holds a drawable, and clicks on
 * the play button go to DailyChallengeImageClickHandler.
 */
package com.melvanex.sudoku.kingdom.ui.screen.main.daily

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import calendar.yearMonthKey as toMonthLabel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton
import app.daily.DailyChallengeImageClickHandler
import app.ui.binding.ProgressIconsBinding
import logging.Logger2 as Logger
import storage.FileStorage
import java.util.Calendar

class DailyChallengeImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding: ProgressIconsBinding
    /**
     * Reading this before setYearMonth throws UninitializedPropertyAccessException; setImage and
     * the logging in onLayout both depend on it.
     */
    private lateinit var yearMonth: Calendar
    val frame: ImageView
    val image: ImageView

    // frame 이미지의 height/width 비율
    private var aspectRatio: Float = 0f

    var onClick: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.daily_challenge_image_cell, this, false)
        addView(view)
        // 필수 view가 없으면 해당 ID 이름과 함께 예외를 던진다.
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val button = requireChild<SoundEffectButton>(R.id.play)
        val progressIndicator = requireChild<CircularProgressIndicator>(R.id.progressIndicator)
        frame = requireChild<ImageView>(R.id.firstIcon)
        image = requireChild<ImageView>(R.id.secondIcon)
        val thirdIcon = requireChild<ImageView>(R.id.thirdIcon)
        binding = ProgressIconsBinding(view as ConstraintLayout, button, progressIndicator, frame, image, thirdIcon)

        button.onClick = DailyChallengeImageClickHandler(this)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = l
        var right = r
        if (changed && binding.secondIcon.drawable != null) { // secondIcon에 이미지가 있을 때만 frame 비율에 맞춘다.
            val width = r - l
            val height = b - t
            // aspectRatio stays 0 until the frame load succeeds, and with a ratio of 0
            // calculatedHeight is 0, so the height check below never narrows the bounds.
            val calculatedHeight = (width * aspectRatio).toInt()
            Logger.log(
                "${yearMonth.toMonthLabel()}: width:${width} height:" +
                        "${height} calculatedHeight:$calculatedHeight"
            )
            if (height < calculatedHeight) { // 높이가 부족하면 비율에 맞는 너비만큼 좌우를 줄인다.
                // Example: ratio 1.5, width 400 and height 500 give calculatedHeight 600, so
                // calculatedWidth is 333 and margin is (400 - 333) / 2 = 33, leaving 366 px
                // between the new left and right.
                val calculatedWidth = (height / aspectRatio).toInt()
                val margin = (width - calculatedWidth) / 2
                left += margin
                right -= margin
                Logger.log(
                    "${yearMonth.toMonthLabel()}: newLeft:${left} newRight:" +
                            "${right} calculatedWidth:$calculatedWidth"
                )
            }
        }
        // The possibly narrowed left and right are passed to FrameLayout, which lays out the
        // children within that reduced width.
        super.onLayout(changed, left, t, right, b)
    }

    fun setImage(imageIndex: Int) {
        // currentIndex is always DEFAULT_INDEX, so only index 0 takes the thirdIcon branch.
        val currentIndex = DEFAULT_INDEX
        Logger.log("set frame bitmap:${yearMonth.toMonthLabel()} -> imageIndex:$imageIndex currentIndex:$currentIndex")
        // Visibility is set before the early return, so a nonzero index hides a thirdIcon left
        // visible by an earlier call with 0.
        binding.thirdIcon.isVisible = if (imageIndex == currentIndex) true else false
        if (imageIndex == currentIndex) return
        // The picture name is the index padded to two digits, so 3 loads 03.webp and 12 loads
        // 12.webp, from the folder for yearMonth.
        val file = FileStorage.getFile(context, "daily_challenge/${yearMonth.toMonthLabel()}/pictures", "${imageIndex.toString().padStart(2, '0')}.webp")
        val request = Glide.with(context).load(file)
        // The progress indicator is hidden only on a successful load; on failure it stays as it
        // was.
        request.listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                binding.progressIndicator.hide()
                return false // false를 반환하면 Glide가 target에 이미지를 설정한다.
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                return false // Glide의 기본 실패 처리를 사용한다.
            }
        })
        // Glide loads asynchronously, so the listener runs after this method has returned and
        // logged.
        request.into(binding.secondIcon)
        Logger.log("set image bitmap:${yearMonth.toMonthLabel()} -> index:$imageIndex ${file.absolutePath}")
    }

    fun setYearMonth(yearMonth: Calendar) {
        this.yearMonth = yearMonth
        val file = FileStorage.getFile(context, "daily_challenge/${yearMonth.toMonthLabel()}/pictures", "frame.webp")
        val request = Glide.with(context).load(file)

        request.listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                binding.progressIndicator.hide()
                if (resource != null) {
                    // For example, a frame 600 wide and 900 high gives 900 / 600 = 1.5, the ratio
                    // onLayout compares against.
                    aspectRatio = resource.intrinsicHeight.toFloat() / resource.intrinsicWidth
                    Logger.log("set frame bitmap:${yearMonth.toMonthLabel()} -> size:(${resource.intrinsicWidth}, ${resource.intrinsicHeight})")
                }
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                return false
            }
        })
        // Until this load completes, aspectRatio keeps its previous value, which is 0 on the first
        // call.
        request.into(binding.firstIcon)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
