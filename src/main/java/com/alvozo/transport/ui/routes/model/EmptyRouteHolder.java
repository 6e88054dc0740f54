/*
 * An empty marker type with no state or behaviour.
 */
package com.alvozo.transport.ui.routes.model;

public class EmptyRouteHolder {
}
