package com.example.ui.theme

import androidx.compose.ui.graphics.Color

// Core Brand Colors
val DeepTurfGreen = Color(0xFF386B01) // Primary Brand Background / Text
/**
 * Same value as DeepTurfGreen. These are separate vals, so changing one leaves the other as it is.
 */
val TurfGreenAccent = Color(0xFF386B01) // Action primary color
val SandDirtAccent = Color(0xFF586249) // Action secondary / highlight color
/**
 * Same value as DeepTurfGreen, so the dark and light schemes share one primary color despite this
 * name.
 */
val TrophyGold = Color(0xFF386B01) // Dark mode primary color
val SoftGold = Color(0xFFF57F17) // Tertiary color

// Dark Mode & Light Mode backgrounds/surface
val TurfBgDark = Color(0xFF131510) // Dark background
val TurfCardDark = Color(0xFF1B1F17) // Dark Card / Surface
val TurfBgLight = Color(0xFFFDFDF6) // Light background
val TurfCardLight = Color(0xFFFFFFFF) // Light Card / Surface

// Content Accents
val InkDark = Color(0xFF1A1C18) // Dark text color
/**
 * The dark scheme draws this on the SandDirtAccent secondary.
 */
val InkLight = Color(0xFFF1F3E8) // Light text color

// Red / Blue accents
val RedHighlight = Color(0xFFE74C3C)
val BlueHighlight = Color(0xFF3498DB)

// Broad UI element colors
val BorderColor = Color(0xFFE1E3D3)
val BadgeBg = Color(0xFFD7E8CD)
val BadgeText = Color(0xFF121F00)

// Partners Card Colors
val PartnersCardBg = Color(0xFFE8F5E9)
val PartnersCardBorder = Color(0xFFC5E1A5)

// Growth Card Colors
val GrowthCardBg = Color(0xFFFFFBE6)
val GrowthCardBorder = Color(0xFFFFE082)
