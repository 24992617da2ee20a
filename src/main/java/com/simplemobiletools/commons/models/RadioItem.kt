/*
 * Holds an id and a title; value defaults to the id unless a caller passes another value.
 */
package com.simplemobiletools.commons.models

data class RadioItem(val id: Int, val title: String, val value: Any = id)
