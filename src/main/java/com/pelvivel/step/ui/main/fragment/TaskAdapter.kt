/*
 * Binds task rows by deriving each row's title, subtitle, icon and action button from the
 * TaskEntity's type, progress, total and state. Taps on the button are routed by state to an
 * optional OnItemDoClickListener. Several decoded type keys get special handling. Four of them
 * show progress from a stored count instead of the item's own progress, one gets a subtitle filled
 * with the remaining count, and the icon is picked per key.
 */
package com.pelvivel.step.ui.main.fragment

import android.text.TextUtils
import com.pelvivel.step.R
import com.pelvivel.step.common.core.base.BaseAdapter
import com.pelvivel.step.databinding.ItemTaskBinding
import kotlin.math.min
import app.ads.AppPrefs
import app.ads.ResUtils
import app.ads.StringDecoder
import app.ads.TaskEntity

class TaskAdapter : BaseAdapter<ItemTaskBinding, TaskEntity>(ItemTaskBinding::inflate) {

    /**
     * Stays null until set, and taps before then do nothing.
     */
    private var onItemDoClick: OnItemDoClickListener? = null

    fun setOnItemDoClickListener(onItemDoClick: OnItemDoClickListener) {
        this.onItemDoClick = onItemDoClick
    }

    override fun convert(binding: ItemTaskBinding, item: TaskEntity, position: Int) {
        // This count comes from preferences and is the same for every row. It is clamped to each
        // item's total, so a count of 5 with total 3 shows 3; the item's own progress is clamped
        // the same way.
        val adClickCount = AppPrefs.getInstance().lastNoticeTime.toInt()
        val redPkgCount = min(adClickCount, item.total)
        val showId = min(item.progress, item.total)
        // Types outside these five keys show the item's own clamped progress. Four of the five
        // show the stored count instead. The remaining key, which also gets the formatted subtitle
        // below, shows the bare title.
        if (!TextUtils.equals(item.type, StringDecoder.decode("DhgJBzkWHglK")) && !TextUtils.equals(item.type, StringDecoder.decode("DhgJBzkWHglI")) && !TextUtils.equals(
                item.type,
                StringDecoder.decode("DhgJBzkWHglO")
            ) && !TextUtils.equals(item.type, StringDecoder.decode("DhgJBzkWHglM")) && !TextUtils.equals(item.type, StringDecoder.decode("DhgJBzkWHglC"))
        ) {
            binding.tvTitle.text = item.title + " " + String.format(
                ResUtils.getString(R.string.task_progress),
                showId,
                item.total
            )
        } else {

            if (TextUtils.equals(item.type, StringDecoder.decode("DhgJBzkWHglI"))) {
                binding.tvTitle.text = item.title + " " + String.format(
                    ResUtils.getString(R.string.task_progress),
                    min(redPkgCount, item.total),
                    item.total
                )
            } else if (TextUtils.equals(item.type, StringDecoder.decode("DhgJBzkWHglO"))) {
                binding.tvTitle.text = item.title + " " + String.format(
                    ResUtils.getString(R.string.task_progress),
                    min(redPkgCount, item.total),
                    item.total
                )
            } else if (TextUtils.equals(item.type, StringDecoder.decode("DhgJBzkWHglM"))) {
                binding.tvTitle.text = item.title + " " + String.format(
                    ResUtils.getString(R.string.task_progress),
                    min(redPkgCount, item.total),
                    item.total
                )
            } else if (TextUtils.equals(item.type, StringDecoder.decode("DhgJBzkWHglC"))) {
                binding.tvTitle.text = item.title + " " + String.format(
                    ResUtils.getString(R.string.task_progress),
                    min(redPkgCount, item.total),
                    item.total
                )
            } else {
                binding.tvTitle.text = item.title
            }
        }

        // For this key the subtitle format is filled with total minus progress, so total 10 and
        // progress 4 gives 6. Other types use the format string as it is.
        if (TextUtils.equals(item.type, StringDecoder.decode("DhgJBzkWHglK"))) {
            val msg = String.format(item.getSubtitleFormat(), item.total - item.progress)
            binding.tvSubtitle.text = msg
        } else {
            binding.tvSubtitle.text = item.getSubtitleFormat()
        }


        // Nine keys map to icons, with four of them sharing ic_task4; any other type falls back to
        // ic_task1.
        val reImg = when (item.type) {
            StringDecoder.decode("DhgJBzkWHglK") -> R.drawable.ic_task1
            StringDecoder.decode("DhgJBzkWHglL") -> R.drawable.ic_task2
            StringDecoder.decode("DhgJBzkWHglI") -> R.drawable.ic_task4
            StringDecoder.decode("DhgJBzkWHglJ") -> R.drawable.ic_task5
            StringDecoder.decode("DhgJBzkWHglO") -> R.drawable.ic_task4
            StringDecoder.decode("DhgJBzkWHglP") -> R.drawable.ic_task6
            StringDecoder.decode("DhgJBzkWHglM") -> R.drawable.ic_task4
            StringDecoder.decode("DhgJBzkWHglN") -> R.drawable.ic_task7
            StringDecoder.decode("DhgJBzkWHglC") -> R.drawable.ic_task4
            else -> R.drawable.ic_task1
        }

        binding.ivRedPackets.setImageResource(reImg);
        // State 0 uses the to-do background with red text. State 1 uses bg_task_toget with white
        // text, and state 2 uses the same look dimmed to 0.3 alpha.
        when (item.state) {
            0 -> {
                binding.tvTaskState.alpha = 1f
                binding.tvTaskState.text = ResUtils.getString(R.string.goto_do_task)
                binding.tvTaskState.background = ResUtils.getDrawable(R.drawable.bg_task_todo)
                binding.tvTaskState.setTextColor(ResUtils.getColor(R.color.color_F83B28))
            }
            1 -> {
                binding.tvTaskState.text = ResUtils.getString(R.string.goto_get_rewart)
                binding.tvTaskState.alpha = 1f
                binding.tvTaskState.background = ResUtils.getDrawable(R.drawable.bg_task_toget)
                binding.tvTaskState.setTextColor(ResUtils.getColor(R.color.white))
            }
            2 -> {
                binding.tvTaskState.text = ResUtils.getString(R.string.finished)
                binding.tvTaskState.alpha = 0.3f
                binding.tvTaskState.background = ResUtils.getDrawable(R.drawable.bg_task_toget)
                binding.tvTaskState.setTextColor(ResUtils.getColor(R.color.white))
            }
        }
        // Reads item.state at tap time and passes only the item's type to the listener method for
        // that state; with no listener set, the tap does nothing.
        binding.tvTaskState.setOnClickListener {
            when (item.state) {
                0 -> onItemDoClick?.onDoTask(item.type)
                1 -> onItemDoClick?.onGetReward(item.type)
                2 -> onItemDoClick?.onTaskFinished(item.type)
            }
        }
    }


    /**
     * Receives taps on the state button, one method per state value, each given the tapped task's
     * type.
     */
    interface OnItemDoClickListener {
        fun onTaskFinished(type: String)

        fun onGetReward(type: String)

        fun onDoTask(type: String)
    }
}
