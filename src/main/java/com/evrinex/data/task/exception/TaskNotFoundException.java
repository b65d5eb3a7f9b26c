/*
 * Checked exception type with no members of its own, marked deprecated.
 */
package com.evrinex.data.task.exception;

@Deprecated
public class TaskNotFoundException extends Exception {

}
