/*
 * Declares an empty class that has no fields and no methods of its own.
 */
package com.alvozo.transport.bean;

public class ALiPayOrderBean {
}
