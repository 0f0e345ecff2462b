package com.example.ui.theme

import androidx.compose.material3.Typography

// Material 3 の標準タイポグラフィ
val Typography = Typography()
