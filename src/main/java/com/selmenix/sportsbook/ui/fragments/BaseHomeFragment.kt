/*
 * Abstract base for the home tab fragments; its onDestroyView only calls the superclass.
 */
package com.selmenix.sportsbook.ui.fragments

import com.selmenix.core.ui.base.BaseFragment

abstract class BaseHomeFragment : BaseFragment()
{
	override fun onDestroyView()
	{
		super.onDestroyView()
	}
}
