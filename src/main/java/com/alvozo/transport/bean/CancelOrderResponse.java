package com.alvozo.transport.bean;

/**
 * Declares no fields or methods, so no response data is kept.
 */
public class CancelOrderResponse {
}
