/*
 * Enumerates two states, FETCHING and VIEWING, in the terms package.
 */
package com.selmenix.playplus.ui.enroll.fragments.terms

enum class FragmentState { FETCHING, VIEWING }
