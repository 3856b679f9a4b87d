/*
 * Lists the login states: none, logged out, logged in and failed.
 */
package com.selmenix.fantasy.data.entity;

public enum LoginState {
    NONE,
    LOGGED_OUT,
    LOGGED_IN,
    FAILED,
}
