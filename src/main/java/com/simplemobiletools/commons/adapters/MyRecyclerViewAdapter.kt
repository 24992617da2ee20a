/*
 * Keeps a set of selection keys and an action mode for the list. A long press starts the action
 * mode if none is open and selects the row. While the mode is open, taps toggle selection instead
 * of calling itemClick, and a drag selects every row between its two ends. Subclasses map
 * positions to keys and back. toggleItemSelection updates the title to "selected / selectable" and
 * closes the mode when the set becomes empty, and closing the mode clears every key and redraws
 * those rows.
 */
package com.simplemobiletools.commons.adapters

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.RecyclerView
import com.simplemobiletools.commons.activities.BaseSimpleActivity
import com.simplemobiletools.commons.extensions.baseConfig
import com.simplemobiletools.commons.views.MyRecyclerView

/**
 * A list whose rows are clicked through to itemClick, or, once a row is long-pressed, selected in an
 * action mode whose menu the subclass gives. Selection is kept by key, not by position.
 */
abstract class MyRecyclerViewAdapter(val activity: BaseSimpleActivity, val recyclerView: MyRecyclerView, val itemClick: (Any) -> Unit) :
    RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder>() {
    /**
     * Selected keys in insertion order; a key stays selected even if its row moves to another
     * position.
     */
    protected val selectedKeys = LinkedHashSet<Int>()
    protected var actMode: ActionMode? = null

    abstract fun getActionMenuId(): Int

    abstract fun prepareActionMode(menu: Menu)

    abstract fun onActionModeCreated()

    abstract fun onActionModeDestroyed()

    abstract fun actionItemPressed(id: Int)

    abstract fun getSelectableItemCount(): Int

    abstract fun getIsItemSelectable(position: Int): Boolean

    /**
     * Returns null for rows without a key, and toggleItemSelection then ignores them.
     */
    abstract fun getItemSelectionKey(position: Int): Int?

    abstract fun getItemKeyPosition(key: Int): Int

    private val actModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            actMode = mode
            mode.menuInflater.inflate(getActionMenuId(), menu)
            onActionModeCreated()
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            prepareActionMode(menu)
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            actionItemPressed(item.itemId)
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Positions are collected before the keys are cleared so those rows can be redrawn as
            // unselected; keys that map to -1 no longer have a row and are skipped.
            val positions = selectedKeys.map { getItemKeyPosition(it) }
            selectedKeys.clear()
            positions.filter { it != -1 }.forEach { notifyItemChanged(it) }
            actMode = null
            onActionModeDestroyed()
        }
    }

    // the chosen text colour, for the rows
    fun E() = activity.baseConfig.textColor

    fun setupDragListener(enable: Boolean) {
        recyclerView.setupDragListener(if (enable) object : MyRecyclerView.MyDragListener {
            override fun selectRange(initialSelection: Int, lastDraggedIndex: Int) {
                // Both ends are included in either drag direction, e.g. 5 back to 2 selects 2, 3,
                // 4 and 5; rows already selected stay selected.
                for (i in minOf(initialSelection, lastDraggedIndex)..maxOf(initialSelection, lastDraggedIndex)) {
                    toggleItemSelection(true, i)
                }
            }
        } else null)
    }

    fun toggleItemSelection(select: Boolean, pos: Int) {
        if (pos == -1 || !getIsItemSelectable(pos)) {
            return
        }

        val itemKey = getItemSelectionKey(pos) ?: return
        // When the row already has the requested state, nothing is redrawn and the title is not
        // changed.
        if ((select && selectedKeys.contains(itemKey)) || (!select && !selectedKeys.contains(itemKey))) {
            return
        }

        if (select) {
            selectedKeys.add(itemKey)
        } else {
            selectedKeys.remove(itemKey)
        }
        notifyItemChanged(pos)

        // Removing the last selected key ends the action mode.
        if (selectedKeys.isEmpty()) {
            finishActMode()
        } else {
            updateTitle()
        }
    }

    private fun updateTitle() {
        // E.g. "3 / 10".
        actMode?.title = "${selectedKeys.size} / ${getSelectableItemCount()}"
        actMode?.invalidate()
    }

    fun finishActMode() {
        actMode?.finish()
    }

    /**
     * Positions of the selected rows, highest first so they can be removed one by one.
     */
    fun getSelectedItemPositions(sortDescending: Boolean = true): ArrayList<Int> {
        // Keys without a row are dropped; the rest are sorted ascending and then reversed unless
        // sortDescending is false.
        val positions = selectedKeys.map { getItemKeyPosition(it) }.filter { it != -1 }.sorted()
        return ArrayList(if (sortDescending) positions.reversed() else positions)
    }

    fun removeSelectedItems(positions: ArrayList<Int>) {
        // Going from the highest position down keeps the positions still waiting to be notified
        // from shifting.
        positions.sortedDescending().forEach {
            notifyItemRemoved(it)
        }
        finishActMode()
    }

    fun createViewHolder(layoutType: Int, parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(layoutType, parent, false)
        return ViewHolder(view)
    }

    fun bindViewHolder(holder: ViewHolder) {
        // Stores the holder on its own view so code that has only the view can reach it.
        holder.itemView.tag = holder
    }

    open inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindView(any: Any, allowSingleClick: Boolean, allowLongClick: Boolean, callback: (itemView: View, layoutPosition: Int) -> Unit): View {
            return itemView.apply {
                // The callback fills in the row before the listeners are set.
                callback(this, layoutPosition)

                if (allowSingleClick) {
                    setOnClickListener { viewClicked(any) }
                    // When long clicks are off, a long press acts like a tap.
                    setOnLongClickListener { if (allowLongClick) viewLongClicked() else viewClicked(any); true }
                } else {
                    setOnClickListener(null)
                    setOnLongClickListener(null)
                }
            }
        }

        fun viewClicked(any: Any) {
            if (actMode == null) {
                itemClick(any)
            } else {
                // While the action mode is open, a tap flips the row's selection.
                val isSelected = selectedKeys.contains(getItemSelectionKey(bindingAdapterPosition))
                toggleItemSelection(!isSelected, bindingAdapterPosition)
            }
        }

        fun viewLongClicked() {
            // The position is read first so that the same row is selected and used as the start of
            // a drag.
            val currentPosition = bindingAdapterPosition
            if (actMode == null) {
                // Starts the mode only once; later long presses just add rows.
                activity.startSupportActionMode(actModeCallback)
            }

            toggleItemSelection(true, currentPosition)
            recyclerView.setDragSelectActive(currentPosition)
        }
    }
}
