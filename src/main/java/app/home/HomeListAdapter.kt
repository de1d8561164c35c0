/*
 * Shows the home screen's puzzle path as a RecyclerView list. It has one header row, the completed
 * rows, an optional current row and an optional next row, then a shrinking number of ahead rows
 * and a menu row as footer. Callers change the list through suspend functions that join the
 * previous pendingUpdate job and then launch the mutation and its notify calls on the main
 * dispatcher, so the steps run in call order. Every view type is derived from position arithmetic
 * over the section sizes. Each bound holder registers a colour observer once, and the adapter
 * removes all of them when it is detached.
 */
package app.home

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import logging.Logger2 as Logger
import app.progress.StageSelector.StagePuzzle
import app.ui.binding.DividerLayoutBinding
import app.ui.binding.HomePuzzleCardBinding
import app.ui.binding.HomePuzzleSoundCardBinding
import app.ui.binding.ProgressPuzzleItemBinding
import app.ui.binding.PuzzleItemAnimationBinding
import app.ui.binding.ToolbarIconsBinding
import theme.ColorChangeListener
import theme.ColorSelector
import theme.ColorSelector.ColorScheme
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.SudokuApplication
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.max

/**
 * The constructor calls list.first(), so the initial stage list must not be empty or construction
 * throws NoSuchElementException.
 */
internal class HomeListAdapter(private val context: Context, list: List<StagePuzzle>, val onItemClick: (Int, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The last launched main-thread update. setHomeItems, setCurrentItem and awaitPendingUpdate
     * join it before replacing it, and onEndNextAnimation joins it before running, so notify calls
     * never interleave with a half-applied earlier change.
     */
    private var pendingUpdate: Job? = null

    init {
        // RecyclerView holds back restoring the saved scroll position until this adapter reports
        // at least one item.
        setStateRestorationPolicy(StateRestorationPolicy.PREVENT_WHEN_EMPTY)
    }

    /**
     * The header and footer each take exactly one position, and all position arithmetic below
     * subtracts these counts.
     */
    private val headerCount = 1
    private val footerCount = 1

    /**
     * A one-shot flag: the next bind of the current row reads it and resets it to false.
     */
    private var highlightCurrent = false
    @JvmField
    var currentItem: HomeItem? = null

    @JvmField
    var nextItem: HomeItem? = null
    /**
     * The level used for the next row when nextItem is null or has no level.
     */
    var nextLevel = list.first().level

    fun getCurrentPosition(): Int {
        // Gives the position just before the ahead rows. Example: 1 header, 2 completed rows, a
        // current row, no next row, 3 ahead rows and the footer make itemCount 8, so the result is
        // 8 - 3 - 1 - 1 = 4... adjusted: positions are 0 header, 1-2 completed, 3 current, 4-6
        // ahead, 7 menu, and 8 - 3 - 1 - 1 = 3 is the current row.
        return itemCount - aheadCount - 1 - footerCount
    }

    /**
     * Starts at 3 and is only ever lowered by setHomeItems, never raised.
     */
    private var aheadCount: Int = 3
    val completedItems = ArrayList<HomeItem>()
    /** The completed rows, as Java reads them. */
    @JvmField val items = completedItems
    /**
     * The ahead rows read their level from this list by index, so it must hold at least aheadCount
     * entries whenever ahead rows are bound.
     */
    val aheadItems = list.map { item -> item.copy() }.toMutableList()

    /**
     * Holds the last holder bound as the current row. The animation functions act on this holder.
     */
    var currentHolder: CurrentItemViewHolder? = null
    // Завершается, как только onBindViewHolder привяжет currentHolder
    private val bindJob: Job = CoroutineScope(Dispatchers.Default).launch {
        while (currentHolder == null) {
            delay(100)
        }
    }

    /**
     * Returns as soon as the update is launched, without waiting for it to finish. An empty list
     * is ignored. The ahead count can only shrink here, and a newAheadCount of 0 also removes the
     * current row.
     */
    suspend fun setHomeItems(list: List<HomeItem>, newAheadCount: Int) {
        if (list.isEmpty()) return

        // Wait for the previous update, then queue this one on the main thread, where RecyclerView
        // notify calls belong.
        pendingUpdate?.join()
        pendingUpdate = CoroutineScope(Dispatchers.Main).launch {
            Logger.log("setItem -> size: ${completedItems.size} new: ${list.size}")
            completedItems.apply {
                when {
                    // First fill: the rows are inserted just after the header, and everything
                    // after them is marked as changed.
                    size == 0 -> {
                        addAll(list)
                        notifyItemRangeInserted(headerCount, list.size)
                        notifyItemRangeChanged(1 + list.size, itemCount - list.size)
                    }

                    // Same length: only rows whose puzzleId or status differ are replaced and
                    // rebound. Identical rows keep their views.
                    list.size == size -> {
                        forEachIndexed { index, homeItem ->
                            val item = list[index]

                            if (item.puzzleId != homeItem.puzzleId || item.status != homeItem.status) {
                                set(index, item)
                                notifyItemChanged(index + headerCount)
                                Logger.log("item updated -> index: $index")
                            }
                        }
                    }

                    else -> {
                        // Different length: the overlapping range is reported as changed, and the
                        // tail is reported as inserted or removed. Example: going from 3 rows to 5
                        // changes positions 1-3 and inserts 2 rows at position 4.
                        val size = size
                        clear()
                        addAll(list)

                        when {
                            list.size > size -> {
                                notifyItemRangeChanged(headerCount, size)
                                notifyItemRangeInserted(headerCount + size, list.size - size)
                            }

                            else -> {
                                notifyItemRangeChanged(headerCount, list.size)
                                notifyItemRangeRemoved(headerCount + list.size, size - list.size)
                            }
                        }

                        notifyItemRangeChanged(list.size, itemCount - list.size)
                    }
                }
            }

            // Lowers aheadCount so that one fewer ahead row is shown than newAheadCount, with a
            // floor of 0. Example: aheadCount 3 and newAheadCount 2 give 1 - 3 = -2. With an old
            // itemCount of 8, the new itemCount is 6, so positions 5-6 are removed and the menu,
            // now at 5, is rebound.
            val difference = max(newAheadCount - 1, 0) - aheadCount
            if (difference < 0) {
                aheadCount += difference
                notifyItemRangeRemoved(itemCount - footerCount, abs(difference))
                notifyItemChanged(itemCount - footerCount)
            }

            // The position is read while currentItem is still set, so it points at the current
            // row. After the removal, itemCount - 1 is the menu, which rebinds to its
            // no-current-item icons.
            if (newAheadCount == 0) {
                val position = getCurrentPosition()
                currentItem = null
                notifyItemRemoved(position)
                notifyItemChanged(itemCount - footerCount)
            }
        }
    }

    /**
     * Replaces the current row's item and sets whether its next bind runs the highlight path. Only
     * a change is notified, from the current position to the end, so the menu icons also refresh.
     */
    suspend fun setCurrentItem(item: HomeItem?, highlight: Boolean) {
        pendingUpdate?.join()
        pendingUpdate = CoroutineScope(Dispatchers.Main).launch {
            highlightCurrent = highlight
            currentItem = item
            notifyItemRangeChanged(getCurrentPosition(), itemCount - getCurrentPosition())
        }
    }

    /**
     * The view work after the joins runs in the caller's context, so the caller must be on the
     * main thread. The current row must have been bound with a non-null item, or the !! throws.
     */
    suspend fun startCompletionAnimation(onEnd: () -> Unit) {
        bindJob.join()

        val holder = currentHolder!!

        val puzzleItemView = holder.binding.puzzleItemView
        val puzzleItem = holder.currentItem!!

        // Disables the puzzle view before the animation starts.
        puzzleItemView.disabled = true
        val a = AnimationUtils.loadAnimation(puzzleItemView.context, R.anim.puzzle_completed_fallback)

        // Для головоломки в статусе Playing сначала анимируются короны
        if (puzzleItem.status == PuzzleStatus.Playing) {
            a.setAnimationListener(PuzzleItemAnimationEndListener(puzzleItemView, puzzleItem, onEnd))
            // The same Animation instance runs on all three crowns for 250 ms, and its listener
            // receives onEnd.
            a.duration = 250
            puzzleItemView.binding.crownOne.startAnimation(a)
            puzzleItemView.binding.crownTwo.startAnimation(a)
            puzzleItemView.binding.crownThree.startAnimation(a)

        } else {
            // Hides the badge, then lets the puzzle view run its own completion animation, which
            // receives onEnd.
            puzzleItemView.binding.badge.isVisible = false
            puzzleItemView.startCompletionAnimation(puzzleItem, onEnd)
        }
    }

    /**
     * Reveals the flag icons that the current-row bind hid and slides them up into place. onEnd
     * fires only from extraIcon's end action.
     */
    suspend fun startFlagAnimation(onEnd: () -> Unit) {
        bindJob.join()
        val holder = currentHolder!!

        // Флаг видим и смещён вниз на 30% своей высоты
        holder.binding.bottomIcon.alpha = 1f
        holder.binding.extraIcon.alpha = 1f
        // Example: a measured height of 100 px gives a 30 px start offset. Before the first layout
        // the height is 0, so there is no offset.
        val offset = holder.binding.bottomIcon.measuredHeight * 0.3f
        holder.binding.bottomIcon.translationY = offset
        holder.binding.extraIcon.translationY = offset

        // The ViewPropertyAnimator calls start on their own once they are configured.
        CoroutineScope(Dispatchers.Main).launch {
            holder.binding.bottomIcon.animate().translationY(0f)
            holder.binding.extraIcon.animate().translationY(0f).withEndAction { onEnd() }
        }
    }

    /** Replaces the stages ahead, e.g. with those stored after a completion. */
    fun setItems(list: List<StagePuzzle>) {
        // Copies the given stages in place but notifies nothing, so reloadItems or another notify
        // is needed to show them.
        aheadItems.clear()
        aheadItems.addAll(list.map { it.copy() })
    }

    /** Rebinds the rows from the current one to the end. */
    fun reloadItems() {
        notifyItemRangeChanged(getCurrentPosition(), itemCount - getCurrentPosition())
    }

    /** The next row has appeared: it becomes the current row. */
    suspend fun onEndNextAnimation() {
        pendingUpdate?.join()
        // Unlike the launch-based setters, this waits until the swap has run on the main thread.
        // It rebinds from position completedItems.size - 1 to the end. With two completed rows,
        // that range is position 1 through the menu.
        withContext(Dispatchers.Main) {
            currentItem = nextItem
            nextItem = null
            notifyItemRangeChanged(completedItems.size - 1, itemCount - completedItems.size + 1)
        }
    }

    /**
     * Example: 2 completed rows, a current row, no next row and 3 ahead rows give 1 + 2 + 1 + 0 +
     * 3 + 1 = 8.
     */
    override fun getItemCount() = headerCount + completedItems.size + (if (currentItem == null) 0 else 1) + (if (nextItem == null) 0 else 1) + aheadCount + footerCount

    /**
     * The checks run in order, so the menu wins over the ahead range at the last position.
     */
    override fun getItemViewType(position: Int) = when {
        position == 0 -> VIEW_TYPE_EMPTY_HEADER
        position == itemCount - 1 -> VIEW_TYPE_MENU
        // With itemCount 8 and aheadCount 3, positions 4-6 are ahead rows and position 7 is the
        // menu.
        position >= itemCount - aheadCount - 1 -> VIEW_TYPE_AHEAD
        position <= completedItems.size -> VIEW_TYPE_COMPLETED
        // The next row exists only while nextItem is set and sits right before the ahead rows.
        // With itemCount 9, it is position 4, and position 3 stays the current row.
        nextItem != null && position >= itemCount - aheadCount - 2 -> VIEW_TYPE_NEXT
        else -> VIEW_TYPE_CURRENT
    }

    /**
     * Every view type ends by making sure its holder's colour observer is registered.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, itemPosition: Int) {
        val vh = holder as BaseViewHolder
        when (getItemViewType(itemPosition)) {
            VIEW_TYPE_EMPTY_HEADER -> {
                vh.bind(null, itemPosition)

                Logger.log("position:$itemPosition - VIEW_TYPE_FIRST")
            }

            VIEW_TYPE_COMPLETED -> {
                val itemIndex = itemPosition - headerCount
                val item = completedItems[itemIndex]
                vh.bind(item, itemPosition)
            }

            VIEW_TYPE_CURRENT -> {
                vh as CurrentItemViewHolder

                // Records the holder, which completes bindJob and gives the animation functions
                // their target.
                currentHolder = vh
                val item = currentItem
                val hgh = highlightCurrent
                vh.currentItem = item
                // The flag icons start hidden. Only startFlagAnimation makes them visible again.
                vh.binding.bottomIcon.alpha = 0f
                vh.binding.extraIcon.alpha = 0f

                // Resets the scale so a recycled holder starts unscaled.
                vh.binding.contentLayout.scaleX = 1f
                vh.binding.contentLayout.scaleY = 1f
                // Highlight path: the puzzle view fades to 0 over 50 ms while the progress
                // indicator shows. The item and position go to ItemBindingFunction inside the end
                // action. The plain path binds the level at once.
                if (hgh) {
                    val coroutineInterpolator = ItemBindingFunction(vh, itemPosition, item)

                    vh.binding.progressIndicator.isVisible = true

                    vh.binding.puzzleItemView.animate()
                        .alpha(0f)
                        .setDuration(50)
                        .withEndAction(EndActionRunnable(coroutineInterpolator, vh.binding.puzzleItemView, vh, 2))
                } else {
                    vh.binding.progressIndicator.isVisible = false
                    vh.bindLevel(itemPosition, item?.level)
                }

                // Clears the flag so only the first bind after setCurrentItem(..., true) takes the
                // highlight path.
                highlightCurrent = false

                Logger.log("position:$itemPosition - VIEW_TYPE_CURRENT")
            }

            VIEW_TYPE_NEXT -> {
                vh as NextItemViewHolder

                val item = nextItem
                val level = nextLevel
                // Uses the next item's level when there is one, and otherwise nextLevel.
                val castle = castleImageResourceIds((item?.level ?: level))

                val coroutineFunction = LaunchCoroutineFunction(this)

                // The row starts at 0.8 scale, which ScaleUpdateListener grows to 1. The puzzle
                // view and badge start fully visible for progressAnimator to fade from 1 to 0.
                vh.binding.contentLayout.scaleX = 0.8f
                vh.binding.contentLayout.scaleY = 0.8f
                vh.binding.bottomIcon.alpha = 1f
                vh.binding.badgeIcon.alpha = 1f
                vh.binding.puzzleItemView.alpha = 1f
                vh.binding.puzzleItemView.setItem(null)

                vh.binding.animationView.apply {

                    isVisible = false
                    cancelAnimation()
                }

                vh.binding.subtitleText.text = itemPosition.toString()
                vh.binding.leftIcon.setImageResource(castle.bodyResId)
                vh.binding.topIcon.setImageResource(castle.overlayResId)
                vh.binding.rightIcon.setImageResource(castle.colorResId)
                vh.binding.bottomIcon.setImageResource(castle.overlayResId)

                val colorSelector = ColorSelector.colorSelector
                vh.applyColors(colorSelector.colors[colorSelector.selectedIndex])

                // This animator is built here but not started. It goes only into
                // RestartingAnimatorListener, which is attached to the scale animator below.
                val progressAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                    addUpdateListener { vh.binding.puzzleItemView.alpha = it.animatedValue as Float; vh.binding.badgeIcon.alpha = it.animatedValue as Float }
                    addListener(PuzzleCompletionAnimatorListener(vh, item, coroutineFunction))
                }

                ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener(ScaleUpdateListener(vh.binding.contentLayout.scaleX, 1f, vh))
                    addListener(RestartingAnimatorListener(progressAnimator))
                }.start()

                Logger.log("position:$itemPosition - VIEW_TYPE_NEXT -> aheadItems:$aheadItems -> nextLevel:${nextLevel.level}")
            }

            VIEW_TYPE_AHEAD -> {
                // Maps the position to an index in aheadItems. With itemCount 8 and aheadCount 3,
                // position 4 gives 4 - (8 - 3 - 1) = 0.
                val index = itemPosition - (itemCount - aheadCount - footerCount)
                val level = aheadItems[index].level
                vh as AheadItemViewHolder
                vh.binding.subtitleText.text = itemPosition.toString()

                val colorSelector = ColorSelector.colorSelector
                vh.applyColors(colorSelector.colors[colorSelector.selectedIndex])

                val castle = castleImageResourceIds(level)
                vh.binding.leftIcon.setImageResource(castle.bodyResId)
                vh.binding.topIcon.setImageResource(castle.overlayResId)
                vh.binding.rightIcon.setImageResource(castle.colorResId)
                vh.binding.bottomIcon.setImageResource(castle.overlayResId)

                Logger.log("position:$itemPosition - VIEW_TYPE_AHEAD -> aheadItems:$aheadItems -> pos:$index level:${level.level}")
            }

            VIEW_TYPE_MENU -> {
                vh as LastItemViewHolder

                // Without a current item the menu shows only iconThree. With one, it shows iconOne
                // and iconTwo.
                if (currentItem == null) {
                    vh.binding.iconOne.isVisible = false
                    vh.binding.iconTwo.isVisible = false
                    vh.binding.iconThree.isVisible = true
                } else {
                    vh.binding.iconOne.isVisible = true
                    vh.binding.iconTwo.isVisible = true
                    vh.binding.iconThree.isVisible = false
                }

                val colorSelector = ColorSelector.colorSelector
                vh.applyColors(colorSelector.colors[colorSelector.selectedIndex])

                Logger.log("position:$itemPosition - VIEW_TYPE_LAST")
            }
        }

        // Each holder's listener is registered once, and each registration is kept so
        // onDetachedFromRecyclerView can remove them all.
        if (vh.colorListener !in colorListeners) {
            SudokuApplication.addColorObserver(vh.colorListener)
            colorListeners.add(vh.colorListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_EMPTY_HEADER -> {
                val binding = DividerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FirstItemViewHolder(binding)
            }

            VIEW_TYPE_COMPLETED -> {
                val binding = HomePuzzleSoundCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SoundPuzzleItemViewHolder(context, binding, HomeAdapterIntPairCallback(this))
            }

            VIEW_TYPE_CURRENT -> {
                val binding = ProgressPuzzleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CurrentItemViewHolder(context, binding, HomeAdapterIntPairCallbackAlt(this))
            }

            VIEW_TYPE_NEXT -> {
                val binding = PuzzleItemAnimationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NextItemViewHolder(context, binding)
            }

            VIEW_TYPE_AHEAD -> {
                val binding = HomePuzzleCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AheadItemViewHolder(context, binding)
            }

            VIEW_TYPE_MENU -> {
                val binding = ToolbarIconsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LastItemViewHolder(binding)
            }
            else -> throw IndexOutOfBoundsException()
        }
    }

    /**
     * Holds every colour observer registered from onBindViewHolder, so detaching can unregister
     * them all.
     */
    private val colorListeners = ArrayList<ColorChangeListener>()

    /**
     * Unregisters the observers and empties the list. If the adapter is attached again, holders
     * register anew on their next bind.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        colorListeners.forEach { observer ->
            SudokuApplication.removeColorObserver(observer)
        }
        colorListeners.clear()
    }

    /**
     * Every holder has one colour listener instance for its whole life. An object expression
     * compares by identity, so the contains check in onBindViewHolder registers each holder only
     * once.
     */
    internal open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        open fun bind(item: HomeItem?, position: Int) {
            val colorSelector = ColorSelector.colorSelector
            applyColors(colorSelector.colors[colorSelector.selectedIndex])
        }

        open fun applyColors(colors: ColorScheme) {}

        /**
         * Reapplies colours whenever the app-wide scheme changes, through the subclass override.
         */
        val colorListener = object : ColorChangeListener {
            override fun onColorChanged(colors: ColorScheme) {
                applyColors(colors)
            }
        }
    }
    internal class FirstItemViewHolder(val binding: DividerLayoutBinding) : BaseViewHolder(binding.root) {

        override fun applyColors(colors: ColorScheme) {
            binding.secondDivider.backgroundTintList = ColorStateList.valueOf(colors.tint)
        }
    }

    internal class CurrentItemViewHolder(private val context: Context, val binding: ProgressPuzzleItemBinding, private val onItemClick: (Int, Int) -> Unit) : BaseViewHolder(binding.root) {

        var currentItem: HomeItem? = null

        init {
            binding.contentLayout.pivotX = 0F
            // Scaling anchors on the left edge, at a height given by the difference between the
            // two dimensions.
            binding.contentLayout.pivotY = context.resources.getDimension(R.dimen.extended_separator_icon_default_size) - context.resources.getDimension(R.dimen.home_puzzle_castle_offset)
        }

        override fun applyColors(colors: ColorScheme) {
            binding.progressIndicator.setIndicatorColor(colors.iconTint)
            binding.puzzleItemView.setViewColor(colors)
            binding.rightIcon.imageTintList = ColorStateList.valueOf(colors.iconTint)
            binding.extraIcon.imageTintList = ColorStateList.valueOf(colors.iconTint)
            binding.topIcon.imageTintList = ColorStateList.valueOf(colors.tint)
            binding.shadowView.backgroundTintList = ColorStateList.valueOf(colors.tint)
            binding.titleText.setTextColor(colors.textColor)
            binding.subtitleText.setTextColor(colors.textColor)
        }

        /**
         * Expects vh.currentItem to be set before the call, because the puzzle view and click
         * handler read it rather than taking the level's item.
         */
        fun bindLevel(itemPosition: Int, level: PuzzleLevel?) {
            binding.puzzleItemView.setItem(currentItem)
            binding.subtitleText.text = itemPosition.toString()

            if (level != null) {
                val castle = castleImageResourceIds(level)
                binding.leftIcon.setImageResource(castle.bodyResId)
                binding.topIcon.setImageResource(castle.overlayResId)
                binding.rightIcon.setImageResource(castle.colorResId)
                binding.bottomIcon.setImageResource(castle.flagResId)
                binding.extraIcon.setImageResource(castle.flagColorResId)
            }

            // The click handler captures this bind's position. Clicks while currentItem is null do
            // nothing.
            binding.soundButton.setOnClick {
                currentItem?.let {
                    Logger.log("click puzzle -> ${it.puzzleId}")
                    onItemClick(it.puzzleId, itemPosition)
                }
            }

            val colorSelector = ColorSelector.colorSelector
            applyColors(colorSelector.colors[colorSelector.selectedIndex])
        }

        companion object {
            const val placeholder = 0
        }
    }

    internal class SoundPuzzleItemViewHolder(context: Context, val binding: HomePuzzleSoundCardBinding, private val onItemClick: (Int, Int) -> Unit) : BaseViewHolder(binding.root) {

        var currentItem: HomeItem? = null

        init {
            binding.contentLayout.pivotX = 0F
            binding.contentLayout.pivotY = context.resources.getDimension(R.dimen.extended_separator_icon_default_size) - context.resources.getDimension(R.dimen.home_puzzle_castle_offset)
        }

        override fun applyColors(colors: ColorScheme) {
            binding.puzzleItemView.setViewColor(colors)
            binding.rightIcon.imageTintList = ColorStateList.valueOf(colors.iconTint)
            binding.extraIcon.imageTintList = ColorStateList.valueOf(colors.iconTint)
            binding.topIcon.imageTintList = ColorStateList.valueOf(colors.tint)
            binding.shadowView.backgroundTintList = ColorStateList.valueOf(colors.tint)
            binding.titleText.setTextColor(colors.textColor)
            binding.subtitleText.setTextColor(colors.textColor)
        }

        /**
         * Stores the item so the click handler sends the puzzleId of whatever row the holder last
         * bound.
         */
        override fun bind(item: HomeItem?, position: Int) {
            currentItem = item
            binding.puzzleItemView.setItem(item)
            binding.subtitleText.text = position.toString()

            binding.soundButton.setOnClick {
                currentItem?.let {
                    Logger.log("click puzzle -> ${it.puzzleId}")
                    onItemClick(it.puzzleId, position)
                }
            }

            // Castle images change only when the item has a level. Otherwise the images from the
            // previous binding stay.
            item?.level?.let { level ->
                val castle = castleImageResourceIds(level)
                binding.leftIcon.setImageResource(castle.bodyResId)
                binding.topIcon.setImageResource(castle.overlayResId)
                binding.rightIcon.setImageResource(castle.colorResId)
                binding.bottomIcon.setImageResource(castle.flagResId)
                binding.extraIcon.setImageResource(castle.flagColorResId)
            }

            val colorSelector = ColorSelector.colorSelector
            applyColors(colorSelector.colors[colorSelector.selectedIndex])
        }
    }

    internal class NextItemViewHolder(private val context: Context, val binding: PuzzleItemAnimationBinding) : BaseViewHolder(binding.root) {

        init {
            binding.puzzleItemView.setItem(null)
            // Unlike the current and completed rows, the horizontal pivot here is a dimension
            // rather than 0.
            binding.contentLayout.pivotX = context.resources.getDimension(R.dimen.home_puzzle_completed_item_icon_size)
            binding.contentLayout.pivotY = context.resources.getDimension(R.dimen.extended_separator_icon_default_size) - context.resources.getDimension(R.dimen.home_puzzle_castle_offset)
        }

        override fun applyColors(colors: ColorScheme) {
            binding.puzzleItemView.setViewColor(colors)
            binding.rightIcon.imageTintList = ColorStateList.valueOf(colors.iconTint)
            binding.topIcon.imageTintList = ColorStateList.valueOf(colors.tint)
            binding.divider.backgroundTintList = ColorStateList.valueOf(colors.tint)
            binding.titleText.setTextColor(colors.textColor)
            binding.subtitleText.setTextColor(colors.textColor)
        }

        companion object {
            const val placeholder = 0
        }
    }
    internal class AheadItemViewHolder(context: Context, val binding: HomePuzzleCardBinding) : BaseViewHolder(binding.root) {

        init {
            binding.puzzleItemView.setItem(null)

            binding.contentLayout.pivotX = context.resources.getDimension(R.dimen.home_puzzle_completed_item_icon_size)
            binding.contentLayout.pivotY = context.resources.getDimension(R.dimen.extended_separator_icon_default_size) - context.resources.getDimension(R.dimen.home_puzzle_castle_offset)
        }

        override fun applyColors(colors: ColorScheme) {
            binding.puzzleItemView.setViewColor(colors)
            binding.rightIcon.imageTintList = ColorStateList.valueOf(colors.iconTint)
            binding.topIcon.imageTintList = ColorStateList.valueOf(colors.tint)
            binding.shadowView.backgroundTintList = ColorStateList.valueOf(colors.tint)
            binding.titleText.setTextColor(colors.textColor)
            binding.subtitleText.setTextColor(colors.textColor)
        }
    }
    /**
     * The footer row. The adapter toggles its icons on bind, and this holder handles only their
     * tint.
     */
    internal class LastItemViewHolder(val binding: ToolbarIconsBinding) : BaseViewHolder(binding.root) {

        override fun applyColors(colors: ColorScheme) {
            binding.iconTwo.imageTintList = ColorStateList.valueOf(colors.tint)
            binding.shadowView.backgroundTintList = ColorStateList.valueOf(colors.tint)
        }
    }

    companion object {

        private const val VIEW_TYPE_EMPTY_HEADER = 1
        private const val VIEW_TYPE_COMPLETED = 2
        private const val VIEW_TYPE_CURRENT = 3
        private const val VIEW_TYPE_NEXT = 4
        private const val VIEW_TYPE_AHEAD = 5
        private const val VIEW_TYPE_MENU = 6

        /**
         * Waits for the pending update, then queues a rebind from the current position to the end
         * without changing any state. It does not wait for that rebind to finish.
         */
        suspend fun awaitPendingUpdate(adapter: HomeListAdapter) {
            adapter.pendingUpdate?.join()
            adapter.pendingUpdate = CoroutineScope(Dispatchers.Main).launch {
                adapter.notifyItemRangeChanged(adapter.getCurrentPosition(), adapter.itemCount - adapter.getCurrentPosition())
            }
        }
    }
}
