/*
 * Pairs a menu title with a mutable flag marking it selected.
 */
package com.sky.stream.DataModel

data class Menu(
    var title: String,
    var isSelected: Boolean
)
