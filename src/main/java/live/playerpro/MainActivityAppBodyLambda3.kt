/*
 * Renders one of several composable bodies, chosen by classId, from six untyped captured values
 * whose meaning changes from branch to branch. invoke receives the Composer and the packed changed
 * flags, skips when nothing changed and the composer allows it, and otherwise casts the captured
 * values to the types its branch needs. Branch 0 publishes navigation, playlists, cast, ads and
 * auth objects as composition locals around the main content. Branch 1 switches between a search
 * field and a category header, branch 2 shows an optional text field, and branch 3 builds a modal
 * drawer sheet. The remaining branches build movie or series top bars, and any mismatch between
 * classId and the captured types fails at a cast.
 */
package live.playerpro

import android.content.Context
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.DrawerState
import androidx.compose.material3.IconKt
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRestorerKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffsetKt
import androidx.navigation.NavHostController
import androidx.room.Room
import coil.size.Dimension
import coil.util._Bitmaps
import com.ogury.ad.common.`a$$ExternalSyntheticLambda0`
import kotlinx.coroutines.internal.ContextScope
import live.playerpro.model.Category
import live.playerpro.model.ChannelCategory
import live.playerpro.model.MoviesData
import live.playerpro.model.Playlist
import live.playerpro.model.SeriesData
import live.playerpro.player.dlna.CastManager
import live.playerpro.ui.phone.composables.`IconsKt$$ExternalSyntheticLambda0`
import live.playerpro.ui.phone.composables.`MoviesTopBarKt$MoviesTopBar$1$$ExternalSyntheticLambda0`
import live.playerpro.ui.phone.screens.movies.`MoviesScreenKt$MoviesScreen$5$4$1$1$$ExternalSyntheticLambda0`
import live.playerpro.ui.tv.composables.`HomeBarKt$$ExternalSyntheticLambda2`
import live.playerpro.ui.tv.screens.channels.`ChannelInfoKt$ChannelInfo$1`
import live.playerpro.ui.tv.screens.movies.`MoviesScreenKt$$ExternalSyntheticLambda2`
import live.playerpro.ui.tv.screens.series.`SerieDetailsScreenKt$Body$2`
import live.playerpro.util.ads.AdsManager
import live.playerpro.util.ads.`AdsManager$$ExternalSyntheticLambda0`
import live.playerpro.viewmodel.AuthViewModel
import live.playerpro.viewmodel.ConfigViewModel
import live.playerpro.viewmodel.MoviesViewModel
import live.playerpro.viewmodel.PlaylistsViewModel
import live.playerpro.viewmodel.SeriesViewModel
import okio._SegmentedByteString

// Each classId selects a different composable body that shares these captured values.
class `MainActivity$AppBody$3`(
    val navController: Any?,
    val playlistsViewModel: Any?,
    val castManager: Any?,
    val adsManager: Any?,
    val authManager: Any?,
    val playlist: Any?,
    val classId: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * Builds the drawer-sheet variant (classId 3) by storing its arguments in fields whose names
     * do not describe them: controller goes into navController, model into playlistsViewModel,
     * scope into castManager, state into adsManager and context into authManager. Branch 3 casts
     * them back out of those same fields, so changing the order on either side breaks the casts.
     */
    constructor(
        playlist: Playlist,
        model: ConfigViewModel,
        controller: NavHostController,
        scope: ContextScope,
        state: DrawerState,
        context: Context,
    ) : this(controller, model, scope, state, context, playlist, 3)

    /**
     * o is the Composer and o2 the packed changed flags; each branch either emits its UI or skips,
     * then returns Unit.
     */
    override
    operator fun invoke(o: Any?, o2: Any?) {
        // Local copies of the fields; each branch reinterprets them with its own casts, so one
        // field can hold a controller in one branch and a state or callback in another.
        val companion = Modifier.Companion
        // Composer.Empty marks a remember slot that has never been written; the branches compare
        // against it to decide when to build and store a callback.
        val empty = Composer.Companion.Empty
        val unit: Unit = Unit
        val navController = this.navController
        val playlistsViewModel = this.playlistsViewModel
        val playlist = this.playlist
        val authManager = this.authManager
        val adsManager = this.adsManager
        val castManager = this.castManager

        // classId picks the body; any value outside 0 to 4 falls through to the series top bar in
        // the else branch.
        when (classId) {
            0 -> {
                val composer = o as ComposerImpl
                // Skips the body and reuses the previous group when the changed flags, masked with
                // 11, equal 2 and the composer reports skipping; every branch begins with this
                // same test.
                if (((o2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val local = MainActivityKt.LocalNavController
                    val controller = navController as NavHostController
                    // Provides five composition locals at once, so descendants can read the
                    // navigation controller, playlists view model, cast manager, ads manager and
                    // auth view model without having them passed down; the casts fail if the
                    // captured values are of other types.
                    val values = arrayOf<ProvidedValue<*>>(
                        local.`defaultProvidedValue$runtime_release`(controller),
                        MainActivityKt.LocalPlaylistsVM.`defaultProvidedValue$runtime_release`(playlistsViewModel as PlaylistsViewModel),
                        MainActivityKt.LocalCastManager.`defaultProvidedValue$runtime_release`(castManager as CastManager),
                        AppKt.LocalAdsManager.`defaultProvidedValue$runtime_release`(adsManager as AdsManager),
                        MainActivityKt.LocalAuthManager.`defaultProvidedValue$runtime_release`(authManager as AuthViewModel),
                    )
                    val playlistValue = playlist as Playlist
                    // Runs the content lambda inside the provider scope, so it sees the five
                    // values above; the lambda also captures the controller and the playlist
                    // directly.
                    AnchoredGroupPath.CompositionLocalProvider(values, ThreadMap_jvmKt.rememberComposableLambda(1948550164, `MainActivity$AppBody$3$1`(0, controller, playlistValue), composer), composer, 56)
                    _Bitmaps.CheckUpdate(0, composer)
                }
                return unit
            }

            1 -> {
                val composer = o as ComposerImpl
                if (((o2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Opens a replace group that both branches below close with end(false): the
                    // search branch closes it after the hint text, the header branch closes it at
                    // once, before emitting any nodes.
                    composer.startReplaceGroup(1158538642)
                    // castManager holds a Boolean state in this branch: true shows the search text
                    // field, false shows the category header.
                    if ((castManager as MutableState<Boolean>).value) {
                        // adsManager holds the search text state; the field reads its value, and
                        // the change callback remembered below is built from it.
                        val state = adsManager as MutableState<String>
                        val value = state.value
                        val local = ColorSchemeKt.LocalColorScheme
                        // The field text is colored with the scheme's onSurface, while a
                        // SolidColor brush of onSurfaceVariant is built next and also passed to
                        // the text field.
                        val style: TextStyle = TextStyle(
                            (composer.consume(local) as ColorScheme).onSurface,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            16777214
                        )
                        val onSurfaceVariant = (composer.consume(local) as ColorScheme).onSurfaceVariant
                        val color = SolidColor(onSurfaceVariant)
                        // The field fills the width, is bound to the FocusRequester held in
                        // navController, and is padded horizontally by getNormalSpacing.
                        val modifier = OffsetKt.`padding_VpY3zN4$default`(
                            SizeKt.fillMaxWidth(
                                FocusRestorerKt.focusRequester(companion, navController as FocusRequester),
                                1.0f
                            ), _SegmentedByteString.getNormalSpacing(composer), 0.0f, 2
                        )
                        composer.startReplaceGroup(1158556847)
                        val controller = playlistsViewModel as SoftwareKeyboardController
                        // The focus-change callback wraps the SoftwareKeyboardController held in
                        // playlistsViewModel; it is rebuilt only when that controller changes or
                        // the slot is still empty, otherwise the stored instance is reused across
                        // recompositions.
                        val changed = composer.changed(controller)
                        var rememberedFocus = composer.rememberedValue()
                        if (changed || rememberedFocus == empty) {
                            rememberedFocus = `MoviesTopBarKt$MoviesTopBar$1$$ExternalSyntheticLambda0`(controller, 1)
                            composer.updateRememberedValue(rememberedFocus)
                        }
                        val function = rememberedFocus as Function1<Any?, Unit>
                        composer.end(false)
                        val modifier1 = FocusRestorerKt.onFocusChanged(modifier, function)
                        composer.startReplaceGroup(1158541246)
                        var rememberedChange = composer.rememberedValue()
                        // The text-change callback depends only on the state object, so it is
                        // created once, when the slot is empty, and is not replaced afterwards.
                        if (rememberedChange == empty) {
                            rememberedChange = `HomeBarKt$$ExternalSyntheticLambda2`(state, 1)
                            composer.updateRememberedValue(rememberedChange)
                        }
                        val function1 = rememberedChange as Function1<Any?, Unit>
                        composer.end(false)
                        BasicTextFieldKt.BasicTextField(
                            value, function1, modifier1, false,
                            style, null, null, true, 0, 0,
                            null, null, null, color, null, composer,
                            100663344, 0, 48856
                        )
                        // Hint text: while the query is empty, for example before anything is
                        // typed, the localized search string is drawn with the same full width and
                        // horizontal spacing as the field.
                        if (state.value.length == 0) {
                            TextKt.Text__4IGK_g(
                                IntOffsetKt.stringResource(R.string.search, composer),
                                OffsetKt.`padding_VpY3zN4$default`(
                                    SizeKt.fillMaxWidth(companion, 1.0f),
                                    _SegmentedByteString.getNormalSpacing(composer), 0.0f, 2
                                ),
                                (composer.consume(local) as ColorScheme).onSurfaceVariant,
                                0L, null, 0L, null, 0L, 0,
                                false, 0, 0,
                                (composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium,
                                composer, 0, 0, 65528
                            )
                        }
                        composer.end(false)
                    } else {
                        // Closes the replace group before any nodes are emitted, since this branch
                        // puts nothing inside it.
                        composer.end(false)
                        // A full-width box filled with the scheme's background color, which holds
                        // the clickable header row.
                        val modifier = ImageKt.background_bw27NRU(
                            SizeKt.fillMaxWidth(companion, 1.0f),
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background,
                            ColorKt.RectangleShape
                        )
                        val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                        val hash = composer.compoundKeyHash
                        val scope = composer.currentCompositionLocalScope()
                        val modifier1 = Actual_jvmKt.materializeModifier(composer, modifier)
                        // Emits a layout node by hand: a new node is created while the composer is
                        // inserting, otherwise the existing one is reused; then the measure
                        // policy, composition locals and modifier are set on it.
                        val constructor = ComposeUiNode.Companion.Constructor_2
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                        AnchoredGroupPath.set_impl(composer, scope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        // The hash setter runs only when inserting, or when the remembered value
                        // no longer matches the current compound key hash.
                        if (composer.inserting || composer.rememberedValue() != hash) {
                            RowScope.m(hash, composer, hash, ComposeUiNode.Companion.SetCompositeKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composer, modifier1, ComposeUiNode.Companion.SetModifier)
                        val horizontal = Arrangement.Center
                        val modifier2 = SizeKt.fillMaxWidth(companion, 1.0f)
                        composer.startReplaceGroup(2118232487)
                        // authManager holds the header click action in this branch; it is wrapped
                        // in a click callback that is rebuilt only when that action changes or the
                        // slot is empty.
                        val function = authManager as () -> Unit
                        val changed = composer.changed(function)
                        var rememberedClick = composer.rememberedValue()
                        if (changed || rememberedClick == empty) {
                            rememberedClick = `IconsKt$$ExternalSyntheticLambda0`(function, 3)
                            composer.updateRememberedValue(rememberedClick)
                        }
                        val function1 = rememberedClick as () -> Unit
                        composer.end(false)
                        // The row fills the width, is clickable as a whole, centers its children
                        // horizontally and is padded vertically by getSmallSpacing.
                        val modifier3 = OffsetKt.`padding_VpY3zN4$default`(
                            ImageKt.`clickable_XHw0xAI$default`(modifier2, false, null, null, function1, 7),
                            0.0f, _SegmentedByteString.getSmallSpacing(composer), 1
                        )
                        val policy2 = RowKt.rowMeasurePolicy(horizontal, Alignment.Companion.Top, composer, 6)
                        val hash2 = composer.compoundKeyHash
                        val scope2 = composer.currentCompositionLocalScope()
                        val modifier4 = Actual_jvmKt.materializeModifier(composer, modifier3)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        AnchoredGroupPath.set_impl(composer, policy2, ComposeUiNode.Companion.SetMeasurePolicy)
                        AnchoredGroupPath.set_impl(composer, scope2, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != hash2) {
                            RowScope.m(hash2, composer, hash2, ComposeUiNode.Companion.SetCompositeKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composer, modifier4, ComposeUiNode.Companion.SetModifier)
                        // playlist holds a nullable ChannelCategory in this branch; a null
                        // category or a null name makes the title fall back to the localized
                        // favorites string.
                        val category = playlist as ChannelCategory?
                        val name = category?.name
                        composer.startReplaceGroup(274686466)
                        val s: String = name ?: IntOffsetKt.stringResource(R.string.favorites, composer)
                        composer.end(false)
                        TextKt.Text__4IGK_g(
                            s, null, 0L, 0L, null, 0L,
                            TextAlign(3), 0L, 0, false, 0, 0,
                            (composer.consume(TypographyKt.LocalTypography) as Typography).titleMedium,
                            composer, 0, 0, 65022
                        )
                        // A drop-down arrow icon follows the title inside the same row.
                        IconKt.Icon_ww6aTOc(
                            Room.getArrowDropDown(), null, null, 0L, composer, 48, 12
                        )
                        // The two end(true) calls close the row node and then the box node, in the
                        // reverse of the order in which they were started.
                        composer.end(true)
                        composer.end(true)
                    }
                }
                return unit
            }

            2 -> {
                val composer = o as ComposerImpl
                if (((o2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // authManager holds a Boolean state in this branch; when it is false, nothing
                    // is emitted for this body.
                    if ((authManager as MutableState<Boolean>).value) {
                        // navController holds the nullable current text here: null becomes an
                        // empty field value, and the fourth BasicTextField argument is true only
                        // when the text is non-null.
                        val s: String? = navController as String?
                        var text = s ?: ""
                        val isEmpty = s != null
                        val local = ColorSchemeKt.LocalColorScheme
                        val style: TextStyle = TextStyle(
                            (composer.consume(local) as ColorScheme).onSurface,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            16777214
                        )
                        val onSurfaceVariant = (composer.consume(local) as ColorScheme).onSurfaceVariant
                        val color = SolidColor(onSurfaceVariant)
                        // The field uses the FocusRequester held in playlistsViewModel; its focus
                        // callback wraps the keyboard controller held in castManager and is
                        // rebuilt when that controller changes.
                        val modifier = SizeKt.fillMaxWidth(
                            FocusRestorerKt.focusRequester(companion, playlistsViewModel as FocusRequester),
                            1.0f
                        )
                        composer.startReplaceGroup(-1601305214)
                        val controller = castManager as SoftwareKeyboardController
                        val changed = composer.changed(controller)
                        var rememberedFocus = composer.rememberedValue()
                        if (changed || rememberedFocus == empty) {
                            rememberedFocus = `MoviesTopBarKt$MoviesTopBar$1$$ExternalSyntheticLambda0`(controller, 0)
                            composer.updateRememberedValue(rememberedFocus)
                        }
                        val function = rememberedFocus as Function1<Any?, Unit>
                        composer.end(false)
                        val modifier1 = FocusRestorerKt.onFocusChanged(modifier, function)
                        composer.startReplaceGroup(-1601321227)
                        // adsManager holds the caller's (String) -> Unit change handler; the
                        // wrapped callback is remembered and rebuilt only when the handler
                        // instance changes or the slot is empty.
                        val function1 = adsManager as (String) -> Unit
                        val changed2 = composer.changed(function1)
                        var rememberedChange = composer.rememberedValue()
                        if (changed2 || rememberedChange == empty) {
                            rememberedChange = `AdsManager$$ExternalSyntheticLambda0`(function1, 1)
                            composer.updateRememberedValue(rememberedChange)
                        }
                        val function2 = rememberedChange as Function1<Any?, Unit>
                        composer.end(false)
                        // playlist holds the interaction source, which is handed, together with
                        // the raw text and the change handler, to the remembered decoration
                        // lambda.
                        val interactionSource = playlist as MutableInteractionSourceImpl
                        BasicTextFieldKt.BasicTextField(
                            text, function2, modifier1, isEmpty,
                            style, null, null, true, 0, 0,
                            null, null, null, color,
                            ThreadMap_jvmKt.rememberComposableLambda(
                                742250459,
                                `ChannelInfoKt$ChannelInfo$1`(s, interactionSource, function1, 1),
                                composer
                            ), composer,
                            100663296, 196608, 16080
                        )
                    }
                }
                return unit
            }

            3 -> {
                val composer = o as ComposerImpl
                if (((o2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The drawer sheet uses the scheme's background as its color; the following
                    // casts undo the field mapping done by the secondary constructor.
                    val background = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                    val scope = castManager as ContextScope
                    val playlistValue = playlist as Playlist
                    val state = adsManager as DrawerState
                    val context = authManager as Context
                    val model = playlistsViewModel as ConfigViewModel
                    val controller = navController as NavHostController
                    NavigationDrawerKt.ModalDrawerSheet_afqeVBk(
                        0.0f, 1572864, background, 0L, null, composer,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            2021229404,
                            `SerieDetailsScreenKt$Body$2`(playlistValue, model, controller, scope, state, context),
                            composer
                        ), null, null
                    )
                }
                return unit
            }

            4 -> {
                val composer = o as ComposerImpl
                if (((o2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The query reaches the bar only when isFull() is true; otherwise null is
                    // passed, even if the search state holds text.
                    val moviesData = (castManager as MutableState<MoviesData>).value
                    var actualString = if (moviesData.isFull()) (adsManager as MutableState<String>).value else null
                    // notNull is true whenever the Category? state held in authManager has a
                    // value.
                    val notNull = (authManager as MutableState<Category?>).value != null
                    // The bar callbacks are built from the MoviesViewModel held in playlist;
                    // playlistsViewModel supplies a no-argument action, and navController supplies
                    // the DrawerState.
                    val model = playlist as MoviesViewModel
                    val lambda = `MoviesScreenKt$MoviesScreen$5$4$1$1$$ExternalSyntheticLambda0`(model, 0)
                    val lambda2 = `MoviesScreenKt$$ExternalSyntheticLambda2`(model, 2)
                    val function = playlistsViewModel as () -> Unit
                    Dimension.MoviesTopBar(navController as DrawerState, actualString, notNull, function, lambda, lambda2, composer, 0)
                }
                return unit
            }

            else -> {
                val composer = o as ComposerImpl
                if (((o2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Series counterpart of the movies bar: it applies the same isFull gating to
                    // the query and the same category check, but reads SeriesData.
                    val seriesData = (castManager as MutableState<SeriesData>).value
                    val state = adsManager as MutableState<String>
                    var actualString = if (seriesData.isFull()) state.value else null
                    val notNull = (authManager as MutableState<Category?>).value != null
                    // The query-change callback is built from the search state only once, when the
                    // slot is empty, and is then kept.
                    composer.startReplaceGroup(1391466835)
                    var rememberedFocus = composer.rememberedValue()
                    if (rememberedFocus == empty) {
                        rememberedFocus = `HomeBarKt$$ExternalSyntheticLambda2`(state, 18)
                        composer.updateRememberedValue(rememberedFocus)
                    }
                    val function = rememberedFocus as Function1<Any?, Unit>
                    composer.end(false)
                    val model = playlist as SeriesViewModel
                    // The second callback is constructed with the SeriesViewModel and the same
                    // search state.
                    val lambda = `a$$ExternalSyntheticLambda0`(12, model, state)
                    val function1 = playlistsViewModel as () -> Unit
                    // The arguments follow the movies call, but the remembered query callback sits
                    // in the fifth slot, and a different trailing flags value is passed.
                    Dimension.MoviesTopBar(navController as DrawerState, actualString, notNull, function1, function, lambda, composer, 24576)
                }
                return unit
            }
        }
    }
}
