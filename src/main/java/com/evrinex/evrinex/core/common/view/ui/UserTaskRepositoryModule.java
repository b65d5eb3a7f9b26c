/*
 * Empty final class with no members and no behaviour of its own.
 */
package com.evrinex.evrinex.core.common.view.ui;

public final class UserTaskRepositoryModule {
}
