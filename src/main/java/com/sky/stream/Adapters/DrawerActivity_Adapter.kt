/*
 * Shows the drawer's Menu entries in a RecyclerView with two row layouts, using the layout
 * resource id itself as the view type. getItemViewType picks the layout, onCreateViewHolder
 * inflates the matching holder and onBindViewHolder casts to it, so all three must agree on the
 * same two ids. Taps on ordinary rows go to onMenuItemClick with the row position, and the special
 * last row reports onDeleteMenuItemClick. Both callbacks go through the DrawrerOnclickInterface
 * passed to the constructor.
 */
package com.sky.stream.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sky.stream.DataModel.Menu
import com.sky.stream.R

class DrawerActivity_Adapter(
    private val context: Context,
    private val data: ArrayList<Menu>,
    private val email: String,
    private val onclickMenu: DrawrerOnclickInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            R.layout.row_menu ->                     // inflate your layout and pass it to view holder
            {
                val view = LayoutInflater.from(context).inflate(R.layout.row_menu, parent, false)
                viewHolder = MenuClassViewHolder(view)
            }
            R.layout.row_menu_last ->                     // inflate your layout and pass it to view holder
            {
                val view = LayoutInflater.from(context).inflate(R.layout.row_menu_last, parent, false)
                viewHolder = LastMenuViewHolder(view)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
        // This is non-null here because every branch above either assigns viewHolder or throws.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.row_menu -> {
                val menuHolder = holder as MenuClassViewHolder
                menuHolder.onBindViewHolder(data[position],position)
            }
            R.layout.row_menu_last -> {
                val menulast = holder as LastMenuViewHolder
                menulast.onBindViewHolder(data[position])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For any email other than the guest address, the final entry uses the last-row layout, so
        // in a list of five, position 4 gets row_menu_last. For the guest address, every row,
        // including the last, is an ordinary menu row.
        return if (email != "AndroidGuest@gmail.com") {
            if (position == data.size - 1) {
                R.layout.row_menu_last
            } else {
                R.layout.row_menu
            }
        } else {
            R.layout.row_menu
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class MenuClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cnsLayout: ConstraintLayout
        private val txtTitle: TextView

        init {
            cnsLayout = itemView.findViewById(R.id.cn_layout)
            txtTitle = itemView.findViewById(R.id.txtTitle)
        }

        fun onBindViewHolder(d: Menu, position: Int) {
            // Both branches set the background, so a recycled holder does not keep the highlight
            // of a previously selected entry.
            if (d.isSelected) {
                cnsLayout.background = context.resources.getDrawable(R.drawable.row_menu_audiocast_blue)
            } else {
                cnsLayout.setBackgroundColor(context.resources.getColor(R.color.main_app_color))
            }
            txtTitle.text = d.title
            // The listener is replaced on every bind and reports the position the row was bound
            // with.
            cnsLayout.setOnClickListener {
                onclickMenu.onMenuItemClick(d, position)
            }
        }

    }

    inner class LastMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cnsLayout: ConstraintLayout
        private val txtTitle: TextView

        init {
            cnsLayout = itemView.findViewById(R.id.cons_layout_end)
            txtTitle = itemView.findViewById(R.id.txtTitle)
        }

        /**
         * The last row has no selected state; tapping it reports the entry as a delete action and
         * passes no position.
         */
        fun onBindViewHolder(d: Menu) {
            txtTitle.text = d.title
            cnsLayout.setOnClickListener {
                onclickMenu.onDeleteMenuItemClick(d)
            }
        }
    }

    /**
     * Implemented by the drawer's owner, which receives every tap made in this list.
     */
    public interface DrawrerOnclickInterface {
        fun onMenuItemClick(d: Menu, position: Int)
        fun onDeleteMenuItemClick(d: Menu)
    }
}
