package live.playerpro.ui.tv.theme

import androidx.tv.material3.Typography

/**
 * The TV text styles: the library's defaults.
 */
val customTypography = Typography()
