/*
 * Four card styles, with ordinals 0 to 3 in declaration order.
 */
package com.example

enum class InfoCardStyle {
    Standard,
    Betting,
    Compatibility,
    Growth
}
