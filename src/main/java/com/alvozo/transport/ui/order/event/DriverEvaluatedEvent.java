/*
 * Fieldless class whose instances convey nothing beyond their type when passed around.
 */
package com.alvozo.transport.ui.order.event;

public class DriverEvaluatedEvent {}
