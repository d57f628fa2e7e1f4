/*
 * Immutable value holding one parsed event: an instance id, the allowed transport actions, two
 * URIs and a transport state. equals and hashCode compare and mix the same five fields, so equal
 * events always hash alike.
 */
package live.playerpro.player.dlna.model;

import java.util.List;

public final class ParsedEvent {
    public final List<TransportAction> currentTransportActions;
    public final String avTransportUri;
    public final String currentTrackUri;
    public final String instanceId;
    public final TransportState transportState;

    public ParsedEvent(String instanceId, List<TransportAction> currentTransportActions, String avTransportUri, String currentTrackUri, TransportState transportState) {
        this.instanceId = instanceId;
        this.currentTransportActions = currentTransportActions;
        this.avTransportUri = avTransportUri;
        this.currentTrackUri = currentTrackUri;
        this.transportState = transportState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParsedEvent)) {
            return false;
        }
        ParsedEvent parsedEvent = (ParsedEvent) obj;
        // Compares field by field. The action lists must match element by element in order.
        // transportState is compared by reference, which also lets two null states match, while
        // the other four fields must be non-null.
        return this.instanceId.equals(parsedEvent.instanceId) && this.currentTransportActions.equals(parsedEvent.currentTransportActions) && this.avTransportUri.equals(parsedEvent.avTransportUri) && this.currentTrackUri.equals(parsedEvent.currentTrackUri) && this.transportState == parsedEvent.transportState;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with a multiplier of 31 in constructor order: instanceId, actions, both
        // URIs, then the state. A null state counts as 0.
        int iM = ((((this.currentTransportActions.hashCode() + (this.instanceId.hashCode() * 31)) * 31) + this.avTransportUri.hashCode()) * 31 + this.currentTrackUri.hashCode()) * 31;
        TransportState transportState = this.transportState;
        return iM + (transportState == null ? 0 : transportState.hashCode());
    }

    @Override
    public final String toString() {
        return "ParsedEvent(instanceId=" + this.instanceId + ", currentTransportActions=" + this.currentTransportActions + ", avTransportUri=" + this.avTransportUri + ", currentTrackUri=" + this.currentTrackUri + ", transportState=" + this.transportState + ')';
    }
}
