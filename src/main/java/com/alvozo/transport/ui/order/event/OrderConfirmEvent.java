package com.alvozo.transport.ui.order.event;

/**
 * Posted when the user has confirmed receipt of an order's goods.
 */
public class OrderConfirmEvent {}
