/*
 * Plays one of two roles, chosen by classId: with 0 it registers every TV destination on a
 * NavGraphBuilder, and with any other value it sets up one nav argument as an integer that
 * defaults to playlistId. The builder role creates a second instance with classId 1 for the
 * Playlist route's playlistId argument, so the id given to the outer instance becomes that
 * argument's default. Each destination pairs a Screens route with one lambda from
 * ComposableSingletons$TvNavigationKt.
 */
package live.playerpro.ui.tv;

import androidx.activity.EdgeToEdgeBase;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavArgumentKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavType;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.RegexKt;
import live.playerpro.ui.commons.Screens;
import live.playerpro.util.net.Requester$$ExternalSyntheticLambda0;

public final class TvNavigationGraphLambda implements Function1 {
    /**
     * 0 selects graph building; every other value selects argument setup.
     */
    public final int classId;
    /* Playlist id for the graph builder, default value for the argument builder. */
    public final int playlistId;

    public TvNavigationGraphLambda(int playlistId, int classId) {
        this.classId = classId;
        this.playlistId = playlistId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
                int i = this.playlistId;
                Screens screens = Screens.Playlist;
                String route = screens.invoke();
                // Passing i carries the outer id into the argument: an instance built as (5, 0)
                // gives Playlist's playlistId a default of 5.
                List listOf = RegexKt.listOf(NavArgumentKt.navArgument("playlistId", new TvNavigationGraphLambda(i, 1)));
                // lambda_1 runs the classId 0 body of TvNavigationLambda, so this route shows
                // HomeScreen.
                EdgeToEdgeBase.composable$default(navGraphBuilder, route, listOf, ComposableSingletons$TvNavigationKt.lambda_1, 252);
                // Playlists, PlaylistsAdd and Update take no arguments, so null is passed as their
                // argument list.
                EdgeToEdgeBase.composable$default(navGraphBuilder, Screens.Playlists.invoke(), null, ComposableSingletons$TvNavigationKt.lambda_2, 254);
                EdgeToEdgeBase.composable$default(navGraphBuilder, Screens.PlaylistsAdd.invoke(), null, ComposableSingletons$TvNavigationKt.lambda_3, 254);
                // Movie, Serie and Links each declare itemId and playlistId; the type and default
                // of each come from its Requester$$ExternalSyntheticLambda0 instance, not from
                // this class.
                EdgeToEdgeBase.composable$default(navGraphBuilder, Screens.Movie.invoke(), CollectionsKt__CollectionsKt.listOf(new NamedNavArgument[]{NavArgumentKt.navArgument("itemId", new Requester$$ExternalSyntheticLambda0(7)), NavArgumentKt.navArgument("playlistId", new Requester$$ExternalSyntheticLambda0(8))}), ComposableSingletons$TvNavigationKt.lambda_4, 252);
                EdgeToEdgeBase.composable$default(navGraphBuilder, Screens.Serie.invoke(), CollectionsKt__CollectionsKt.listOf(new NamedNavArgument[]{NavArgumentKt.navArgument("itemId", new Requester$$ExternalSyntheticLambda0(9)), NavArgumentKt.navArgument("playlistId", new Requester$$ExternalSyntheticLambda0(10))}), ComposableSingletons$TvNavigationKt.lambda_5, 252);
                // lambda_6 runs the same SerieDetailsScreen body as lambda_5, so Links and Serie
                // show the same screen.
                EdgeToEdgeBase.composable$default(navGraphBuilder, Screens.Links.invoke(), CollectionsKt__CollectionsKt.listOf(new NamedNavArgument[]{NavArgumentKt.navArgument("itemId", new Requester$$ExternalSyntheticLambda0(11)), NavArgumentKt.navArgument("playlistId", new Requester$$ExternalSyntheticLambda0(12))}), ComposableSingletons$TvNavigationKt.lambda_6, 252);
                // MoviesCategory is the only route with three arguments, adding categoryId and
                // categoryName to playlistId.
                EdgeToEdgeBase.composable$default(navGraphBuilder, Screens.MoviesCategory.invoke(), CollectionsKt__CollectionsKt.listOf(new NamedNavArgument[]{NavArgumentKt.navArgument("playlistId", new Requester$$ExternalSyntheticLambda0(4)), NavArgumentKt.navArgument("categoryId", new Requester$$ExternalSyntheticLambda0(5)), NavArgumentKt.navArgument("categoryName", new Requester$$ExternalSyntheticLambda0(6))}), ComposableSingletons$TvNavigationKt.lambda_7, 252);
                EdgeToEdgeBase.composable$default(navGraphBuilder, Screens.Update.invoke(), null, ComposableSingletons$TvNavigationKt.lambda_8, 254);
                return Unit.INSTANCE;
            default:
                // Reached through the instance that the Playlist registration creates with classId
                // 1.
                NavArgumentBuilder navArgumentBuilder = (NavArgumentBuilder) obj;
                NavType navType = NavType.IntType;
                // The argument type is set to IntType directly on the underlying builder before
                // the default, so the Integer default matches the declared type.
                navArgumentBuilder.builder.b = navType;
                // Boxes playlistId as the default, so a Playlist route opened without an id gets
                // this value.
                navArgumentBuilder.setDefaultValue(Integer.valueOf(this.playlistId));
                return Unit.INSTANCE;
        }
    }
}
