/*
 * Declares an empty class whose only member is a named companion object, Marker.
 */
package com.selmenix.playplus.ui.enroll.fragments.terms

class TermsHolder {

  companion object Marker
}
