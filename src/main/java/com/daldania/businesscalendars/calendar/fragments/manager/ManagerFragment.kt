package com.daldania.businesscalendars.calendar.fragments.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.FragmentManagerBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.setManagerTab
import com.daldania.businesscalendars.calendar.fragments.manager.events.EventListManagerFragment
import com.daldania.businesscalendars.calendar.fragments.manager.task.TaskListFragment

// Fragment that shows a combined view for the Manager tab.
// User can switch between Events view and Tasks view.
// Internally it just switches between 2 child fragments.
class ManagerFragment : Fragment() {

    /**
     * The binding is set in onCreateView. Every member that reads it must run after that.
     */
    private lateinit var binding: FragmentManagerBinding
    // This will always point to the currently visible child fragment
    private var currentFragment: Fragment? = null
    // Keep track of which tab is selected (events selected by default on first launch)
    private var eventsSelected = true

    // Helper method to add the Events fragment for the first time
    private fun addEventsFragment() {
        val eventFragment = EventListManagerFragment()
        currentFragment = eventFragment
        // The events fragment is always added first, so fragments[0] is events.
        fragments.add(eventFragment)

        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.c, R.anim.b)
            add(R.id.w2, eventFragment)
            commit()
        }
    }

    // Refreshes the task and event child fragments.
    fun refreshChildFragments() {
        // Refresh the currently visible fragment
        (currentFragment as? TaskListFragment)?.refreshPages()
        // Refresh every task and event fragment
        fragments.forEach {
            when (it) {
                is TaskListFragment -> it.refreshPages()
                is EventListManagerFragment -> it.refreshEvents()
            }
        }
    }

    // List to keep references to all child fragments (events + tasks)
    private val fragments = arrayListOf<Fragment>()

    // Helper method to add the Tasks fragment for the first time
    private fun addTasksFragment() {
        val taskFragment = TaskListFragment()

        // Remember this fragment as current so we can refresh it later
        currentFragment = taskFragment
        fragments.add(taskFragment)

        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.c, R.anim.b)
            if (fragments.size > 1) hide(fragments[0])
            add(R.id.w2, taskFragment)
            commit()
        }
    }

    // Attach click listeners for the two tabs: "MANAGER_EVENT" and "MANAGER_TASK"
    private fun setupTabListeners()
    {
        // Clicking Events tab
        binding.textTitle.setOnClickListener {
            // The tab choice is stored before switching, so it is saved even when the tab is
            // already showing.
            requireContext().setManagerTab("MANAGER_EVENT")
            showEventsTab()
        }
        // Clicking Tasks tab
        binding.textUpcoming.setOnClickListener {
            requireContext().setManagerTab("MANAGER_TASK")
            showTasksTab()
        }
    }

    // Called when user chooses "Events" tab.
    // It animates the selection bar and switches to EventListManagerFragment.
    private fun showEventsTab()
    {
        // If already selected, no need to do anything
        if (eventsSelected) return
        // Setting the flag first makes repeated taps on this tab return early.
        eventsSelected = true

        // Update headers colors
        binding.textTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.c))
        binding.textUpcoming.setTextColor(ContextCompat.getColor(requireContext(), com.simplemobiletools.commons.R.color.y))

        // Translation 0 puts the bar under the first tab.
        binding.layoutParent.animate().translationX(0f).setDuration(200)

        // When showEventsTab runs, tasks has already been shown, so the list holds [events,
        // tasks]. The else branch covers a list with fewer entries.
        if (fragments.size > 1) {
            val eventFragment = fragments[0]
            currentFragment = eventFragment
            // Both stored fragments are reused, so switching tabs never re-creates them.
            childFragmentManager.beginTransaction().hide(fragments[1]).show(fragments[0]).commit()
        } else {
            addEventsFragment()
        }

    }

    // Called when user chooses "Tasks" tab.
    // It animates the selection bar and switches to TaskListFragment.
    private fun showTasksTab()
    {
        // If already selected, no need to do anything
        if (!eventsSelected) return
        eventsSelected = false

        // Update header colors
        binding.textUpcoming.setTextColor(ContextCompat.getColor(requireContext(), R.color.c))
        binding.textTitle.setTextColor(ContextCompat.getColor(requireContext(), com.simplemobiletools.commons.R.color.y))

        // Move the bar to second position (under "Tasks")
        binding.layoutParent.animate().translationX(binding.layoutParent.width.toFloat() / 2)
            .setDuration(200)

        // Tasks is added on the first switch to this tab, after events, so it sits at index 1.
        if (fragments.size > 1) {
            val taskFragment = fragments[1]
            currentFragment = taskFragment
            childFragmentManager.beginTransaction().hide(fragments[0]).show(fragments[1]).commit()
        } else {
            addTasksFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The background colour follows the dark theme setting.
        binding.groupParent.setBackgroundColor(ContextCompat.getColor(requireContext(),
            if (requireContext().config.isDarkTheme) R.color.E else R.color.M))
        // Events is shown first to match the default eventsSelected = true. The stored tab is not
        // read here. Child fragments kept by the child fragment manager are reused.
        eventsSelected = true
        val restored = childFragmentManager.fragments
        if (restored.isEmpty()) {
            addEventsFragment()
        } else {
            fragments.clear()
            restored.filterIsInstance<EventListManagerFragment>().firstOrNull()?.let { fragments.add(it) }
            restored.filterIsInstance<TaskListFragment>().firstOrNull()?.let { fragments.add(it) }
            currentFragment = fragments.firstOrNull { !it.isHidden }
            if (currentFragment is TaskListFragment) binding.layoutParent.post { showTasksTab() }
        }
        setupTabListeners()
    }

}
