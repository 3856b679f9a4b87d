/*
 * Loads the menu through MenuFileLoader, either once or on a repeating timer, parses it with
 * MenuParser and pushes the modules to an ItemListView. The first load fills the list and clears
 * the view. Later loads compute a DiffUtil diff on a background thread and apply it on the main
 * thread. lastUpdated is shared with the loader so that an unchanged menu ends in
 * MenuNotChangedException, which is ignored. dispose drops the timer and any pending fetches, and
 * startLoading can then start them again.
 */
package com.selmenix.sportsbook.data.betslip

import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.data.entities.ListItem
import com.selmenix.sportsbook.data.entities.MenuNotChangedException
import com.selmenix.sportsbook.data.navigation.MenuFileLoader
import com.selmenix.sportsbook.data.navigation.MenuParser
import com.selmenix.sportsbook.data.view.ItemListView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

class MenuPresenterImpl(
    private val view: ItemListView,
    private var loader: MenuParser
) : MenuPresenter {
    /**
     * Read and written by MenuFileLoader inside fetchMenu, which runs on the io scheduler, not the
     * main thread.
     */
    override var lastUpdated: Date? = null
        set(value) {
            field = value

        }

    /**
     * Holds the timer and every fetch. clear() disposes them but, unlike dispose(), leaves the
     * container able to take new subscriptions.
     */
    private val disposables = CompositeDisposable()
    /**
     * Changed only on the main thread: in updateMenu's first branch and in the block scheduled
     * back from the diff thread.
     */
    private var modules = mutableListOf<ListItem>()

    override val loading = ObservableBoolean(false)

    override fun getModuleIdAt(index: Int): Int {
        // Out-of-range indices give 0 rather than throwing. The value is the item's position
        // field.
        return modules.getOrNull(index)?.position ?: 0
    }

    override fun showModule(module: ListItem) {
        view.showData(module)
    }

    override fun getModule(index: Int): ListItem {
        // Throws for an index outside the list, unlike getModuleIdAt.
        return modules[index]
    }

    override fun startLoading() {
        // Only starts loading while nothing has been loaded yet.
        if (modules.isEmpty()){
            loading.set(true)
            // Nothing shown yet (an earlier fetch may have been dropped by dispose after it
            // recorded the date), so the next fetch reads the menu whatever its date.
            lastUpdated = null

            // A period of 0 means a single fetch. Otherwise the interval's first tick comes at
            // once, e.g. a period of 60 fetches at 0, 60, 120 seconds.
            if (ContentManager.getMenuUpdatePeriodSeconds() == 0){
                refreshMenu()
            }
            else{
                disposables.add(Observable
                    .interval(
                        0,
                        ContentManager.getMenuUpdatePeriodSeconds().toLong(),
                        TimeUnit.SECONDS
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { refreshMenu() }
                    .subscribe())
            }
        }
    }

    override fun dispose() {
        disposables.clear()
    }

    override fun getLastModuleId(): Int {
        // Takes the last module's selection, not its id; 1 when empty, the least span count.
        return modules.lastOrNull()?.selection ?: 1
    }

    override fun getModuleCount(): Int {
        return modules.size
    }

    private fun refreshMenu() {
        // A fresh loader is built each time with the current URL and session store. It is passed
        // this so that it can compare and update lastUpdated.
        disposables.add(MenuFileLoader(
            ContentManager.getMenuUrl(),
            AppComponentHolder.component.sessionStore(),
            this
        ).fetchMenu()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::updateMenu,
                {
                    // This exception only means the remote Last-Modified matched lastUpdated, so
                    // the view keeps its current data.
                    if (it !is MenuNotChangedException) {
                        view.showError(it)
                    }
                })
        )
    }

    private fun updateMenu(content: String) {
        // Parsing runs on the main thread, since fetchMenu's result is observed there.
        val list = loader.parseModules(content)

        if (modules.isEmpty()) {
            modules.addAll(list)
            view.clear()
        } else {
            // Later loads compute the diff on a background thread; modules is swapped on the
            // main thread when the diff is applied.
            val old = mutableListOf<ListItem>()

            // A snapshot, so the background diff reads a list that the main thread will not change
            // under it.
            old.addAll(modules)

            Thread(Runnable {
                val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize() = old.size

                    override fun getNewListSize() = list.size

                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                        old[oldItemPosition].id == list[newItemPosition].id

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                        old[oldItemPosition].let {
                            val n = list[newItemPosition]
                            it.isSameItem(n) &&
                                    it.position == n.position &&
                                    it.selection == n.selection
                        }
                }, true)

                // Replacing modules and applying the diff in one main-thread block keeps the list
                // and the view in step.
                AndroidSchedulers.mainThread().scheduleDirect {
                    modules.clear()
                    modules.addAll(list)
                    view.applyDiff(diff)
                }
            }).apply { isDaemon = true }.start()
        }
    }
}
