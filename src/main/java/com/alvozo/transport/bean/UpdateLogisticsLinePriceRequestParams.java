/*
 * Declares an empty type with no fields, accessors or behavior.
 */
package com.alvozo.transport.bean;

public class UpdateLogisticsLinePriceRequestParams {
}
