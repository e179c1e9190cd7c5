// Stands in for play-services' SafeParcelable under the name the auth session parcels use.
package parcels;

public interface ParcelableModel extends com.google.android.gms.common.internal.safeparcel.SafeParcelable {
}
