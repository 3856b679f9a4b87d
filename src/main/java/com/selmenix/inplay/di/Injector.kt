/*
 * Names the classes that receive injected dependencies through one inject overload each: the app,
 * two fragments and the place-bet view.
 */
package com.selmenix.inplay.di

import com.selmenix.inplay.ui.fragment.GamesListFragment
import com.selmenix.inplay.ui.fragment.MatchDetailFragment
import com.selmenix.inplay.ui.widget.PlaceBetView
import com.selmenix.sportsbook.SportsbookApp

interface Injector {

    fun inject(app: SportsbookApp)

    fun inject(fragment: GamesListFragment)

    fun inject(fragment: MatchDetailFragment)

    fun inject(view: PlaceBetView)
}
