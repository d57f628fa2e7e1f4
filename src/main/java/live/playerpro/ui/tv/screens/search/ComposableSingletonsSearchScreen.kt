package live.playerpro.ui.tv.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * One shared instance per spacer variant; the argument picks which branch runs. A spacer is a
 * composable item content as it stands (LazyItemScope, Composer, changed flags).
 */
@Suppress("UNCHECKED_CAST")
internal val lambda_1 = SearchScreenItemSpacer(0) as @Composable LazyItemScope.() -> Unit
@Suppress("UNCHECKED_CAST")
internal val lambda_2 = SearchScreenItemSpacer(1) as @Composable LazyItemScope.() -> Unit
@Suppress("UNCHECKED_CAST")
internal val lambda_3 = SearchScreenItemSpacer(2) as @Composable LazyItemScope.() -> Unit
