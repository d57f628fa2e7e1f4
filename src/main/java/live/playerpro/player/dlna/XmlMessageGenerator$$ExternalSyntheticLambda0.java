/*
 * A Function1 whose behaviour is chosen by lambdaId and which works on five captured objects, cast
 * to different types in each branch. With lambdaId 1 it takes a new stream URL, sets a
 * MutableState flag to true, cancels the Job held in another MutableState, and opens
 * PlayerActivity with a copy of the captured Channel that carries the new URL, along with the
 * captured playlist's id. Any other id takes a LazyListIntervalContent and adds one lazy item for
 * each channel in the filtered list state, rendered with the captured channel, focus requester,
 * click callback and dialog flag.
 */
package live.playerpro.player.dlna;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

import live.playerpro.PlayerActivity;
import live.playerpro.model.Channel;
import live.playerpro.model.Playlist;
import live.playerpro.ui.phone.screens.series.SeriesScreenKt$SeriesScreen$6$1$1$invoke$lambda$14$$inlined$items$default$4;
import live.playerpro.ui.tv.screens.search.SearchScreenKt$Tv$lambda$55$$inlined$itemsIndexed$default$2;


// Shared class for several lambdas; lambdaId selects which one runs.
public final class XmlMessageGenerator$$ExternalSyntheticLambda0 implements Function1 {
    /**
     * lambdaId picks the branch in invoke (its SetAVTransportURI role, once case 0, is
     * SetAVTransportURIAction). Every value other than 1 runs the channel list
     * branch.
     */
    public final int lambdaId;
    /**
     * Every capture slot is typed Object and cast inside invoke, so its meaning depends on the
     * branch: capture0 is a Channel for id 1 but the filtered list state otherwise.
     */
    public final Object capture0;
    public final Object capture2;
    public final Object capture1;
    public final Object capture3;
    public final Object capture4;

    public XmlMessageGenerator$$ExternalSyntheticLambda0(Object obj, Object obj2, Object obj3, Object obj4, MutableState obj5, int i) {
        lambdaId = i;
        capture0 = obj;
        // The second and third constructor arguments are stored crosswise, with obj2 going into
        // capture2 and obj3 into capture1, so callers must pass them in that order.
        capture2 = obj2;
        capture1 = obj3;
        capture3 = obj4;
        capture4 = obj5;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (lambdaId) {
            case 1:
                // Replays the channel with a new stream URL
                String urlNew = (String) obj;
                final Channel channel = (Channel) this.capture0;
                final Playlist playlist = (Playlist) this.capture1;
                final Context context = (Context) this.capture2;
                final MutableState playAgainLambdaOut = (MutableState) this.capture3;
                final MutableState job = (MutableState) this.capture4;
                playAgainLambdaOut.setValue(Boolean.TRUE);
                // The job state may hold null, in which case there is nothing to cancel; otherwise
                // the earlier job is cancelled before the player is started again.
                Job value = (Job) job.getValue();
                if (value != null) {
                    value.cancel(null);
                }
                // copy builds a new Channel holding urlNew, and the captured channel object is not
                // changed.
                Channel channelCopy = Channel.copy$default(channel, 0, null, null, urlNew, 0, null, null, null, null, 0, 0,
                        false, 0, null, null, null, false, 131063, null);
                PlayerActivity.Companion.newInstance$default(context, channelCopy, playlist.getId(), 24);
                return Unit.INSTANCE;
            default:
                // Channel list items
                LazyListIntervalContent lazyColumn = (LazyListIntervalContent) obj;
                final MutableState<List<Channel>> channelListFiltered = (MutableState) this.capture0;
                final FocusRequester firstRequester = (FocusRequester) this.capture1;
                final Channel channelParam = (Channel) this.capture2;
                final Function2<Channel, Playlist, Unit> onChannelClicked = (Function2) this.capture3;
                final MutableState<Boolean> isDialogVisible = (MutableState) this.capture4;
                // The list is read once, and that single snapshot supplies the item count and is
                // handed to both the content-type and item lambdas, so the count and the rendered
                // items agree.
                List<Channel> value2 = channelListFiltered.getValue();
                // A null key makes items keyed by position, and an empty filtered list adds no
                // items.
                lazyColumn.items(value2.size(), null, new SearchScreenKt$Tv$lambda$55$$inlined$itemsIndexed$default$2(value2, 1), new ComposableLambdaImpl(-632812321, new SeriesScreenKt$SeriesScreen$6$1$1$invoke$lambda$14$$inlined$items$default$4(value2, channelParam, firstRequester, onChannelClicked, isDialogVisible), true));
                return Unit.INSTANCE;
        }
    }
}
