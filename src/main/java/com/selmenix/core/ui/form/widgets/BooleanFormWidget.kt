package com.selmenix.core.ui.form.widgets

/**
 * Marker type for form fields holding a Boolean.
 */
interface BooleanFormWidget : FormField<Boolean>{}
