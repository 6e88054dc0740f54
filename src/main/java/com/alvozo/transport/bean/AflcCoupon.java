/*
 * Declares an empty class with no fields and no methods of its own.
 */
package com.alvozo.transport.bean;

public class AflcCoupon {
}
