/*
 * An empty final class with no fields, constructors or methods declared.
 */
package com.evrinex.data.widget.entity;

public final class WidgetEntityPlaceholder {
}
