package appset;

/** The version of the app set request parcel. */
public final class Parcels {
    public static final int version = 1;

    private Parcels() {
    }
}
