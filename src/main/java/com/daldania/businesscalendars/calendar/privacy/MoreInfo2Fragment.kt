/*
 * Information screen in the navigation graph whose one tap target returns to the previous
 * destination by popping the back stack. Its view binding is held only between onViewCreated and
 * onDestroyView.
 */
package com.daldania.businesscalendars.calendar.privacy

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.FragmentMoreInfor2Binding

class MoreInfo2Fragment : Fragment(R.layout.V0) {

    /**
     * Nulled in onDestroyView so the destroyed view is not kept alive; the binding getter throws
     * after that.
     */
    private var _binding: FragmentMoreInfor2Binding? = null

    private val binding get() = _binding!!

    // --- Listeners ---
    private fun setupListeners() = with(binding) {
        textView.setOnClickListener { view -> onContinueClick(view) }

    }

    private fun onContinueClick(view: View) {
        // When nothing is below this destination, popBackStack returns false and the screen stays.
        findNavController().popBackStack()
    }

    // --- Overrides ---
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind views and start listeners
        this._binding = FragmentMoreInfor2Binding.bind(view)
        setupListeners()
    }
}
