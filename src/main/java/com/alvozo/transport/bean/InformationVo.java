/*
 * Declares a class with no fields or methods of its own.
 */
package com.alvozo.transport.bean;

public class InformationVo {
}
