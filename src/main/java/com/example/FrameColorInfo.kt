/*
 * Pairs a frame number and label with background and text hex colors.
 */
package com.example

data class FrameColorInfo(
    val number: Int,
    val name: String,
    val hexColor: String,
    val hexTextColor: String
)
