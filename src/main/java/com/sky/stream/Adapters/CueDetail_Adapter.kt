/*
 * Renders each Cue as a row with a formatted time and a firework name, and colors the row by
 * comparing its position with two indexes read from the HomeViewModel on every bind.
 * onCreateViewHolder inflates the row binding, ViewHolder caches its three views, and
 * onBindViewHolder fills and colors them, calling formatFromMilliseconds for the time text. Rows
 * up to cueGrayIndex are gray, rows after it up to cue_index use the main app color, and the rest
 * are white. The indexes are read only while binding, so a row changes color only when the adapter
 * rebinds it.
 */
package com.sky.stream.Adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralroren.kotlin_practice_project.DataModel.Cue
import com.sky.stream.R
import com.sky.stream.databinding.ShootingTimeDescribeBinding
import com.sky.stream.ui.home.HomeViewModel

class CueDetail_Adapter(
    val context: Context,
    val cueList: List<Cue>?,
    var Main_ViewModel: HomeViewModel
) : RecyclerView.Adapter<CueDetail_Adapter.ViewHolder>() {


    /**
     * Looks up the three views once from the binding, so binding a recycled row only sets text and
     * colors.
     */
    class ViewHolder(binding: ShootingTimeDescribeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val timeLap: TextView = binding.timingLap
        val describetxt: TextView = binding.describeText
        val background: ConstraintLayout = binding.fireBg

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ShootingTimeDescribeBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // A missing or empty event_time shows a zero time; otherwise the shown value comes from
        // event_time_in_seconds, not event_time.
        if (cueList!![position].event_time.isNullOrEmpty()) {
            holder.timeLap.text = ("0m 0.0s")
        }
        else {
            holder.timeLap.text = (formatFromMilliseconds(cueList[position].event_time_in_seconds.toString().toDouble()))
        }

        if (cueList[position].firework_name.isNullOrEmpty()) {
            holder.describetxt.text = ("")
        }
        else {
            holder.describetxt.text = (cueList[position].firework_name)
        }

            // Both branches set the background and text colors on all three views, so a recycled
            // holder never keeps the colors of the row it showed before.
            if (position <= Main_ViewModel.cueGrayIndex){
                Log.d("ColorChangerone","gray index: ${Main_ViewModel.cueGrayIndex}"+" blue: ${Main_ViewModel.cueGrayIndex}")
                holder.background.setBackgroundColor(context.getColor(R.color.color_gray))
                holder.describetxt.setBackgroundColor(context.getColor(R.color.color_gray))
                holder.timeLap.setBackgroundColor(context.getColor(R.color.color_gray))
                holder.describetxt.setTextColor(context.getColor(R.color.colorWhite))
                holder.timeLap.setTextColor(context.getColor(R.color.colorWhite))
            }
            else {
                holder.background.setBackgroundColor(context.getColor(R.color.white))
                holder.describetxt.setBackgroundColor(context.getColor(R.color.white))
                holder.timeLap.setBackgroundColor(context.getColor(R.color.white))
                holder.describetxt.setTextColor(context.getColor(R.color.color_text_list))
                holder.timeLap.setTextColor(context.getColor(R.color.color_text_list))
            }
            // Runs after the gray or white choice and overrides the white case. For cueGrayIndex 2
            // and cue_index 4, rows 0 to 2 are gray, rows 3 and 4 get the main color, and row 5
            // onward stays white. If cue_index is not above cueGrayIndex, no row gets the main
            // color.
            if (position > Main_ViewModel.cueGrayIndex && position <= Main_ViewModel.cue_index) {
                Log.d("ColorChangerone","gray1 index: ${Main_ViewModel.cueGrayIndex}"+" blue1: ${Main_ViewModel.cueGrayIndex}")
                holder.background.setBackgroundColor(context.getColor(R.color.main_app_color))
                holder.describetxt.setBackgroundColor(context.getColor(R.color.main_app_color))
                holder.timeLap.setBackgroundColor(context.getColor(R.color.main_app_color))
                holder.describetxt.setTextColor(context.getColor(R.color.colorWhite))
                holder.timeLap.setTextColor(context.getColor(R.color.colorWhite))

        }

    }

    /**
     * cueList is asserted non-null here and in onBindViewHolder, so the adapter needs a list, not
     * null.
     */
    override fun getItemCount() = cueList!!.size

    /**
     * Treats its argument as seconds. For example, 75.37 becomes 75370, is truncated to 75300, and
     * gives 1 minute, 15 seconds and 3 tenths, formatted as " 1m 15.3s" with the minutes padded to
     * width two. Minutes wrap at 60, so whole hours are dropped.
     */
    fun formatFromMilliseconds(milliseconds: Double): String {
        // scaled by 1000 and truncated to whole tenths of a second
        val ms = (((milliseconds * 1000).toFloat() / 100).toInt() * 100).toFloat().toInt()
        val tenthsOfSecond = ms % 1000 / 10 / 10
        val seconds = ms / 1000 % 60
        val minutes = ms / (1000 * 60) % 60

        return "%2dm %02d.%01ds".format(minutes, seconds, tenthsOfSecond)
    }

}
