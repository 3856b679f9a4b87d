/*
 * Concrete home fragment whose onDestroyView only defers to BaseHomeFragment.
 */
package com.selmenix.sportsbook.ui.fragments

class HomeTabFragment : BaseHomeFragment()
{
	override fun onDestroyView()
	{
		super.onDestroyView()
	}
}
