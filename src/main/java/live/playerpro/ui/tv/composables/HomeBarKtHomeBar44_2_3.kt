/*
 * Supplies UI for one of three cases, chosen by whichever secondary constructor built the
 * instance. Body 0 fills a tab row, body 1 fills a form screen driven by a PairingViewModel, and
 * body 2 wraps another composable in a default content color. Each constructor stores its
 * arguments into the seven fields in a different order, so the field names describe their contents
 * only in body 0. Body 1 lays out a centered column and picks its content from the current Status:
 * a code field, a loading indicator, a confirm button, two list-type buttons, a playlist form or a
 * finish button.
 */
package live.playerpro.ui.tv.composables

import android.content.Context
import androidx.activity.EdgeToEdgeBase
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.`FlowMeasurePolicy$maxMainAxisIntrinsicItemSize$1`
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconKt
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRestorerKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffsetKt
import androidx.navigation.NavHostController
import androidx.tv.material3.ColorScheme
import androidx.tv.material3.ColorSchemeKt
import androidx.tv.material3.ContentColorKt
import androidx.tv.material3.TabColors
import androidx.tv.material3.TabRowScopeImpl
import coil.util._Bitmaps
import com.chartboost.sdk.Chartboost
import com.ogury.ad.common.`a$$ExternalSyntheticLambda2`
import kotlin.ResultKt
import kotlin.jvm.internal.Ref
import kotlin.text.UStringsKt
import live.playerpro.R
import live.playerpro.model.Playlist
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.phone.screens.pair.`ComposableSingletons$PairScreenKt`
import live.playerpro.ui.phone.screens.pair.`PairScreenKt$PairScreen$3$$ExternalSyntheticLambda0`
import live.playerpro.ui.phone.screens.pair.`PairScreenKt$PairScreen$3$$ExternalSyntheticLambda2`
import live.playerpro.ui.phone.screens.welcome.`WelcomeScreenKt$$ExternalSyntheticLambda0`
import live.playerpro.ui.tv.screens.settings.`SettingsScreenKt$$ExternalSyntheticLambda6`
import live.playerpro.ui.tv.screens.update.`UpdateScreenKt$UpdateScreen$5$1`
import live.playerpro.viewmodel.AddPlaylistErrors
import live.playerpro.viewmodel.PairingViewModel
import live.playerpro.viewmodel.Status
import okhttp3.Headers
import okio._SegmentedByteString

// Three composable lambdas sharing one class; classId picks the body.
class HomeBarKtHomeBar44_2_3 private constructor(
    val classId: Int,
    val selectedScreen: MutableState<*>,
    val screens: Any?,
    val focusRequesters: Any?,
    val context: Any?,
    val focusedTabIndex: Any?,
    val onScreenSelection: Any?,
    val focusManager: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Used for body 2. selectedScreen gets state, screens gets state1, focusRequesters gets ref,
     * context gets context, focusedTabIndex gets controller, onScreenSelection gets state2 and
     * focusManager gets state3. The last branch of invoke casts the fields back in that order, so
     * focusedTabIndex holds the NavHostController here.
     */
    constructor(
        state: MutableState<*>,
        state1: MutableState<*>,
        ref: Ref.ObjectRef<*>,
        context: Context,
        controller: NavHostController,
        state2: MutableState<*>,
        state3: MutableState<*>
    ) : this(2, state, state1, ref, context, controller, state2, state3)

    /**
     * Used for body 1. selectedScreen holds the Status state, screens the code string state and
     * focusRequesters the PairingViewModel. context holds the NavHostController, focusedTabIndex
     * the state with the text shown on the confirm step, onScreenSelection the Playlist state and
     * focusManager the AddPlaylistErrors state, which is what the casts in body 1 expect.
     */
    constructor(
        state: MutableState<*>,
        state1: MutableState<*>,
        model: PairingViewModel,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        controller: NavHostController
    ) : this(1, state, state1, model, controller, state2, state3, state4)

    /**
     * Used for body 0, with the arguments reordered: state1 becomes selectedScreen, list becomes
     * screens, list1 becomes focusRequesters, state becomes focusedTabIndex, function becomes
     * onScreenSelection and owner becomes focusManager. list1 needs at least as many entries as
     * list, because each tab indexes into it.
     */
    constructor(
        list: List<*>,
        list1: List<*>,
        state: ParcelableSnapshotMutableIntState,
        function: Function1<*, *>,
        owner: FocusOwner,
        state1: MutableState<*>,
        context: Context
    ) : this(0, state1, list, list1, context, state, function, owner)

    /**
     * p2 is always the ComposerImpl. p1 is the tab row scope in body 0, the PaddingValues in body
     * 1, and unused in body 2. p3 carries the changed flags that bodies 1 and 2 use to decide
     * whether to skip; body 0 never reads p3, so it never skips.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                // Every screen in the list yields one tab, in list order; an empty list yields no
                // tabs.
                val scope = p1 as TabRowScopeImpl
                val composer = p2 as ComposerImpl
                (screens as List<*>).forEachIndexed { index, item ->
                    val screen = item as Screens
                    // The movable group keyed by index ties each tab's remembered values to its
                    // position. It is closed by the end call after Tab, and each start must be
                    // matched by exactly one end.
                    composer.startMovableGroup(-1846202503, index)
                    // Each tab is 32 dp high and gets the requester at its own index, the same
                    // index-based lookup HomeBarKtHomeBar34_1 uses to refocus a tab.
                    val modifier = FocusRestorerKt.focusRequester(
                        SizeKt.height_3ABfNKs(Modifier.Companion, 32f),
                        (focusRequesters as List<*>)[index] as FocusRequester
                    )
                    val state = focusedTabIndex as ParcelableSnapshotMutableIntState
                    // Selection follows the focused index, not selectedScreen: with three screens
                    // and focusedTabIndex at 1, only the second tab is marked selected.
                    val selected = index == state.intValue
                    var selectedContainerColor = Color.White
                    composer.startReplaceableGroup(623339441)
                    // Colors are read from the composition locals at this point. Inactive and
                    // disabled content use the same content color at 0.4 alpha, so a white content
                    // color gives white at 40% opacity for both.
                    val contentColor = (composer.consume(ContentColorKt.LocalContentColor) as Color).value
                    val inactiveContentColor = Color.`copy_wmQWz5c$default`(contentColor, 0.4f)
                    val localColorScheme = ColorSchemeKt.LocalColorScheme
                    val onPrimaryContainer = (composer.consume(localColorScheme) as ColorScheme).getOnPrimaryContainer_0d7_KjU()
                    if ((0xf7 and 8) != 0) {
                        selectedContainerColor = (composer.consume(localColorScheme) as ColorScheme).getSurfaceVariant_0d7_KjU()
                    }
                    val disabledContentColor = Color.`copy_wmQWz5c$default`(contentColor, 0.4f)
                    val colors = TabColors(
                        contentColor, inactiveContentColor, onPrimaryContainer, selectedContainerColor,
                        selectedContainerColor, contentColor, disabledContentColor, onPrimaryContainer
                    )
                    // Closes the group opened for the color lookup before the remember group
                    // starts, so the two groups stay siblings instead of nesting.
                    composer.end(false)
                    composer.startReplaceGroup(-1846184104)
                    // The focus callback is remembered per slot. It is rebuilt only when the index
                    // differs from the previous pass or nothing is stored yet, so recompositions
                    // with the same index reuse one instance.
                    val changed = composer.changed(index)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === Composer.Companion.Empty) {
                        rememberedValue = `SettingsScreenKt$$ExternalSyntheticLambda6`(index, state)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onFocus = rememberedValue as Function0<*>
                    composer.end(false)
                    // The click handler is not remembered, so each pass builds a new one from the
                    // screen, the selection callback, the focus owner and selectedScreen.
                    val onClick = `a$$ExternalSyntheticLambda2`(
                        screen, onScreenSelection as Function1<*, *>, focusManager as FocusOwner, selectedScreen, 2
                    )
                    // The tab content is a remembered composable lambda built from the screen and
                    // the context held in this body's context field.
                    ResultKt.Tab(
                        scope, selected, onFocus, modifier, onClick, false, colors,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            1523280035,
                            `ButtonsKt$ActionButton$2`(2, screen, context as Context),
                            composer
                        ),
                        composer, 100663304
                    )
                    composer.end(false)
                }
                return Unit
            }
            1 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                // The parameter's own bits in changed are checked first; only when they are zero
                // is paddingValues compared. For changed = 0, flags becomes 2 if the padding is
                // unchanged or 4 if it changed, and a nonzero caller state in those bits is kept
                // as it is.
                val flags = if ((changed and 0xe) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
                // When the flags report nothing changed and the composer allows skipping, the
                // previous output is kept and the column is not rebuilt.
                if ((flags and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier.Companion
                    // The column fills the screen. It takes only the top inset from paddingValues,
                    // with the other sides 0, plus the horizontal padding from
                    // _SegmentedByteString.getBoxHorizontalPadding.
                    val modifier = Actual_jvmKt.composed(
                        OffsetKt.padding_3ABfNKs(
                            OffsetKt.`padding_qDBjuR0$default`(
                                SizeKt.fillMaxSize(companion, 1.0f),
                                0.0f, paddingValues.calculateTopPadding_D9Ej5fM(), 0.0f, 0.0f, 13
                            ),
                            _SegmentedByteString.getBoxHorizontalPadding(composer)
                        ),
                        `FlowMeasurePolicy$maxMainAxisIntrinsicItemSize$1`(3, 4)
                    )
                    // Children are centered both vertically and horizontally.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.Center, Alignment.Companion.CenterHorizontally, composer, 54
                    )
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // The node is created only while inserting and reused on recomposition. The
                    // setters below must run after it is started, and composer.end(true) after the
                    // when closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        RowScope.m(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                    // The Status ordinal picks the content. A value that is not a Status throws
                    // ClassCastException, and ordinals above 6 reach the throwing else branch.
                    val ordinal = (selectedScreen.value as Status).ordinal
                    // In this body focusRequesters holds the PairingViewModel, and every field
                    // handler and button below is built around it.
                    val model = focusRequesters as PairingViewModel
                    when (ordinal) {
                        0 -> {
                            // Each case opens a replace group with its own key and closes it
                            // before leaving. A status change therefore swaps the whole subtree
                            // instead of matching children across cases.
                            composer.startReplaceGroup(1241863710)
                            var vector = Chartboost._resetTv
                            // The icon vector is built once and kept in a static field, so later
                            // compositions and other instances reuse it instead of rebuilding the
                            // path.
                            if (vector == null) {
                                val builder = ImageVector.Builder(
                                    "Filled.ResetTv", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                                )
                                val fill = SolidColor(Color.Black)
                                val path = Headers.Builder(4)
                                path.moveTo(21.0f, 10.0f)
                                path.horizontalLineToRelative(-8.01f)
                                path.verticalLineTo(7.0f)
                                path.lineTo(9.0f, 11.0f)
                                path.lineToRelative(3.99f, 4.0f)
                                path.verticalLineToRelative(-3.0f)
                                path.horizontalLineTo(21.0f)
                                path.verticalLineToRelative(5.0f)
                                path.horizontalLineTo(3.0f)
                                path.verticalLineTo(5.0f)
                                path.horizontalLineToRelative(18.0f)
                                path.verticalLineToRelative(3.0f)
                                path.horizontalLineToRelative(2.0f)
                                path.verticalLineTo(5.0f)
                                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                                path.horizontalLineTo(3.0f)
                                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                                path.verticalLineToRelative(12.0f)
                                path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                                path.horizontalLineToRelative(5.0f)
                                path.verticalLineToRelative(2.0f)
                                path.horizontalLineToRelative(8.0f)
                                path.verticalLineToRelative(-2.0f)
                                path.horizontalLineToRelative(5.0f)
                                path.curveToRelative(1.1f, 0.0f, 1.99f, -0.9f, 1.99f, -2.0f)
                                path.verticalLineToRelative(-5.0f)
                                path.horizontalLineTo(23.0f)
                                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                                path.close()
                                ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, fill)
                                vector = builder.build()
                                Chartboost._resetTv = vector
                            }
                            // The icon is tinted with primaryContainer from the material3 color
                            // scheme, while body 0 and body 2 read the tv material3 scheme.
                            IconKt.Icon_ww6aTOc(
                                vector, null, SizeKt.size_3ABfNKs(companion, 64f),
                                (composer.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme) as androidx.compose.material3.ColorScheme).primaryContainer,
                                composer, 432, 0
                            )
                            OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, _SegmentedByteString.getExtraBigSpacing(composer)))
                            val title = IntOffsetKt.stringResource(R.string.pair_screen_title, composer)
                            val localTypography = TypographyKt.LocalTypography
                            TextKt.Text__4IGK_g(
                                title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyle.`copy_p1EtxEg$default`(
                                    (composer.consume(localTypography) as Typography).headlineMedium,
                                    0L, 0L, null, null, 0L, null, 0L, null, null, 16744447
                                ),
                                composer, 0, 0, 65534
                            )
                            OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, _SegmentedByteString.getExtraBigSpacing(composer)))
                            val codeModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                            // screens holds a MutableState of String in this body, and a null
                            // value there fails the cast.
                            val code = (screens as MutableState<*>).value as String
                            val codeStyle = TextStyle.`copy_p1EtxEg$default`(
                                (composer.consume(localTypography) as Typography).displayLarge,
                                0L, 0L, null, null, 0L, null, 0L, null, null, 16744447
                            )
                            // Handler ids 0, 1, 2, 3 and 5 of
                            // PairScreenKt$PairScreen$3$$ExternalSyntheticLambda0 serve the code,
                            // name, URL, username and password changes. Id 4 serves the password
                            // keyboard action. All of them are bound to the same view model.
                            OutlinedTextFieldKt.OutlinedTextField(
                                code,
                                `PairScreenKt$PairScreen$3$$ExternalSyntheticLambda0`(model, 0),
                                codeModifier, false, codeStyle, null, `ComposableSingletons$PairScreenKt`.lambda_1,
                                null, false, null, null, null, true, 0, 0, null, null, composer, 12583296,
                                12582912, 8257368
                            )
                            OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, _SegmentedByteString.getExtraBigSpacing(composer)))
                            val message = IntOffsetKt.stringResource(R.string.pairtv_message, composer)
                            val bodySmall = (composer.consume(localTypography) as Typography).bodySmall
                            TextKt.Text__4IGK_g(
                                message, null, 0L, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0,
                                0, bodySmall, composer, 0, 0, 65022
                            )
                            composer.end(false)
                        }
                        1 -> {
                            composer.startReplaceGroup(1243425986)
                            TextKt.Text__4IGK_g(
                                IntOffsetKt.stringResource(R.string.looking_for_device, composer), null,
                                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                            )
                            OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, _SegmentedByteString.getExtraBigSpacing(composer)))
                            // The loading indicator gets the extra-big spacing as top padding on
                            // top of the spacer above it.
                            UStringsKt.LoadingIndicator_3IgeMak(
                                OffsetKt.`padding_qDBjuR0$default`(
                                    SizeKt.fillMaxWidth(companion, 1.0f),
                                    0.0f, _SegmentedByteString.getExtraBigSpacing(composer), 0.0f, 0.0f, 13
                                ),
                                0L, false, composer, 0, 6
                            )
                            composer.end(false)
                        }
                        2 -> {
                            composer.startReplaceGroup(1243830040)
                            val title = IntOffsetKt.stringResource(R.string.confirm_your_device, composer)
                            val localTypography = TypographyKt.LocalTypography
                            TextKt.Text__4IGK_g(
                                title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyle.`copy_p1EtxEg$default`(
                                    (composer.consume(localTypography) as Typography).headlineMedium,
                                    0L, 0L, null, null, 0L, null, 0L, null, null, 16744447
                                ),
                                composer, 0, 0, 65534
                            )
                            OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, _SegmentedByteString.getExtraBigSpacing(composer)))
                            // focusedTabIndex holds a MutableState of String in this body; its
                            // text is shown large between the title and the confirm button.
                            TextKt.Text__4IGK_g(
                                (focusedTabIndex as MutableState<*>).value as String, null, 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0,
                                TextStyle.`copy_p1EtxEg$default`(
                                    (composer.consume(localTypography) as Typography).displayMedium,
                                    0L, 0L, null, null, 0L, null, 0L, null, null, 16744447
                                ),
                                composer, 0, 0, 65534
                            )
                            OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, _SegmentedByteString.getExtraBigSpacing(composer)))
                            val confirm = IntOffsetKt.stringResource(R.string.confirm, composer)
                            // The confirm and send buttons use handler ids 0 and 1 of
                            // PairScreenKt$PairScreen$3$$ExternalSyntheticLambda2, and the two
                            // list-type buttons use ids 2 and 3.
                            _Bitmaps.CustomButton_jB83MbM(
                                48, 24, 0L, 0L, composer, companion,
                                EdgeToEdgeBase.getCheck(), confirm,
                                `PairScreenKt$PairScreen$3$$ExternalSyntheticLambda2`(model, 0)
                            )
                            composer.end(false)
                        }
                        3 -> {
                            composer.startReplaceGroup(1244684772)
                            TextKt.Text__4IGK_g(
                                IntOffsetKt.stringResource(R.string.select_the_type_of_list, composer),
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyle.`copy_p1EtxEg$default`(
                                    (composer.consume(TypographyKt.LocalTypography) as Typography).headlineMedium,
                                    0L, 0L, null, null, 0L, null, 0L, null, null, 16744447
                                ),
                                composer, 0, 0, 65534
                            )
                            OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, _SegmentedByteString.getExtraBigSpacing(composer)))
                            // The row is emitted as its own layout node with the same
                            // create-or-reuse steps as the column, reusing the setter references
                            // taken there.
                            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.Top, composer, 0)
                            val rowKeyHash = composer.compoundKeyHash
                            val rowLocalMap = composer.currentCompositionLocalScope()
                            val rowModifier = Actual_jvmKt.materializeModifier(composer, companion)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy)
                            AnchoredGroupPath.set_impl(composer, rowLocalMap, setLocals)
                            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                                RowScope.m(rowKeyHash, composer, rowKeyHash, setKeyHash)
                            }
                            AnchoredGroupPath.set_impl(composer, rowModifier, setModifier)
                            val rowScope = RowScopeInstance.INSTANCE
                            // Both buttons take weight 1, so they split the row width equally once
                            // the spacer between them is taken out.
                            _Bitmaps.CustomButton_jB83MbM(
                                6, 24, 0L, 0L, composer, rowScope.weight(companion, 1.0f),
                                EdgeToEdgeBase.getCheck(), "Smarters",
                                `PairScreenKt$PairScreen$3$$ExternalSyntheticLambda2`(model, 2)
                            )
                            OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, _SegmentedByteString.getBigSpacing(composer)))
                            _Bitmaps.CustomButton_jB83MbM(
                                6, 24, 0L, 0L, composer, rowScope.weight(companion, 1.0f),
                                EdgeToEdgeBase.getCheck(), "M3U",
                                `PairScreenKt$PairScreen$3$$ExternalSyntheticLambda2`(model, 3)
                            )
                            // end(true) closes the row node and must come before end(false), which
                            // closes the replace group; the reverse order would unbalance the
                            // group stack.
                            composer.end(true)
                            composer.end(false)
                        }
                        // Ordinals 4 and 5 share the playlist form; only the extra username and
                        // password fields depend on which of the two statuses is current.
                        4, 5 -> {
                            composer.startReplaceGroup(1245684925)
                            val nameModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                            val playlistState = onScreenSelection as MutableState<*>
                            // onScreenSelection holds the Playlist state and focusManager the
                            // AddPlaylistErrors state in this body. Each field shows the current
                            // state value, so typed text appears only once that state is updated.
                            val name = (playlistState.value as Playlist).name
                            val nameOptions = KeyboardOptions(0, 6, 119)
                            OutlinedTextFieldKt.OutlinedTextField(
                                name,
                                `PairScreenKt$PairScreen$3$$ExternalSyntheticLambda0`(model, 1),
                                nameModifier, false, null, `ComposableSingletons$PairScreenKt`.lambda_2,
                                `ComposableSingletons$PairScreenKt`.lambda_3, null, false, null, nameOptions,
                                null, true, 0, 0, null, null, composer, 14156160, 12779520, 8224568
                            )
                            OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, _SegmentedByteString.getBigSpacing(composer)))
                            val urlModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                            val url = (playlistState.value as Playlist).url
                            val errorsState = focusManager as MutableState<*>
                            // The URL field receives the url error from AddPlaylistErrors, while
                            // the name field above passes no error.
                            val urlError = (errorsState.value as AddPlaylistErrors).url
                            val urlOptions = KeyboardOptions(0, 6, 119)
                            OutlinedTextFieldKt.OutlinedTextField(
                                url,
                                `PairScreenKt$PairScreen$3$$ExternalSyntheticLambda0`(model, 2),
                                urlModifier, false, null, `ComposableSingletons$PairScreenKt`.lambda_4,
                                `ComposableSingletons$PairScreenKt`.lambda_5, null, urlError, null, urlOptions,
                                null, true, 0, 0, null, null, composer, 14156160, 12779520, 8216376
                            )
                            // The conditional fields sit in their own replace group, so adding or
                            // removing them does not shift the groups of the send button that
                            // follows.
                            composer.startReplaceGroup(455870797)
                            // Smarters lists also need a username and password
                            if ((selectedScreen.value as Status) == Status.LIST_SMARTERS) {
                                OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, _SegmentedByteString.getBigSpacing(composer)))
                                val usernameModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                                val username = (playlistState.value as Playlist).username
                                val usernameError = (errorsState.value as AddPlaylistErrors).username
                                val usernameOptions = KeyboardOptions(0, 6, 119)
                                OutlinedTextFieldKt.OutlinedTextField(
                                    username,
                                    `PairScreenKt$PairScreen$3$$ExternalSyntheticLambda0`(model, 3),
                                    usernameModifier, false, null, `ComposableSingletons$PairScreenKt`.lambda_6,
                                    null, null, usernameError, null, usernameOptions, null, true, 0, 0, null, null,
                                    composer, 1573248, 12779520, 8216504
                                )
                                OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, _SegmentedByteString.getBigSpacing(composer)))
                                val passwordModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                                val password = (playlistState.value as Playlist).password
                                val passwordError = (errorsState.value as AddPlaylistErrors).password
                                val passwordOptions = KeyboardOptions(0, 7, 119)
                                // Only the password field gets keyboard actions, built from
                                // handler id 4.
                                val passwordActions = KeyboardActions(
                                    `PairScreenKt$PairScreen$3$$ExternalSyntheticLambda0`(model, 4), 62
                                )
                                OutlinedTextFieldKt.OutlinedTextField(
                                    password,
                                    `PairScreenKt$PairScreen$3$$ExternalSyntheticLambda0`(model, 5),
                                    passwordModifier, false, null, `ComposableSingletons$PairScreenKt`.lambda_7,
                                    null, null, passwordError, null, passwordOptions, passwordActions, true, 0, 0, null, null,
                                    composer, 1573248, 12779520, 8150968
                                )
                            }
                            composer.end(false)
                            OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, _SegmentedByteString.getExtraBigSpacing(composer)))
                            val send = IntOffsetKt.stringResource(R.string.send, composer)
                            _Bitmaps.CustomButton_jB83MbM(
                                48, 24, 0L, 0L, composer, companion,
                                EdgeToEdgeBase.getCheck(), send,
                                `PairScreenKt$PairScreen$3$$ExternalSyntheticLambda2`(model, 1)
                            )
                            composer.end(false)
                        }
                        6 -> {
                            composer.startReplaceGroup(1249113928)
                            TextKt.Text__4IGK_g(
                                IntOffsetKt.stringResource(R.string.pair_success, composer), null,
                                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyle.`copy_p1EtxEg$default`(
                                    (composer.consume(TypographyKt.LocalTypography) as Typography).headlineMedium,
                                    0L, 0L, null, null, 0L, null, 0L, null, null, 16744447
                                ),
                                composer, 0, 0, 65534
                            )
                            OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, _SegmentedByteString.getExtraBigSpacing(composer)))
                            val finish = IntOffsetKt.stringResource(R.string.finish, composer)
                            val check = EdgeToEdgeBase.getCheck()
                            // In this body the context field holds the NavHostController, which
                            // the finish button's handler receives.
                            val navController = context as NavHostController
                            _Bitmaps.CustomButton_jB83MbM(
                                48, 24, 0L, 0L, composer, companion, check, finish,
                                `WelcomeScreenKt$$ExternalSyntheticLambda0`(navController, 3)
                            )
                            composer.end(false)
                        }
                        else -> {
                            // An ordinal outside the cases still opens and closes an empty group
                            // before throwing, so the composer's group stack stays balanced.
                            composer.startReplaceGroup(455707414)
                            composer.end(false)
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    // Closes the column node started before the when; every case above has already
                    // closed its own replace group.
                    composer.end(true)
                }
                return Unit
            }
            else -> {
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                // Body 2 ignores p1 and skips when the flags report no change and skipping is
                // allowed.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val localContentColor = ContentColorKt.LocalContentColor
                    // Pairs the tv color scheme's onBackground with LocalContentColor, making it
                    // the default content color for everything inside.
                    val providedValue = `Modifier$_CC`.m(
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).getOnBackground_0d7_KjU(),
                        localContentColor
                    )
                    // The content lambda is remembered under a fixed key and built from all seven
                    // fields, cast back to the types the constructor for body 2 received. If that
                    // constructor's argument order changes without these casts changing too, the
                    // casts fail at runtime.
                    AnchoredGroupPath.CompositionLocalProvider(
                        providedValue,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            -1481914521,
                            `UpdateScreenKt$UpdateScreen$5$1`(
                                selectedScreen,
                                screens as MutableState<*>,
                                focusRequesters as Ref.ObjectRef<*>,
                                context as Context,
                                focusedTabIndex as NavHostController,
                                onScreenSelection as MutableState<*>,
                                focusManager as MutableState<*>
                            ),
                            composer
                        ),
                        composer, 56
                    )
                }
                return Unit
            }
        }
    }
}
