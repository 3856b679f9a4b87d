/*
 * Names the two states a screen can be in: selection and review.
 */
package com.selmenix.fantasy.ui.entity;

public enum ScreenState {
	SELECTION,
	REVIEW,
}
