/*
 * Lists MoodData records as detail rows, each optionally headed by a day title, and reports row
 * clicks to a MoodItemClickListener. The caller passes the moods and a parallel list of Boolean
 * flags, and the flag at a position decides whether that row carries the day heading. Each bind
 * formats moodTime twice through a Joda DateTime. It also looks up the label, the card icon and
 * the avatar icon by the integer mood score. config.useAlternativeIcons chooses between the normal
 * and the alternative icon arrays.
 */
package com.daldania.businesscalendars.calendar.adapters.mood

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.b
import com.simplemobiletools.commons.extensions.e
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.mooddatabase.MoodData
import com.daldania.businesscalendars.calendar.databinding.ItemMoodDetailBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.helpers.avatarIconIds
import com.daldania.businesscalendars.calendar.helpers.avatarIconIdsAlt
import com.daldania.businesscalendars.calendar.helpers.cardIconIds
import com.daldania.businesscalendars.calendar.helpers.cardIconIdsAlt
import com.daldania.businesscalendars.calendar.helpers.moodColorLabelIds
import org.joda.time.DateTime
import java.text.SimpleDateFormat

class MoodDetailAdapter(
    private val context: Context,
    allMood: ArrayList<MoodData>,
    allCheckShowDay: ArrayList<Boolean>,
    private val listener: MoodItemClickListener
) : RecyclerView.Adapter<MoodDetailAdapter.ViewHolder>() {
    private val moods = allMood
    /**
     * showDayFlags is indexed with the same position as moods, so it must have at least as many
     * entries as moods.
     */
    private val showDayFlags = allCheckShowDay
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMoodDetailBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * The row count comes from moods alone; showDayFlags does not change it.
     */
    override fun getItemCount() = moods.size

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("MoodData",moods[position].toString())
        // the day title is only shown where the flag for this position is set
        if(showDayFlags[position]){
            // The heading pattern gives the full weekday name, a comma, the two-digit day and the
            // full month name in the default locale, with no year.
            holder.binding.tvEventQuantity.text = SimpleDateFormat("EEEE, dd MMMM").format(DateTime(moods[position].moodTime).toDate())
            holder.binding.tvEventQuantity.e()
            holder.binding.tvEventQuantity.setTextColor(
                ContextCompat.getColor(context,
                    if (context.config.isDarkTheme) R.color.dark_theme_text else R.color.light_theme_text
                )
            )
        }else {
            // Both branches act on the heading view, so a recycled holder does not keep what e()
            // set during an earlier bind.
            holder.binding.tvEventQuantity.a()
        }
        // moodScores, as an Int, indexes moodColorLabelIds and both card and avatar icon arrays, so
        // it must lie within the range of each.
        holder.binding.tvEventQuantity0.text = context.getString(moodColorLabelIds[moods[position].moodScores.toInt()])
        // The time is shown as 24-hour hours and minutes.
        holder.binding.tvEventQuantity1.text = SimpleDateFormat("HH:mm").format(DateTime(moods[position].moodTime).toDate())

        // For example, with a score of 2 and useAlternativeIcons set, the card uses
        // cardIconIdsAlt[2] and the avatar uses avatarIconIdsAlt[2]. The label is
        // moodColorLabelIds[2] either way.
        if (context.config.useAlternativeIcons) {
            holder.binding.imgAdd.setImageResource(cardIconIdsAlt[moods[position].moodScores.toInt()])
        } else {
            holder.binding.imgAdd.setImageResource(cardIconIds[moods[position].moodScores.toInt()])
        }

        holder.binding.icon.setImageResource(if (context.config.useAlternativeIcons) avatarIconIdsAlt[moods[position].moodScores.toInt()] else avatarIconIds[moods[position].moodScores.toInt()])
        holder.binding.tvEventQuantity2.text = moods[position].moodDescription
        // b receives true only when moodDescription is empty.
        holder.binding.tvEventQuantity2.b(moods[position].moodDescription.isEmpty())
        // A click on linearLayout hands the MoodData at the bound position to the listener. The
        // position itself is not passed on.
        holder.binding.linearLayout.setOnClickListener { notifyItemClicked(position, it) }
    }

    private fun notifyItemClicked(position: Int, view: View) {
        listener.onMoodClick(moods[position])
    }

    class ViewHolder(val binding: ItemMoodDetailBinding) : RecyclerView.ViewHolder(binding.root)

    interface MoodItemClickListener {
        fun onMoodClick(moodData: MoodData)
    }
}
