/*
 * Collects a birth date and passes it to BirthYearViewModel, which saves the year and requests the
 * next screen through its navigation LiveData. onCreate copies the account name from the intent
 * into the view model and turns each NavigationAction into a back press, a date picker or an
 * activity start. It also mirrors selectedDate into the title and the continue button. The date
 * picker only writes selectedDate, so that observer does every view update, and both observers are
 * removed in onDestroy.
 */
package com.selmenix.pnm.ui.birthyear

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selmenix.Wynn.R
import com.selmenix.core.ui.navigation.NavigateBack
import com.selmenix.core.ui.navigation.NavigateToActivity
import com.selmenix.core.ui.navigation.NavigateToIntent
import com.selmenix.core.ui.navigation.NavigationAction
import com.selmenix.empty
import com.selmenix.pnm.ui.BasePnmActivity
import com.selmenix.sportsbook.databinding.BirthYearBaseBinding
import java.util.Calendar

/**
 * Asks for the player's birth year before the first PayNearMe deposit of an account (started by
 * AccountSelectionActivity with the account name).
 */
class BirthYearActivity : BasePnmActivity() {

    companion object {
        private const val EXTRA_ACCOUNT = "BirthYearActivity://Extra/Account"
    }

    private lateinit var viewModel: BirthYearViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(BirthYearViewModel::class.java)
        // A missing extra leaves the name empty, and the transfer screen is then opened with that
        // empty name.
        viewModel.accountName = intent.getStringExtra(EXTRA_ACCOUNT) ?: String.empty()
        viewModel.navigation.observe(this, Observer<NavigationAction> { action ->
            when (action) {
                is NavigateBack -> onBackPressed()
                is ShowDatePickerEvent -> showDatePicker()
                is NavigateToActivity -> startActivity(Intent(this, action.activityClass))
                is NavigateToIntent -> {
                    // finish runs before startActivity, so back from the next screen does not
                    // return to this form.
                    if (action.finishCurrent) finish()
                    startActivity(action.intent)
                }
            }
        })

        val binding: BirthYearBaseBinding = DataBindingUtil.setContentView(this, R.layout.pnm_activity_user_birthyear)
        binding.setViewModel(viewModel)
        binding.setTitle(getString(R.string.deposit_pnm_title))
        binding.closeIcon.setOnClickListener { finish() }
        binding.titleText.setOnClickListener { showDatePicker() }
        binding.continueButton.setOnClickListener { viewModel.submit() }
        // Each new date shows only its year in the title and enables continue.
        viewModel.selectedDate.observe(this, Observer { date ->
            binding.titleText.text = viewModel.getBirthYear()?.toString() ?: String.empty()
            binding.continueButton.isEnabled = date != null
        })
        binding.executePendingBindings()
    }

    private fun showDatePicker() {
        // The picker opens on the date chosen before, or on today when there is none.
        val calendar = Calendar.getInstance().apply { viewModel.selectedDate.value?.let { time = it } }
        DatePickerDialog(this, { _, year, month, day ->
            viewModel.selectedDate.value = Calendar.getInstance().apply { set(year, month, day) }.time
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun onDestroy() {
        viewModel.navigation.removeObservers(this)
        viewModel.selectedDate.removeObservers(this)
        super.onDestroy()
    }
}
