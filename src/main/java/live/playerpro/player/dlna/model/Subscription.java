/*
 * Value pair of a subscription id and its expire time, with equality, hashing and text output
 * built over both fields.
 */
package live.playerpro.player.dlna.model;

public final class Subscription {

    public final int expireTime;
    public final String sid;

    public Subscription(String sid, int expireTime) {
        this.sid = sid;
        this.expireTime = expireTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Subscription)) {
            return false;
        }
        Subscription subscription = (Subscription) obj;
        return this.sid.equals(subscription.sid) && this.expireTime == subscription.expireTime;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Subscription(sid=");
        sb.append(this.sid);
        sb.append(", host=, expireTime=");
        return sb.append(this.expireTime).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // sid's hash times 961, plus expireTime. For example, a sid hashing to 1 with expireTime
        // 300 gives 1261. sid must be non-null.
        return (this.sid.hashCode() * 31 * 31) + this.expireTime;
    }
}
