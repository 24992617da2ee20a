/*
 * Checks click and selection handling in MyRecyclerViewAdapter through a small subclass whose item
 * keys are 10, 20 and 30. The recycler view is measured and laid out by hand so that every row has
 * a view holder, and then the rows are clicked and long-pressed. The test expects a plain click to
 * pass the item to the click callback and a long press to start selecting by key. Clicks made
 * while selecting toggle keys, and clearing the last key sends clicks back to the callback.
 */
package com.simplemobiletools.commons.adapters

import android.os.Looper
import android.view.Menu
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.activities.BaseSimpleActivity
import com.simplemobiletools.commons.views.MyRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyRecyclerViewAdapterTest {
    /**
     * Keys and positions map through ids: position 1 has key 20, and getItemKeyPosition returns −1
     * for a key that is not in the list.
     */
    class Adapter(activity: BaseSimpleActivity, list: MyRecyclerView, click: (Any) -> Unit, val ids: List<Int>) : MyRecyclerViewAdapter(activity, list, click) {
        var pressed = 0
        override fun getActionMenuId() = R.menu.cab_event_types
        override fun prepareActionMode(menu: Menu) {}
        override fun onActionModeCreated() {}
        override fun onActionModeDestroyed() {}
        override fun actionItemPressed(id: Int) { pressed = id }
        override fun getSelectableItemCount() = ids.size
        override fun getIsItemSelectable(position: Int) = true
        override fun getItemSelectionKey(position: Int) = ids[position]
        override fun getItemKeyPosition(key: Int) = ids.indexOf(key)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createViewHolder(R.layout.item_event_type, parent)
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each bind reads the row's selected state from selectedKeys, using the key of this
            // position.
            holder.bindView(ids[position], true, true) { itemView, _ -> itemView.isSelected = selectedKeys.contains(ids[position]) }
            bindViewHolder(holder)
        }
        override fun getItemCount() = ids.size
        fun keys() = selectedKeys.toList()
    }

    @Test
    fun clicksOpenItemsUntilALongPressStartsSelectingByKey() {
        val activity = Robolectric.buildActivity(BaseSimpleActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val list = MyRecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val clicked = ArrayList<Any>()
        val adapter = Adapter(activity, list, { clicked.add(it) }, listOf(10, 20, 30))
        list.adapter = adapter
        list.measure(0, 0)
        // A 1000 × 1000 layout leaves room for all three rows, so findViewHolderForAdapterPosition
        // returns a holder for each.
        list.layout(0, 0, 1000, 1000)
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

        // Trace: this click sends 20 to the callback. The long press selects key 30, the click on
        // row 0 adds 10 and the click on row 2 removes 30, leaving key 10 at position 0.
        row(1).performClick()
        row(2).performLongClick()
        row(0).performClick()
        row(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>(20), clicked)
        assertEquals(listOf(10), adapter.keys())
        assertEquals(arrayListOf(0), adapter.getSelectedItemPositions())

        // Removing the last key ends selecting, so the next click on row 1 reaches the callback
        // again.
        row(0).performClick()
        assertEquals(emptyList<Int>(), adapter.keys())
        row(1).performClick()
        assertEquals(listOf<Any>(20, 20), clicked)
    }
}
