// Stand-in for the Google Mobile Ads load error (LoadAdError): an AdFailure reported when an ad
// cannot load. Here that happens only for a missing ad unit id, since nothing is fetched. No
// network.
package unnamed;

public class AdLoadFailure extends AdFailure {

    public AdLoadFailure(String message) {
        super(message);
    }

    // The one reason a load fails here; every ad kind reports it the same way.
    static AdLoadFailure noAdUnitId() {
        return new AdLoadFailure("No ad unit id was given, so no ad can load.");
    }
}
