package com.alvozo.transport.bean;

/**
 * No fields or methods are declared, so nothing from a response is kept.
 */
public class CommitOrderByPayResponse {
}
