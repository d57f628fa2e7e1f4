/*
 * Puts several composable bodies for phone navigation into one four-argument function object,
 * where classId selects the branch to run. Each INSTANCE constant fixes one classId, and the
 * ComposableLambdaImpl fields in the navigation singletons wrap those constants. On invoke the
 * object receives a receiver scope, a second value (a back-stack entry, or an item index in one
 * branch), the composer and the changed flags. Each branch casts these arguments. It then either
 * calls a screen composable, emits a Box node holding a LazyColumn, emits a text item, or returns
 * Unit.
 */
package live.playerpro.ui.phone

import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.core.os.BundleCompat
import androidx.navigation.NavBackStackEntry
import live.playerpro.`App$$ExternalSyntheticLambda0`

/**
 * classId is fixed at construction and read on every invoke. Values 0 to 13 have their own branch,
 * and 14 or any other value falls to the else branch.
 */
class ComposableSingletonsNavigationLambda(val classId: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

  /**
   * The fifteen shared instances cover classId 0 to 14. Building a new instance with another id is
   * not rejected; it simply runs the else branch.
   */
  companion object {
    @JvmField val INSTANCE = ComposableSingletonsNavigationLambda(0)
    @JvmField val INSTANCE_1 = ComposableSingletonsNavigationLambda(1)
    @JvmField val INSTANCE_2 = ComposableSingletonsNavigationLambda(2)
    @JvmField val INSTANCE_3 = ComposableSingletonsNavigationLambda(3)
    @JvmField val INSTANCE_4 = ComposableSingletonsNavigationLambda(4)
    @JvmField val INSTANCE_5 = ComposableSingletonsNavigationLambda(5)
    @JvmField val INSTANCE_6 = ComposableSingletonsNavigationLambda(6)
    @JvmField val INSTANCE_7 = ComposableSingletonsNavigationLambda(7)
    @JvmField val INSTANCE_8 = ComposableSingletonsNavigationLambda(8)
    @JvmField val INSTANCE_9 = ComposableSingletonsNavigationLambda(9)
    @JvmField val INSTANCE_10 = ComposableSingletonsNavigationLambda(10)
    @JvmField val INSTANCE_11 = ComposableSingletonsNavigationLambda(11)
    @JvmField val INSTANCE_12 = ComposableSingletonsNavigationLambda(12)
    @JvmField val INSTANCE_13 = ComposableSingletonsNavigationLambda(13)
    @JvmField val INSTANCE_14 = ComposableSingletonsNavigationLambda(14)
  }

  /**
   * All four parameters are Any? because Function4 is generic, so each branch casts them itself. A
   * null or wrongly typed argument makes the cast throw before anything is emitted.
   */
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
    p4: Any?,
  ): Any? {
    when (this.classId) {
      0 -> {
        val `$this$composable`: AnimatedContentScopeImpl = p1 as AnimatedContentScopeImpl
        val it: NavBackStackEntry = p2 as NavBackStackEntry
        val `$composer`: ComposerImpl = p3 as ComposerImpl
        val `$changed`: Int = (p4 as Number).toInt()
        return Unit
      }
      1 -> {
        val `$this$composable`: AnimatedContentScopeImpl = p1 as AnimatedContentScopeImpl
        val it: NavBackStackEntry = p2 as NavBackStackEntry
        val `$composer`: ComposerImpl = p3 as ComposerImpl
        val `$changed`: Int = (p4 as Number).toInt()
        return Unit
      }
      2 -> {
        val `$this$composable`: AnimatedContentScopeImpl = p1 as AnimatedContentScopeImpl
        val it: NavBackStackEntry = p2 as NavBackStackEntry
        val `$composer`: ComposerImpl = p3 as ComposerImpl
        val `$changed`: Int = (p4 as Number).toInt()
        // Passes null for appState and 0 for the changed flags instead of forwarding $changed. The
        // premium, pair and settings branches below follow the same pattern.
        SerieDetailsScreen(
          appState = null,
          composer = `$composer`,
          changed = 0,
        )
        return Unit
      }
      3 -> {
        val `$this$composable`: AnimatedContentScopeImpl = p1 as AnimatedContentScopeImpl
        val it: NavBackStackEntry = p2 as NavBackStackEntry
        val `$composer`: ComposerImpl = p3 as ComposerImpl
        val `$changed`: Int = (p4 as Number).toInt()
        // getArguments() may return null, and the safe call then yields null instead of throwing.
        it.getArguments()?.getString("code")
        it.getArguments()?.getString("device")
        return Unit
      }
      4 -> {
        val `$this$composable`: AnimatedContentScopeImpl = p1 as AnimatedContentScopeImpl
        val it: NavBackStackEntry = p2 as NavBackStackEntry
        val `$composer`: ComposerImpl = p3 as ComposerImpl
        val `$changed`: Int = (p4 as Number).toInt()
        PremiumScreen(
          appState = null,
          composer = `$composer`,
          changed = 0,
        )
        return Unit
      }
      5 -> {
        val `$this$composable`: AnimatedContentScopeImpl = p1 as AnimatedContentScopeImpl
        val it: NavBackStackEntry = p2 as NavBackStackEntry
        val `$composer`: ComposerImpl = p3 as ComposerImpl
        val `$changed`: Int = (p4 as Number).toInt()
        PairScreen(
          appState = null,
          composer = `$composer`,
          changed = 0,
        )
        return Unit
      }
      6 -> {
        val `$this$composable`: AnimatedContentScopeImpl = p1 as AnimatedContentScopeImpl
        val it: NavBackStackEntry = p2 as NavBackStackEntry
        val `$composer`: ComposerImpl = p3 as ComposerImpl
        val `$changed`: Int = (p4 as Number).toInt()
        SettingsScreen(
          appState = null,
          composer = `$composer`,
          changed = 0,
        )
        return Unit
      }
      7 -> {
        val `$this$composable`: AnimatedContentScopeImpl = p1 as AnimatedContentScopeImpl
        val it: NavBackStackEntry = p2 as NavBackStackEntry
        val `$composer`: ComposerImpl = p3 as ComposerImpl
        val `$changed`: Int = (p4 as Number).toInt()
        // Unlike the other screens here, WelcomeScreen takes no appState, only the composer and
        // changed 0.
        WelcomeScreen(
          composer = `$composer`,
          changed = 0,
        )
        return Unit
      }
      8 -> {
        val `$this$composable`: AnimatedContentScopeImpl = p1 as AnimatedContentScopeImpl
        val it: NavBackStackEntry = p2 as NavBackStackEntry
        val `$composer`: ComposerImpl = p3 as ComposerImpl
        val `$changed`: Int = (p4 as Number).toInt()
        // The arguments are positional: false, two nulls, the composer, 0 and 7. Keep that order
        // in step with the PlaylistsScreen signature.
        PlaylistsScreen(false, null, null, `$composer`, 0, 7)
        return Unit
      }
      9 -> {
        val `$this$composable`: AnimatedContentScopeImpl = p1 as AnimatedContentScopeImpl
        val it: NavBackStackEntry = p2 as NavBackStackEntry
        val `$composer`: ComposerImpl = p3 as ComposerImpl
        val `$changed`: Int = (p4 as Number).toInt()
        return Unit
      }
      10 -> {
        val `$this$composable`: AnimatedContentScopeImpl = p1 as AnimatedContentScopeImpl
        val it: NavBackStackEntry = p2 as NavBackStackEntry
        val `$composer`: ComposerImpl = p3 as ComposerImpl
        val `$changed`: Int = (p4 as Number).toInt()
        return Unit
      }
      11 -> {
        // This is the only branch that runs in a lazy list item scope. Here p1 is the item scope
        // and p2 is an Int item index, not a NavBackStackEntry.
        val `$this$items`: LazyItemScopeImpl = p1 as LazyItemScopeImpl
        val it: Int = (p2 as Number).toInt()
        val `$composer`: ComposerImpl = p3 as ComposerImpl
        val `$changed`: Int = (p4 as Number).toInt()
        // The mask 0x281 keeps bits 512, 128 and 1 of $changed, and the body is skipped only when
        // the masked value is exactly 128 and the composer is skipping. For example, $changed =
        // 128 masks to 128, so a skipping composer jumps to the group end. $changed = 129 masks to
        // 129, so the text is emitted again.
        if ((`$changed` and 0x281) == 128 && `$composer`.skipping) {
          `$composer`.skipToGroupEnd()
        } else {
          // Emits the fixed string "Prueba", with every style argument left null, 0, 0L or false.
          TextKt.Text__4IGK_g(
            "Prueba", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, `$composer`, 6,
            0, 131070,
          )
        }
        return Unit
      }
      12 -> {
        val `$this$composable`: AnimatedContentScopeImpl = p1 as AnimatedContentScopeImpl
        val it: NavBackStackEntry = p2 as NavBackStackEntry
        val `$composer`: ComposerImpl = p3 as ComposerImpl
        val `$changed`: Int = (p4 as Number).toInt()
        // Inlined Box layout node that hosts a LazyColumn
        val companion = Modifier.Companion
        // The false argument is the flag for propagating minimum constraints, so the Box does not
        // pass its incoming minimum size on to the LazyColumn.
        val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
        // The key hash and the composition-local map are read before startReusableNode, so both
        // are taken from the enclosing group rather than from the new node.
        val compoundKeyHash: Int = `$composer`.compoundKeyHash
        val map: PersistentCompositionLocalMap = `$composer`.currentCompositionLocalScope()
        val modifier: Modifier = Actual_jvmKt.materializeModifier(`$composer`, companion)
        val constructor = ComposeUiNode.Companion.Constructor
        // Must be paired with end(true) at the end of this branch. Between the two calls, the node
        // is created when the composer is inserting and reused on recomposition.
        `$composer`.startReusableNode()
        if (`$composer`.inserting) {
          `$composer`.createNode(constructor)
        } else {
          `$composer`.useNode()
        }
        // With the node current, each set_impl call applies one value through its ComposeUiNode
        // setter, in this order: measure policy, composition locals, key hash and modifier.
        AnchoredGroupPath.set_impl(`$composer`, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(`$composer`, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        // The key hash is written only on insert or when the remembered value differs from
        // compoundKeyHash. An unchanged hash is not written again on recomposition.
        if (`$composer`.inserting || `$composer`.rememberedValue() != compoundKeyHash) {
          RowScope.m(compoundKeyHash, `$composer`, compoundKeyHash, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(`$composer`, modifier, ComposeUiNode.Companion.SetModifier)
        // The list content comes from App$$ExternalSyntheticLambda0 built with 5. The seven
        // arguments before it are null or false, and 100663296 and 255 are the last two ints.
        BundleCompat.LazyColumn(
          null, null, null, null, null, null, false,
          `App$$ExternalSyntheticLambda0`(5), `$composer`, 100663296, 255,
        )
        // Closes the node opened by startReusableNode. Without it, the groups in the composer
        // would be left unbalanced for the rest of the composition.
        `$composer`.end(true)
        return Unit
      }
      13 -> {
        val `$this$composable`: AnimatedContentScopeImpl = p1 as AnimatedContentScopeImpl
        val it: NavBackStackEntry = p2 as NavBackStackEntry
        val `$composer`: ComposerImpl = p3 as ComposerImpl
        val `$changed`: Int = (p4 as Number).toInt()
        // Every movie argument is a constant here (vodId null, vodStreamId 0, vodExt null), passed
        // with changed 0 and changed1 15. None of them comes from the back-stack entry it.
        MovieDetailsScreen(
          appState = null,
          vodId = null,
          vodStreamId = 0,
          vodExt = null,
          composer = `$composer`,
          changed = 0,
          changed1 = 15,
        )
        return Unit
      }
      else -> {
        val `$this$composable`: AnimatedContentScopeImpl = p1 as AnimatedContentScopeImpl
        val it: NavBackStackEntry = p2 as NavBackStackEntry
        val `$composer`: ComposerImpl = p3 as ComposerImpl
        val `$changed`: Int = (p4 as Number).toInt()
        return Unit
      }
    }
  }
}
