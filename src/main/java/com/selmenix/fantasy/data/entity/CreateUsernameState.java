/*
 * Three states of a username creation: no result yet, success or failure.
 */
package com.selmenix.fantasy.data.entity;

public enum CreateUsernameState {
  NONE,
  SUCCESS,
  FAILED
}
