// Stand-in for Play Core's review exception: the error code of a failed review request.
package d4;

public final class a_2 extends Exception {
    public final int errorCode;

    public a_2(int errorCode, int source) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
    }
}
