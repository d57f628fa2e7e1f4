/*
 * Routes one two-argument function type to many behaviours: classId picks a branch in invoke,
 * which casts the two captured values and the two call arguments to the types that branch expects.
 * Values 0 to 23 each select one branch, and any other value goes to the grid-span branch at the
 * end. Most branches are composable bodies that take a ComposerImpl and changed flags and return
 * Unit. Branches 0, 6 and 8 and the default branch return a computed value instead. Branch 6
 * builds a new dispatcher with id 5, so a caller can chain branches through this same class.
 */
package com.chartboost.sdk.impl

import android.content.Context
import androidx.collection.`ObjectList$toString$1`
import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.`ScaffoldKt$Scaffold$1$1`
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.tokens.ListTokens
import androidx.compose.material3.tokens.NavigationBarTokens
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.window.`AndroidDialog_androidKt$Dialog$dialog$1$1$1`
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$5$1$1`
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$7$1`
import androidx.compose.ui.window.`AndroidPopup_androidKt$SimpleStack$1`
import androidx.compose.ui.window.PopupLayout
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.room.Room
import androidx.room.util.DBUtil
import androidx.tv.material3.`ButtonKt$ButtonImpl$2`
import androidx.tv.material3.TabRowScopeImpl
import com.chartboost.sdk.Chartboost
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.MathKt
import live.playerpro.ui.phone.screens.channels.`ChannelsGridKt$$ExternalSyntheticLambda3`

/**
 * Holds a branch selector and two captured values. A caller must pair each classId with a firstArg
 * and secondArg of the types that branch casts to, or invoke fails with ClassCastException.
 */
class ComposeLambdaDispatch(
    @JvmField val classId: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    ): Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Takes the captured values first and the id last, and drops the third Int. For example,
     * ComposeLambdaDispatch(a, b, 0, 7) builds the same object as ComposeLambdaDispatch(7, a, b).
     */
    constructor(firstArg: Any?, secondArg: Any?, ignored: Int, classId: Int) : this(classId, firstArg, secondArg)

    /**
     * What p1 and p2 mean depends on classId. They are a composer and changed flags for the
     * composable branches, a measure scope and constraints for 6 and 8, a pointer change and
     * offset for 4, a target number for 10, and a span scope and item index for the default
     * branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val companion = Modifier.Companion
        // rememberedValue returns this sentinel for a slot that was never written. Branches 7, 14
        // and 17 compare against it by identity to decide whether to build a new remembered value.
        val policy = Composer.Companion.Empty
        val unit = Unit
        val first = firstArg
        val second = secondArg
        return when (classId) {
            // Builds a new w9 from the captured Context on each call and passes it to u1 together
            // with both call arguments. The branch returns what u1 returns, not Unit.
            0 -> {
                val cb = p1 as o2.c
                val et = p2 as l4
                val context = second as Context
                val webView = w9(context)
                u1(first as g0, webView, cb, et)
            }
            // p2 is ignored here. The flags passed on are computed from the literal 1 through
            // updateChangedFlags.
            1 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = AnchoredGroupPath.updateChangedFlags(1)
                (first as ContextMenuScope).`Content$foundation_release`(second as ContextMenuColors, impl, changedFlags)
                unit
            }
            // As in branch 1, the incoming flags are ignored and replaced by
            // updateChangedFlags(385).
            2 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = AnchoredGroupPath.updateChangedFlags(385)
                val lambdaImpl = second as ComposableLambdaImpl
                ContextMenuUi_androidKt.ContextMenuColumn(first as ContextMenuColors, lambdaImpl, impl, changedFlags)
                unit
            }
            3 -> {
                val impl = p1 as ComposerImpl
                // The group is skipped when the low two bits of the flags equal 2 and the composer
                // is skipping. For example, flags 6 give 6 and 3 = 2, so the group is skipped,
                // while flags 1 give 1, so it runs. Branches 3, 5, 7, 9, 12 to 15, 17, 18 and 20
                // to 23 use the same test.
                if (((p2 as Number).toInt() and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val scaffoldContent = second as `ScaffoldKt$Scaffold$1$1`
                    val contextMenuColors = first as ContextMenuColors
                    // The column content is a remembered composable lambda that captures both the
                    // scaffold content and the colors. The flags 384 are passed as a literal
                    // rather than derived from p2.
                    ContextMenuUi_androidKt.ContextMenuColumn(
                        contextMenuColors,
                        ThreadMap_jvmKt.rememberComposableLambda(1156688164, `ButtonKt$ButtonImpl$2`(2, scaffoldContent, contextMenuColors), impl),
                        impl,
                        384,
                    )
                }
                unit
            }
            4 -> {
                // Runs once per drag delta. First the pointer change goes to addPointerInputChange
                // with the captured VelocityTracker, then the offset is forwarded as a DragDelta.
                val pointerInputChange = p1 as PointerInputChange
                val packedValue = (p2 as Offset).packedValue
                Chartboost.addPointerInputChange(first as VelocityTracker, pointerInputChange)
                val channel = (second as DragGestureNode).channel
                // When the node has no channel the delta is not sent, but the pointer change has
                // already been passed to the tracker.
                if (channel != null) {
                    // trySend does not suspend, and its result is ignored, so the event is lost if
                    // the channel is full or closed.
                    channel.trySend_JP2dKIU(DragEvent.DragDelta(packedValue))
                }
                unit
            }
            5 -> {
                val impl = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    (first as ComposableLambdaImpl).invoke(second as BoxWithConstraintsScopeImpl, impl, 0)
                }
                unit
            }
            6 -> {
                // Measure-time path. On each pass the current constraints go into a new
                // BoxWithConstraintsScopeImpl, the content is subcomposed through a branch-5
                // dispatcher, and the captured MeasurePolicy measures the result with the same
                // constraints.
                val scope = p1 as SubcomposeMeasureScope
                val value = (p2 as Constraints).value
                val composeBox = BoxWithConstraintsScopeImpl(scope, value)
                val content = ComposeLambdaDispatch(5, second as ComposableLambdaImpl, composeBox)
                // Unit is the slot id, so every pass subcomposes into the same slot and the
                // content's composition is reused across remeasurements.
                val list = scope.subcompose(unit, ComposableLambdaImpl(-1945019079, content, true))
                (first as MeasurePolicy).measure_3p2s80s(scope, list, value)
            }
            7 -> {
                val impl = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Composes one lazy-layout item. The provider is fetched fresh on each run, so
                    // its item count and keys reflect the current data.
                    val factory = first as LazyLayoutItemContentFactory
                    val itemProvider = factory.itemProvider.invoke() as LazyLayoutItemProvider
                    val content = second as LazyLayoutItemContentFactory.CachedItemContent
                    var index = content.index
                    val itemCount = itemProvider.itemCount
                    val key = content.key
                    // The cached index is stale when the item moved; look it up again by key
                    if (index >= itemCount || !itemProvider.getKey(index).equals(key)) {
                        // getIndex returns -1 when the key no longer exists. For example, a cached
                        // index of 5 with itemCount 3 forces this lookup. The cached index is only
                        // overwritten when a position is found.
                        index = itemProvider.getIndex(key)
                        if (index != -1) {
                            content.index = index
                        }
                    }
                    if (index != -1) {
                        // Different replace-group keys for the found and missing cases keep the
                        // item's content group apart from the empty group in the slot table.
                        impl.startReplaceGroup(-660479623)
                        LazyLayoutKt.`_access$SkippableItem_JVlU9Rs`(itemProvider, factory.saveableStateHolder, index, content.key, impl, 0)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-660272047)
                        impl.end(false)
                    }
                    // The disposable-effect callback is rebuilt only when the CachedItemContent
                    // instance changes or nothing has been remembered yet. The effect is keyed by
                    // the item key, so it restarts when the key changes.
                    val changedInstance = impl.changedInstance(content)
                    var remembered = impl.rememberedValue()
                    if (changedInstance || remembered === policy) {
                        remembered = `ObjectList$toString$1`(content, 16)
                        impl.updateRememberedValue(remembered)
                    }
                    AnchoredGroupPath.DisposableEffect(key, remembered as Function1<Any?, Any?>, impl)
                }
                unit
            }
            8 -> {
                // Wraps the item content factory and the subcompose scope in a
                // LazyLayoutMeasureScopeImpl. It then calls the captured measure function with the
                // raw constraints re-boxed. The cast throws if that function returns something
                // other than a MeasureResult.
                val scope = p1 as SubcomposeMeasureScope
                val value = (p2 as Constraints).value
                val itemContentFactory = first as LazyLayoutItemContentFactory
                val lazyLayoutMeasureScopeImpl = LazyLayoutMeasureScopeImpl(itemContentFactory, scope)
                (second as Function2<Any?, Any?, Any?>).invoke(lazyLayoutMeasureScopeImpl, Constraints(value)) as MeasureResult
            }
            9 -> {
                val impl = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // On every composition that is not skipped, a saveable state holder is
                    // remembered and installed as the wrapped holder. This happens before the
                    // content is invoked with the lazy holder as receiver.
                    val saveableStateHolder = Room.rememberSaveableStateHolder(impl)
                    val holder = first as LazySaveableStateHolder
                    holder.wrappedHolder = saveableStateHolder
                    (second as ComposableLambdaImpl).invoke(holder, impl, 0)
                }
                unit
            }
            10 -> {
                // Scrolls toward an absolute target. The FloatRef keeps the running total already
                // scrolled, and only what was actually consumed is added to it. For example, with
                // element 30 and target 100 it asks for scrollBy(70). If 50 is consumed, element
                // becomes 80, and a later call with 100 asks for 20.
                val target = (p1 as Number).toFloat()
                val floatRef = first as Ref.FloatRef
                val delta = target - floatRef.element
                val scrollBy = (second as ScrollScope).scrollBy(delta)
                floatRef.element += scrollBy
                unit
            }
            11 -> {
                val impl = p1 as ComposerImpl
                // p2 is ignored. SimpleLayout gets the captured modifier and content, with flags
                // from updateChangedFlags(49).
                val changedFlags = AnchoredGroupPath.updateChangedFlags(49)
                val lambdaImpl = second as ComposableLambdaImpl
                MathKt.SimpleLayout(first as Modifier, lambdaImpl, impl, changedFlags)
                unit
            }
            12 -> {
                val impl = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Provides the headline colour and the list label font token as the text style
                    // around the captured content.
                    val color = (first as ListItemColors).headlineColor
                    ListItemKt.`_access$ProvideTextStyleFromToken_3J_VO9M`(color, ListTokens.ListItemLabelTextFont, second as ComposableLambdaImpl, impl, 48)
                }
                unit
            }
            13 -> {
                val impl = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // The bodyLarge style of the captured Typography becomes the text style for
                    // the captured content.
                    val textStyle = (first as Typography).bodyLarge
                    TextKt.ProvideTextStyle(textStyle, second as ComposableLambdaImpl, impl, 0)
                }
                unit
            }
            14 -> {
                val impl = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // The layout id "indicator" lets the enclosing layout find this box among its
                    // measurables.
                    val modifier = LayoutKt.layoutId(companion, "indicator")
                    val state = first as State<*>
                    val changed = impl.changed(state)
                    var remembered = impl.rememberedValue()
                    // The graphics-layer block is rebuilt only when changed(state) reports a
                    // change or nothing has been remembered yet.
                    if (changed || remembered === policy) {
                        remembered = `ObjectList$toString$1`(state, 27)
                        impl.updateRememberedValue(remembered)
                    }
                    val layerModifier = ColorKt.graphicsLayer(modifier, remembered as Function1<Any?, Any?>)
                    val colors = second as NavigationBarItemColors
                    NavigationBarTokens.ActiveIndicatorHeight
                    val shape: Shape = ShapesKt.getValue(5, impl)
                    BoxKt.Box(ImageKt.background_bw27NRU(layerModifier, colors.selectedIndicatorColor, shape), impl, 0)
                }
                unit
            }
            15 -> {
                val impl = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // activeState decides whether the content composes. An inactive node keeps its
                    // slots and is deactivated rather than removed.
                    val booleanValue = (first as LayoutNodeSubcompositionsState.NodeState).activeState.value as Boolean
                    // The active flag itself is the key of the reusable group, so flipping it
                    // switches to a differently keyed group.
                    impl.startReusableGroup(booleanValue)
                    val changed = impl.changed(booleanValue)
                    impl.startReplaceGroup(-869707859)
                    if (booleanValue) {
                        (second as Function2<Any?, Any?, Any?>).invoke(impl, 0)
                    } else {
                        // In the inactive path no node may have been emitted into the group. If
                        // one has, composition stops with a runtime error.
                        if (impl.groupNodeCount != 0) {
                            AnchoredGroupPath.composeImmediateRuntimeError("No nodes can be emitted before calling dactivateToEndGroup")
                            throw NullPointerException()
                        }
                        if (!impl.inserting) {
                            // If the flag did not change since the last composition, the inactive
                            // group is skipped as it is. If it did change, the group goes through
                            // the deactivation steps below.
                            if (!changed) {
                                impl.skipReaderToGroupEnd()
                            } else {
                                // Deactivate the inactive group instead of skipping over it
                                val reader = impl.reader
                                val currentGroup = reader.currentGroup
                                val currentEnd = reader.currentEnd
                                val changeListWriter = impl.changeListWriter
                                changeListWriter.realizeOperationLocation(false)
                                val changeList = changeListWriter.changeList
                                changeList.operations.push(Operation.DeactivateCurrentGroup)
                                // Pending invalidations inside the deactivated group's range, from
                                // currentGroup to currentEnd, are dropped so they cannot recompose
                                // content that is now inactive.
                                AnchoredGroupPath.`_access$removeRange`(impl.invalidations, currentGroup, currentEnd)
                                impl.reader.skipToGroupEnd()
                            }
                        }
                    }
                    // This first end closes the replace group, and the end further down closes the
                    // reusable group.
                    impl.end(false)
                    // Reuse mode is switched off once the reader's parent is the group that
                    // started reuse.
                    if (impl.reusing && impl.reader.parent == impl.reusingGroup) {
                        impl.reusingGroup = -1
                        impl.reusing = false
                    }
                    impl.end(false)
                }
                unit
            }
            16 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // p2 is ignored. The flags come from updateChangedFlags(1).
                AndroidCompositionLocals_androidKt.ProvideAndroidCompositionLocals(first as AndroidComposeView, second as ComposableLambdaImpl, impl, changedFlags)
                unit
            }
            17 -> {
                val impl = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val modifier = SemanticsModifierKt.semantics(companion, false, `AndroidPopup_androidKt$Popup$5$1$1`.`INSTANCE$3`)
                    val popupLayout = first as PopupLayout
                    val changedInstance = impl.changedInstance(popupLayout)
                    var remembered = impl.rememberedValue()
                    // The size-change callback is remembered for each PopupLayout instance and
                    // rebuilt only when that instance changes.
                    if (changedInstance || remembered === policy) {
                        remembered = `AndroidPopup_androidKt$Popup$7$1`(popupLayout, 1)
                        impl.updateRememberedValue(remembered)
                    }
                    // Keep the popup invisible until its position can be calculated
                    val popupModifier = BlurKt.alpha(
                        LayoutKt.onSizeChanged(modifier, remembered as Function1<Any?, Any?>),
                        if (popupLayout.canCalculatePosition) 1.0f else 0.0f,
                    )
                    val state = second as MutableState<*>
                    // The popup content is a remembered composable lambda that captures the
                    // MutableState.
                    val lambdaImpl = ThreadMap_jvmKt.rememberComposableLambda(606497925, `AndroidDialog_androidKt$Dialog$dialog$1$1$1`(state, 4), impl)
                    val measurePolicy = `AndroidPopup_androidKt$SimpleStack$1`.INSTANCE
                    val compoundKeyHash = impl.compoundKeyHash
                    val currentCompositionLocalScope = impl.currentCompositionLocalScope()
                    val materializeModifier = Actual_jvmKt.materializeModifier(impl, popupModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Emits a layout node inline. The node is created while inserting, otherwise
                    // the existing node is reused. Then the measure policy, composition locals,
                    // key hash and modifier are set on it.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The compound key hash is written only while inserting or when the remembered
                    // value differs from it.
                    if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                        RowScope.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    RowScope.m(6, lambdaImpl, impl, true)
                }
                unit
            }
            18 -> {
                val impl = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Runs the dialog destination's own content with the back stack entry as its
                    // argument.
                    val content = (first as DialogNavigator.Destination).content
                    content.invoke(second as NavBackStackEntry, impl, 0)
                }
                unit
            }
            19 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // p2 is ignored. The flags come from updateChangedFlags(1).
                Chartboost.PopulateVisibleList(first as SnapshotStateList<*>, second as Collection<*>, impl, changedFlags)
                unit
            }
            20 -> {
                val impl = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val lambdaImpl = second as ComposableLambdaImpl
                    // Provides saved state from the captured holder around the captured content.
                    DBUtil.`_access$SaveableStateProvider`(first as SaveableStateHolderImpl, lambdaImpl, impl, 0)
                }
                unit
            }
            21 -> {
                val impl = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val navBackStackEntry = first as NavBackStackEntry
                    // The entry's destination is cast to ComposeNavigator.Destination, so an entry
                    // from another navigator throws ClassCastException here.
                    val destination = navBackStackEntry.destination as ComposeNavigator.Destination
                    destination.content.invoke(second as AnimatedContentScopeImpl, navBackStackEntry, impl, 0)
                }
                unit
            }
            22 -> {
                val impl = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Same as branch 13, but using the tv material3 Typography and its
                    // ProvideTextStyle.
                    androidx.tv.material3.TextKt.ProvideTextStyle((first as androidx.tv.material3.Typography).bodyLarge, second as ComposableLambdaImpl, impl, 0)
                }
                unit
            }
            23 -> {
                val impl = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // The MutableState is read as a Boolean during composition. A change to it
                    // therefore recomposes this scope with a new TabRowScopeImpl.
                    val selected = (first as MutableState<*>).value as Boolean
                    val tabRowScope = TabRowScopeImpl(selected)
                    (second as ComposableLambdaImpl).invoke(tabRowScope, impl, 0)
                }
                unit
            }

            else -> {
                // Reached for every classId outside 0 to 23. The span for the item at index p2 of
                // the captured list comes from the captured span lambda and is wrapped in a new
                // GridItemSpan.
                val spanScope = p1 as LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl
                val index = (p2 as Number).toInt()
                // For standard lists, an index past the end of the list throws
                // IndexOutOfBoundsException.
                val item = (second as List<*>).get(index)
                val packedValue = ((first as `ChannelsGridKt$$ExternalSyntheticLambda3`).invoke(spanScope, item) as GridItemSpan).packedValue
                GridItemSpan(packedValue)
            }
        }
    }
}
