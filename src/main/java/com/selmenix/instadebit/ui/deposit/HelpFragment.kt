/*
 * Builds the help screen by inflating HelpBinding and giving it the activity's presenter, or null
 * when there is no instadebit activity. HelpBinder then wires the views before the root view is
 * returned.
 */
package com.selmenix.instadebit.ui.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenix.instadebit.ui.InstadebitFragment
import com.selmenix.instadebit.ui.screens.HelpBinder
import com.selmenix.sportsbook.databinding.HelpBinding

class HelpFragment : InstadebitFragment() {
    private var binding: HelpBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HelpBinding.inflate(inflater, container)
        val b = binding!!

        b.setViewModel(instadebitActivity?.presenter)

        HelpBinder.bind(b)

        return b.root
    }
}
