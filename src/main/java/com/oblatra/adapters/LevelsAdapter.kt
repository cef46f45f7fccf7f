/*
 * Shows one row per entry of levelsDetails, each labelled with its 1-based level number. Each bind
 * resets the recycled row, then picks one of three states: the row matching currentLevel gets an
 * open lock, a finished level gets a row of filled stars, and any other row is dimmed and
 * disabled. Tapping an enabled row passes its level number to one shared DialogPracticeOrPass and
 * shows it.
 */
package com.oblatra.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.oblatra.MainActivity
import com.oblatra.R
import com.oblatra.databinding.LevelItemBinding
import com.oblatra.dialogs.DialogPracticeOrPass
import com.oblatra.helpers.Helper
import com.oblatra.helpers.Level

class LevelsAdapter(
    private val context: Context?, private val levelsDetails: ArrayList<Level>?,
    private val currentLevel: Int?
) : RecyclerView.Adapter<LevelsAdapter.Holder>() {

    private var practiceOrPassDialog: DialogPracticeOrPass? = null

    /**
     * With a null context no dialog is built, so tapping a row shows nothing.
     */
    init {
        context?.let {
            practiceOrPassDialog = DialogPracticeOrPass(context as? MainActivity)
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.level_item, parent, false)
        return Holder(v)
    }

    override fun onBindViewHolder(viewHolder: Holder, @SuppressLint("RecyclerView") position: Int) {
        val binding = LevelItemBinding.bind(viewHolder.itemView)
        val inflater = LayoutInflater.from(context)
        // Inflated fresh on every bind but attached only for finished levels; because it is new,
        // stars not filled below keep the look the level_stars layout gives them.
        val imageView = inflater.inflate(R.layout.level_stars, binding?.secondLinearLayout, false)
        binding?.LevelNameTV?.text = (position + 1).toString()
        // A recycled row starts as the layout gives it. Clearing first keeps rebinding from
        // stacking more than one star row.
        binding?.secondLinearLayout?.removeAllViews()
        // A recycled row may still be dimmed or unlocked from its last bind, and only some
        // branches below set these values.
        binding?.root?.alpha = 1F
        binding?.LockIC?.setImageResource(android.R.drawable.ic_lock_lock)
        // Positions are 0-based and levels 1-based: with currentLevel 3, the row at position 2
        // shows label 3 and the open lock. This check runs before isFinished, so the current level
        // never shows stars.
        if (currentLevel != null && position + 1 == currentLevel)
            try {
                binding?.LockIC?.setImageResource(R.drawable.ic_lock_open_black_24dp)
                binding?.root?.isEnabled = true
            } catch (exception: Exception) {
                exception.stackTrace
            }
        else {
            if (levelsDetails?.get(position)?.isFinished == 1) {
                binding?.secondLinearLayout?.addView(imageView)
                binding?.root?.isEnabled = true
                // A star count outside 1 to 3 fills no star.
                when (levelsDetails.get(position)?.stars) {
                    1 -> {
                        binding?.secondLinearLayout?.findViewById<ImageView>(R.id.FirstStar)
                            ?.setImageResource(R.drawable.ic_star_black_24dp)
                    }
                    2 -> {
                        binding?.secondLinearLayout?.findViewById<ImageView>(R.id.FirstStar)
                            ?.setImageResource(R.drawable.ic_star_black_24dp)
                        binding?.secondLinearLayout?.findViewById<ImageView>(R.id.SecondStar)
                            ?.setImageResource(R.drawable.ic_star_black_24dp)
                    }
                    3 -> {
                        binding?.secondLinearLayout?.findViewById<ImageView>(R.id.FirstStar)
                            ?.setImageResource(R.drawable.ic_star_black_24dp)
                        binding?.secondLinearLayout?.findViewById<ImageView>(R.id.SecondStar)
                            ?.setImageResource(R.drawable.ic_star_black_24dp)
                        binding?.secondLinearLayout?.findViewById<ImageView>(R.id.ThirdStar)
                            ?.setImageResource(R.drawable.ic_star_black_24dp)
                    }
                }
            } else {
                // Android does not deliver clicks to a disabled view, so only the current and
                // finished levels open the dialog.
                binding?.root?.alpha = 0.85F
                binding?.root?.isEnabled = false
            }
        }

        binding?.root?.setOnClickListener { view ->
            Helper.buttonHandler(view) {
                // Every row shares this one dialog, so its level is set just before each show.
                practiceOrPassDialog?.level = position + 1
                practiceOrPassDialog?.show()
            }
        }
    }

    override fun getItemCount() = levelsDetails?.size ?: 0
}
