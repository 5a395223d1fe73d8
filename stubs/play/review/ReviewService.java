// Stand-in for Play Core's in-app review service connection (the Play Store service is not on
// this machine); ReviewServiceHolder and RequestInstallCallbackStub only keep it.
package play.review;

public final class ReviewService {
}
