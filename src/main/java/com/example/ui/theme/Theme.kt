/*
 * Picks a Material 3 color scheme and wraps the given content in MaterialTheme with it and the
 * shared Typography. Wallpaper-based dynamic colors apply only when requested on Android 12 or
 * later; otherwise the darkTheme flag picks one of the two fixed schemes built from the brand
 * colors.
 */
package com.example.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Roles not listed here keep the library's dark defaults.
 */
private val DarkColorScheme = darkColorScheme(
    primary = TrophyGold,
    onPrimary = Color.White,
    secondary = SandDirtAccent,
    onSecondary = InkLight,
    tertiary = SoftGold,
    onTertiary = InkDark,
    background = TurfBgDark,
    onBackground = Color.White,
    surface = TurfCardDark,
    onSurface = Color.White
)

private val LightColorScheme = lightColorScheme(
    primary = DeepTurfGreen,
    onPrimary = Color.White,
    secondary = SandDirtAccent,
    onSecondary = InkDark,
    tertiary = SoftGold,
    onTertiary = InkDark,
    background = TurfBgLight,
    onBackground = InkDark,
    surface = TurfCardLight,
    onSurface = InkDark
)

@Composable
fun MyApplicationTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // Both conditions must hold, so dynamicColor true on a device below API 31 falls through
        // to the fixed schemes below.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        // With dynamic color off, the darkTheme flag alone picks the scheme.
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
