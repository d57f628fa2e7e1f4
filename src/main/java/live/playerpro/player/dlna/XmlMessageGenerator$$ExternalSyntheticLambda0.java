package live.playerpro.player.dlna;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.Density$_CC;

import com.google.common.base.Joiner;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;

import live.playerpro.PlayerActivity;
import live.playerpro.model.Channel;
import live.playerpro.model.Playlist;
import live.playerpro.player.dlna.model.Media;
import live.playerpro.ui.phone.screens.series.SeriesScreenKt$SeriesScreen$6$1$1$invoke$lambda$14$$inlined$items$default$4;
import live.playerpro.ui.tv.screens.search.SearchScreenKt$Tv$lambda$55$$inlined$itemsIndexed$default$2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

// Shared class for several lambdas; lambdaId selects which one runs.
public final class XmlMessageGenerator$$ExternalSyntheticLambda0 implements Function1 {
    /**
     * lambdaId picks the branch in invoke. Every value other than 0 and 1 runs the channel list
     * branch.
     */
    public final int lambdaId;
    public final Object capture0;
    public final Object capture2;
    public final Object capture1;
    public final Object capture3;
    public final Object capture4;

    /**
     * The second argument is stored in capture2 and the third in capture1. Callers must pass them
     * in that order for the branch casts to hold, as in case 1: channel, context, playlist.
     */
    public XmlMessageGenerator$$ExternalSyntheticLambda0(Object obj, Object obj2, Object obj3, Object obj4, MutableState obj5, int i) {
        lambdaId = i;
        capture0 = obj;
        capture2 = obj2;
        capture1 = obj3;
        capture3 = obj4;
        capture4 = obj5;
    }

    /**
     * Always builds the case 0 action from title, creator joiner, protocolInfo format, media and
     * the target document.
     */
    public XmlMessageGenerator$$ExternalSyntheticLambda0(String str, Joiner joiner, String str2, Media media, Document document) {
        lambdaId = 0;
        capture0 = str;
        capture1 = joiner;
        capture2 = str2;
        capture3 = media;
        capture4 = document;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (lambdaId) {
            case 0:
                // SOAP SetAVTransportURI action with DIDL-Lite metadata
                String str = (String) this.capture0;
                Joiner joiner = (Joiner) this.capture1;
                String str2 = (String) this.capture2;
                Media media = (Media) this.capture3;
                Document document = (Document) this.capture4;
                Element soapBody = (Element) obj;
                // str2 fills the content-format field of protocolInfo, giving
                // "http-get:*:<str2>:*". The title and separator text are pasted in unescaped.
                StringBuilder builder = Density$_CC.m("\n               <DIDL-Lite xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\">\n                   <item id=\"0\" parentID=\"0\" restricted=\"false\">\n                       <dc:title>",
                        str, "</dc:title>\n                       <dc:creator>", joiner.separator,
                        "</dc:creator>\n                       <upnp:class>object.item.videoItem</upnp:class>\n                       <res protocolInfo=\"http-get:*:")
                        .append(str2).append(":*\">");
                String url = media.url;
                // trimIndent drops the blank first and last lines and the shared indentation, so
                // the metadata starts with <DIDL-Lite.
                String trimIndent = StringsKt.trimIndent(builder.append(url)
                        .append("</res>\n                       <desc></desc>\n                   </item>\n               </DIDL-Lite>\n            ")
                        .toString());
                // Only the action element is namespaced. Its argument children stay unqualified,
                // and their order matches the action's argument list.
                Node createElementNS = document.createElementNS("urn:schemas-upnp-org:service:AVTransport:1", "u:SetAVTransportURI");
                soapBody.appendChild(createElementNS);
                Element createElement = document.createElement("InstanceID");
                // Always targets AVTransport instance 0.
                createElement.appendChild(document.createTextNode(String.valueOf(0)));
                createElementNS.appendChild(createElement);
                Element createElement2 = document.createElement("CurrentURI");
                createElement2.appendChild(document.createTextNode(url));
                createElementNS.appendChild(createElement2);
                Element createElement3 = document.createElement("CurrentURIMetaData");
                // Added as a text node, so the serializer escapes the DIDL-Lite markup and the
                // renderer receives it as one string argument.
                createElement3.appendChild(document.createTextNode(trimIndent));
                createElementNS.appendChild(createElement3);
                return Unit.INSTANCE;
            case 1:
                // Replays the channel with a new stream URL
                String urlNew = (String) obj;
                final Channel channel = (Channel) this.capture0;
                final Playlist playlist = (Playlist) this.capture1;
                final Context context = (Context) this.capture2;
                final MutableState playAgainLambdaOut = (MutableState) this.capture3;
                final MutableState job = (MutableState) this.capture4;
                // The flag is raised before the running job is cancelled and the player restarts.
                playAgainLambdaOut.setValue(Boolean.TRUE);
                Job value = (Job) job.getValue();
                if (value != null) {
                    value.cancel(null);
                }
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
                List<Channel> value2 = channelListFiltered.getValue();
                // The list is read once. The item count, keys and row content all use this same
                // snapshot, so a later change to channelListFiltered shows up only when this
                // lambda runs again.
                lazyColumn.items(value2.size(), null, new SearchScreenKt$Tv$lambda$55$$inlined$itemsIndexed$default$2(value2, 1), new ComposableLambdaImpl(-632812321, new SeriesScreenKt$SeriesScreen$6$1$1$invoke$lambda$14$$inlined$items$default$4(value2, channelParam, firstRequester, onChannelClicked, isDialogVisible), true));
                return Unit.INSTANCE;
        }
    }
}
