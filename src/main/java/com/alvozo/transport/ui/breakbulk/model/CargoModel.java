/*
 * Declares an empty model class with no fields or methods.
 */
package com.alvozo.transport.ui.breakbulk.model;

public class CargoModel {
}
