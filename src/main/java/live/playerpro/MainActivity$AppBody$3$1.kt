/*
 * Holds one Function2 class whose invoke runs one of several bodies, chosen by the integer in
 * nonLocalClasses, and casts the two Any? fields to whatever that body expects. Every body except
 * 9 is composable content: p1 is the ComposerImpl and p2 the changed-flags integer, and each body
 * either emits its UI or skips to the end of its group. Body 9 is a click handler instead: it
 * takes a Vod and navigates. The fields are set once at construction, so if an index is paired
 * with the wrong captured values, the casts fail with a ClassCastException only when invoke runs.
 */
package live.playerpro

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.EdgeToEdgeBase
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.ContentColorKt
import androidx.compose.material3.DrawerState
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffsetKt
import androidx.core.os.BundleCompat
import androidx.media3.ui.HtmlUtils
import androidx.navigation.NavHostController
import androidx.room.Room
import androidx.room.util.DBUtil
import com.ogury.ad.common.`a$$ExternalSyntheticLambda0`
import kotlin.UnsignedKt
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.text.RegexKt
import kotlin.text.UStringsKt
import kotlinx.coroutines.internal.ContextScope
import live.playerpro.model.Channel
import live.playerpro.model.Movie
import live.playerpro.model.Playlist
import live.playerpro.model.TMDBMovie
import live.playerpro.model.Vod
import live.playerpro.player.dlna.model.Device
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.phone.composables.`ComposableSingletons$ChannelsTopBarKt`
import live.playerpro.ui.phone.composables.`IconsKt$$ExternalSyntheticLambda0`
import live.playerpro.ui.phone.composables.`MoviesTopBarKt$MoviesTopBar$2$$ExternalSyntheticLambda1`
import live.playerpro.ui.phone.screens.movies.cast.`CastKt$Cast$1$$ExternalSyntheticLambda0`
import live.playerpro.ui.phone.screens.series.`PortraitKt$$ExternalSyntheticLambda1`
import live.playerpro.ui.tv.theme.`ThemeKt$TvTheme$2`
import live.playerpro.util.`ComposableSingletons$NotificationsKt`
import live.playerpro.viewmodel.SeriesViewModel
import okio._SegmentedByteString

// Several merged lambda bodies; nonLocalClasses selects the body, the other two fields hold its captured values.
class `MainActivity$AppBody$3$1` (@JvmField val nonLocalClasses: Int,
                      @JvmField val moviePlayer: Any?,
                      @JvmField val containerItem: Any?): Function2<Any?, Any?, Unit> {

  /**
   * Builds body 8 and stores the controller in moviePlayer and the state in containerItem, which
   * is the order that body's casts expect.
   */
  constructor(state: MutableState<*>, controller: NavHostController) : this(8, controller, state)

  /**
   * p1 and p2 mean different things in each body: in composable bodies p2 is the changed bitmask,
   * and in body 9 p1 is the clicked Vod and p2 an Int.
   */
  override fun invoke(p1: Any?, p2: Any?) {
    when (nonLocalClasses) {
      0 -> {
        val composer = p1 as ComposerImpl
        // Runs the body unless the changed bits masked with 0b1011 equal 0b0010 while the composer
        // is skipping. For example, p2 = 2 gives 2 and 11 = 2, so a skipping composer jumps to the
        // group end, while p2 = 3 gives 3 and runs the body. Every composable body below repeats
        // this check.
        if (p2 as Int and 0b1011 != 0b0010 || !composer.skipping) {
          RegexKt.MainNavHost((moviePlayer as NavHostController), (containerItem as Playlist), composer, 8)
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        val composer = p1 as ComposerImpl
        if (p2 as Int and 0b1011 != 0b0010 || !composer.skipping) {
          // The click lambda captures the ContextScope and the DrawerState, so clicks act on the
          // scope and drawer this instance was built with, while the icon content is a shared
          // singleton lambda.
          ButtonKt.IconButton(`MoviesTopBarKt$MoviesTopBar$2$$ExternalSyntheticLambda1`((moviePlayer as ContextScope),
              (containerItem as DrawerState), 1), null, false, null, `ComposableSingletons$ChannelsTopBarKt`.lambda_1,
              composer, 196608)
        } else {
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        val composer = p1 as ComposerImpl
        if (p2 as Int and 0b1011 != 0b0010 || !composer.skipping) {
          // moviePlayer holds an optional string with three outcomes: null shows a 20-sized
          // spinner, a non-empty string shows a clickable icon, and an empty string shows nothing.
          val error = moviePlayer as String?
          if (error == null) {
            // Each outcome opens and closes its own replace group with a distinct key, so
            // switching outcomes replaces the previous branch's slots instead of reusing them.
            composer.startReplaceGroup(-1893950929)
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(0.0f, 0, 6, 30, 0L, 0L, composer,
                SizeKt.size_3ABfNKs(Modifier, 20f))
            composer.end(false)
          } else if (error.length > 0) {
            composer.startReplaceGroup(-1893793511)
            val close = BundleCompat.getClose()
            composer.startReplaceGroup(-1862201281)
            val function = containerItem as Function1<*, *>
            // The click lambda is rebuilt only when the captured function changed or nothing is
            // remembered yet, so recompositions hand the same instance to clickable.
            val changed = composer.changed(function)
            var remembered = composer.rememberedValue()
            if (changed || remembered === Composer.Empty) {
              remembered = `PortraitKt$$ExternalSyntheticLambda1`(function, 1)
              composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.end(false)
            IconKt.Icon_ww6aTOc(close, null, Modifier.clickable(onClick = onClick), 0L, composer, 48, 8)
            composer.end(false)
          } else {
            // The empty-string case still opens and closes a group, so moving into or out of it
            // replaces a group just like the other outcomes.
            composer.startReplaceGroup(-1893535002)
            composer.end(false)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        val composer = p1 as ComposerImpl
        if (p2 as Int and 0b1011 != 0b0010 || !composer.skipping) {
          (moviePlayer as ComposableLambdaImpl).invoke((containerItem as DrawerState), composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      4 -> {
        val composer = p1 as ComposerImpl
        if (p2 as Int and 0b1011 != 0b0010 || !composer.skipping) {
          // containerItem is the action that every clickable icon in this body wraps, and the
          // ordinal of the Device's status picks one of four layouts.
          val function = containerItem as () -> Unit
          when ((moviePlayer as Device).status.ordinal) {
            0 -> {
              composer.startReplaceGroup(1376432325)
              val close = BundleCompat.getClose()
              // Consuming LocalColorScheme here also makes this branch recompose when the provided
              // scheme changes.
              val secondary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).secondary
              composer.startReplaceGroup(-1756706234)
              val changed = composer.changed(function)
              var remembered = composer.rememberedValue()
              if (changed || remembered === Composer.Empty) {
                remembered = `IconsKt$$ExternalSyntheticLambda0`(function, 13)
                composer.updateRememberedValue(remembered)
              }
              val onClick = remembered as () -> Unit
              composer.end(false)
              IconKt.Icon_ww6aTOc(close, null, Modifier.clickable(onClick = onClick), secondary, composer, 48, 0)
              composer.end(false)
            }
            1 -> {
              // Ordinal 1 draws nothing but keeps its own group.
              composer.startReplaceGroup(1377076629)
              composer.end(false)
            }
            2 -> {
              composer.startReplaceGroup(1376820879)
              // Ordinal 2 shows a red, non-clickable icon from Room.getError.
              IconKt.Icon_ww6aTOc(Room.getError(), null, null, Color.Red, composer, 3120, 4)
              composer.end(false)
            }
            3 -> {
              composer.startReplaceGroup(1375946183)
              // Row holding a progress indicator, a spacer and a close icon
              val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
              val compoundKeyHash = composer.compoundKeyHash
              val localMap = composer.currentCompositionLocalScope()
              val modifier = Actual_jvmKt.materializeModifier(composer, Modifier)
              val nodeConstructor = `ComposeUiNode$Companion`.Constructor_2
              // startReusableNode must come before createNode or useNode: a new node is created
              // while inserting, and otherwise the existing node is reused.
              composer.startReusableNode()
              if (composer.inserting) {
                composer.createNode(nodeConstructor)
              } else {
                composer.useNode()
              }
              AnchoredGroupPath.set_impl(composer, rowPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
              AnchoredGroupPath.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
              val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
              // The key hash is written only when inserting or when the remembered hash differs,
              // so ordinary recompositions skip that update.
              if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                RowScope.m(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
              }
              AnchoredGroupPath.set_impl(composer, modifier, `ComposeUiNode$Companion`.SetModifier)
              ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(0.0f, 0, 0, 31, 0L, 0L, composer, null)
              // The gap between the spinner and the icon comes from getNormalSpacing, so it
              // follows that shared spacing value.
              OffsetKt.Spacer(composer,
                  SizeKt.width_3ABfNKs(Modifier, _SegmentedByteString.getNormalSpacing(composer)))
              val close = BundleCompat.getClose()
              // This icon gets a fixed size of 32, while the icon in ordinal 0 is left unsized.
              val iconModifier = SizeKt.size_3ABfNKs(Modifier, 32f)
              composer.startReplaceGroup(1669040429)
              val changed = composer.changed(function)
              var remembered = composer.rememberedValue()
              if (changed || remembered === Composer.Empty) {
                // Uses the same remember pattern as ordinal 0, but under a different group key and
                // with 12 instead of 13 as the second argument.
                remembered = `IconsKt$$ExternalSyntheticLambda0`(function, 12)
                composer.updateRememberedValue(remembered)
              }
              val onClick = remembered as () -> Unit
              composer.end(false)
              IconKt.Icon_ww6aTOc(close, null, iconModifier.clickable(onClick = onClick), 0L, composer, 48, 8)
              // end(true) closes the row node opened by startReusableNode, and only then does
              // end(false) close this branch's replace group, so the groups close in the reverse
              // order of opening.
              composer.end(true)
              composer.end(false)
            }
            else -> {
              // An ordinal outside 0 to 3 closes its group and then throws
              // NoWhenBranchMatchedException.
              composer.startReplaceGroup(-1756731235)
              composer.end(false)
              throw NoWhenBranchMatchedException()
            }
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      5 -> {
        val composer = p1 as ComposerImpl
        if (p2 as Int and 0b1011 != 0b0010 || !composer.skipping) {
          // Picks the filled or the border icon by channel.favorite. The tint is read from the
          // captured State during composition, so a new color value recomposes this icon.
          IconKt.Icon_ww6aTOc(if ((moviePlayer as Channel).favorite) EdgeToEdgeBase.getFavorite()
              else DBUtil.getFavoriteBorder(), "Favorite", null,
              ((containerItem as State<*>).value as Color).value, composer, 48, 4)
        } else {
          composer.skipToGroupEnd()
        }
      }
      6 -> {
        val composer = p1 as ComposerImpl
        if (p2 as Int and 0b1011 != 0b0010 || !composer.skipping) {
          // The title group emits text only when a TextStyle was captured; with null the group is
          // empty, but the spacer and the list still follow.
          composer.startReplaceGroup(-844686478)
          val style = moviePlayer as TextStyle?
          if (style != null) {
            TextKt.Text__4IGK_g(IntOffsetKt.stringResource(R.string.cast, composer), null, 0L, 0L, null, 0L,
                null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65534)
          }
          composer.end(false)
          OffsetKt.Spacer(composer,
              SizeKt.height_3ABfNKs(Modifier, _SegmentedByteString.getSmallSpacing(composer)))
          // Orientation picks the list layout: portrait uses a LazyRow spaced by the big spacing,
          // and otherwise a grid with GridCells.Fixed(2) is used.
          val portrait = _SegmentedByteString.isPortrait(composer)
          val castList = containerItem as List<*>
          if (portrait) {
            composer.startReplaceGroup(-415308803)
            val spacing = Arrangement.spacedBy_0680j_4(_SegmentedByteString.getBigSpacing(composer))
            composer.startReplaceGroup(-844678426)
            val changed = composer.changed(castList)
            var remembered = composer.rememberedValue()
            if (changed || remembered === Composer.Empty) {
              // Item content is remembered per cast list, and the second argument (0 here, 1 in
              // the grid branch) gives each layout its own content lambda.
              remembered = `CastKt$Cast$1$$ExternalSyntheticLambda0`(castList, 0)
              composer.updateRememberedValue(remembered)
            }
            val content = remembered as Function1<*, *>
            composer.end(false)
            BundleCompat.LazyRow(null, null, null, spacing, null, null, false, content, composer, 0, 239)
            composer.end(false)
          } else {
            composer.startReplaceGroup(-414945855)
            val fixed = GridCells.Fixed(2)
            // The small and normal spacings go into separate arrangement arguments of the grid
            // call.
            val smallSpacing = Arrangement.spacedBy_0680j_4(_SegmentedByteString.getSmallSpacing(composer))
            val normalSpacing = Arrangement.spacedBy_0680j_4(_SegmentedByteString.getNormalSpacing(composer))
            composer.startReplaceGroup(-844660394)
            val changed = composer.changed(castList)
            var remembered = composer.rememberedValue()
            if (changed || remembered === Composer.Empty) {
              remembered = `CastKt$Cast$1$$ExternalSyntheticLambda0`(castList, 1)
              composer.updateRememberedValue(remembered)
            }
            val content = remembered as Function1<*, *>
            composer.end(false)
            HtmlUtils.LazyHorizontalGrid(fixed, null, null, null, normalSpacing, smallSpacing, null, false,
                content, composer, 0)
            composer.end(false)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      7 -> {
        val composer = p1 as ComposerImpl
        if (p2 as Int and 0b1011 != 0b0010 || !composer.skipping) {
          // Shows a top bar titled with the playlists string, whose action lambda captures the
          // controller and the Context.
          UStringsKt.BackTopBar(0, composer, null, IntOffsetKt.stringResource(R.string.playlists, composer),
              `a$$ExternalSyntheticLambda0`(11, (moviePlayer as NavHostController), (containerItem as Context)))
        } else {
          composer.skipToGroupEnd()
        }
      }
      8 -> {
        val composer = p1 as ComposerImpl
        if (p2 as Int and 0b1011 != 0b0010 || !composer.skipping) {
          // Only portrait emits the app bar; in landscape this body emits nothing.
          if (_SegmentedByteString.isPortrait(composer)) {
            val transparent = Color.Transparent
            val colors = TopAppBarDefaults.centerAlignedTopAppBarColors_zjMxDiM(transparent, transparent,
                Color.White, composer, 20)
            // The two lambdas are wrapped by rememberComposableLambda with fixed keys, so the same
            // lambda objects survive recomposition; the captured state feeds one lambda and the
            // controller the other.
            AppBarKt.CenterAlignedTopAppBar_GHTll3U(ThreadMap_jvmKt.rememberComposableLambda(-957970694,
                `MainActivity$HandleNotifications$4`((containerItem as MutableState<*>), 4), composer), null,
                ThreadMap_jvmKt.rememberComposableLambda(1369191676,
                `TvActivity$TvApp$1`((moviePlayer as NavHostController), 4), composer), null, 0.0f, null, colors,
                composer, 390, 186)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      9 -> {
        val vod = p1 as Vod
        p2 as Int
        // playlistId is read from the view model each time the handler runs, so the route uses its
        // current value.
        val playlistId = (containerItem as SeriesViewModel).playlistId
        (moviePlayer as NavHostController).navigate(Screens.Serie.withArgs(vod.id, playlistId))
      }
      10 -> {
        val composer = p1 as ComposerImpl
        if (p2 as Int and 0b1011 != 0b0010 || !composer.skipping) {
          val local = ContentColorKt.LocalContentColor
          // Provides onSurface of the captured ColorScheme as LocalContentColor, so text and icons
          // inside the wrapped content default to that color.
          AnchoredGroupPath.CompositionLocalProvider(`Modifier$_CC`.m((moviePlayer as ColorScheme).onSurface, local),
              ThreadMap_jvmKt.rememberComposableLambda(1164712058,
              `ThemeKt$TvTheme$2`(1, (containerItem as ComposableLambdaImpl)), composer), composer, 56)
        } else {
          composer.skipToGroupEnd()
        }
      }
      11 -> {
        val composer = p1 as ComposerImpl
        if (p2 as Int and 0b1011 != 0b0010 || !composer.skipping) {
          // The release date is always shown, while the optional TMDBMovie adds genres, runtime
          // and rating only where each one is non-null.
          androidx.tv.material3.TextKt.Text__4IGK_g((moviePlayer as Movie).releaseDate, null, 0L, 0L, null, 0L,
              null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
          val movie = containerItem as TMDBMovie?
          val genres = movie?.genres
          composer.startReplaceGroup(1304025410)
          if (genres != null) {
            // Genres are joined with a comma and a space, so Drama and Action become "Drama,
            // Action".
            androidx.tv.material3.TextKt.Text__4IGK_g(genres.joinToString(", "), null, 0L, 0L, null, 0L, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
          }
          composer.end(false)
          val runtime = movie?.runtime
          composer.startReplaceGroup(1304029653)
          if (runtime != null) {
            // The runtime gets an m suffix, so 120 shows as "120m".
            androidx.tv.material3.TextKt.Text__4IGK_g("${runtime}m", null, 0L, 0L, null, 0L, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070)
          }
          composer.end(false)
          val rating = movie?.rating
          if (rating != null) {
            // The rating is halved before the bar gets it, so a rating of 8 is passed as 4, along
            // with the primary color of the TV color scheme and 14.
            UnsignedKt.RatingBar_aM_cp0Q(rating / 2,
                (composer.consume(androidx.tv.material3.ColorSchemeKt.LocalColorScheme)
                    as androidx.tv.material3.ColorScheme).primary, 14, composer, 384, 0)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        val composer = p1 as ComposerImpl
        if (p2 as Int and 0b1011 != 0b0010 || !composer.skipping) {
          // The button's click lambda captures the SharedPreferences and the MutableState, and its
          // label is a shared singleton lambda.
          ButtonKt.Button(`a$$ExternalSyntheticLambda0`(23, (moviePlayer as SharedPreferences),
              (containerItem as MutableState<*>)), null, false, null, null, null, null, null,
              `ComposableSingletons$NotificationsKt`.lambda_2, composer, 805306368, 510)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
