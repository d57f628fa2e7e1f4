/*
 * Value type with no instance fields: equality, hash code and text depend only on the constant
 * Provider.ZENVOVEL, so all Banner instances compare equal and share one hash.
 */
package live.playerpro.util.ads;

public final class Banner {
    public Banner() {
        Provider provider = Provider.ZENVOVEL;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Banner)) {
            return false;
        }
        Provider provider = Provider.ZENVOVEL;
        // No instance state is compared, so any other Banner is equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return Provider.ZENVOVEL.hashCode();
    }

    @Override
    public final String toString() {
        return "Banner(adUnit=, provider=" + Provider.ZENVOVEL + ")";
    }
}
