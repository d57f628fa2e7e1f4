package live.playerpro.ui.tv.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * One shared instance per spacer variant; the argument picks which branch runs.
 */
@Suppress("UNCHECKED_CAST")
internal val lambda_1 = composableLambdaInstance(-18078809, false, SearchScreenItemSpacer(0)) as @Composable LazyItemScope.() -> Unit
@Suppress("UNCHECKED_CAST")
internal val lambda_2 = composableLambdaInstance(1008666814, false, SearchScreenItemSpacer(1)) as @Composable LazyItemScope.() -> Unit
@Suppress("UNCHECKED_CAST")
internal val lambda_3 = composableLambdaInstance(40705885, false, SearchScreenItemSpacer(2)) as @Composable LazyItemScope.() -> Unit
