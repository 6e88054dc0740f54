/*
 * Declares an empty class with no fields and no methods beyond the default constructor.
 */
package com.alvozo.transport.bean;

public class AddFavoriteDriverBean {
}
